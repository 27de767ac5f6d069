/*
 * Builds the layout networking and repository chain. LayoutApi is created from the Retrofit
 * instance qualified as using_xml, while LayoutMappingApi uses the unqualified Retrofit, so the
 * two APIs can be configured differently. Each API feeds its own repository along with the IO
 * dispatcher.
 */
package com.tornerex.player.online.module

import com.tornerex.player.online.data.remote.api.LayoutApi
import com.tornerex.player.online.data.remote.api.LayoutMappingApi
import com.tornerex.player.online.data.repository.layout.mapping.LayoutMappingRepository
import com.tornerex.player.online.data.repository.layout.mapping.LayoutMappingRepositoryImpl
import com.tornerex.player.online.data.repository.layout.xml.LayoutRepository
import com.tornerex.player.online.data.repository.layout.xml.LayoutRepositoryImpl
import com.tornerex.player.online.di.IoDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object LayoutModule {

    // Layout
    @Provides
    @Singleton
    fun provideLayoutApiService(@Named("using_xml") retrofit: Retrofit): LayoutApi =
        retrofit.create(LayoutApi::class.java)

    /**
     * Uses the default Retrofit binding, not the using_xml one; changing either qualifier changes
     * which Retrofit configuration the API gets.
     */
    @Provides
    @Singleton
    fun provideLayoutMappingApiService(retrofit: Retrofit): LayoutMappingApi =
        retrofit.create(LayoutMappingApi::class.java)

    /**
     * Repositories here are unscoped, so each injection point gets a new instance wrapping the
     * singleton API.
     */
    @Provides
    fun provideLayoutRepository(api: LayoutApi, @IoDispatcher ioDispatcher: CoroutineDispatcher): LayoutRepository {
        return LayoutRepositoryImpl(api, ioDispatcher)
    }

    @Provides
    fun provideLayoutMappingRepository(api: LayoutMappingApi, @IoDispatcher ioDispatcher: CoroutineDispatcher): LayoutMappingRepository {
        return LayoutMappingRepositoryImpl(api, ioDispatcher)
    }

}
