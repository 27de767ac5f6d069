/*
 * Wires the network stack into Hilt's singleton component. One BaseUrlManager feeds two
 * NetworkProvider instances: a default one and one named "using_xml" with isXML set to true. Each
 * provider builds the Retrofit bound under its own qualifier, so callers must inject with the
 * "using_xml" name to get the XML variant.
 */
package com.tornerex.player.online.network

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideNetworkProvider(
        @ApplicationContext context: Context,
        baseUrlManager: BaseUrlManager,
        sharedPreferences: SharedPreferences
    ): NetworkProvider {
        // Stores the saved URL, or the current baseUrl when none is saved, so the key always holds
        // a value before the provider is built.
        baseUrlManager.baseUrl = sharedPreferences.getString("KEY_DYNAMIC_BASE_URL", baseUrlManager.baseUrl) ?: baseUrlManager.baseUrl
        return NetworkProvider(baseUrlManager, context, isXML = false, sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideRetrofit(networkProvider: NetworkProvider): Retrofit {
        return networkProvider.createRetrofit()
    }

    @Provides
    @Singleton
    @Named("using_xml")
    fun provideUsingXMLNetworkProvider(
        @ApplicationContext context: Context,
        baseUrlManager: BaseUrlManager,
        sharedPreferences: SharedPreferences
    ): NetworkProvider {
        // This does the same as the default provider, so whichever binding is created first is the
        // one that writes the key.
        baseUrlManager.baseUrl = sharedPreferences.getString("KEY_DYNAMIC_BASE_URL", baseUrlManager.baseUrl) ?: baseUrlManager.baseUrl
        return NetworkProvider(baseUrlManager, context, isXML = true, sharedPreferences)
    }

    @Provides
    @Singleton
    @Named("using_xml")
    fun provideUsingXMLRetrofit(@Named("using_xml") networkProvider: NetworkProvider): Retrofit {
        return networkProvider.createRetrofit()
    }

    /**
     * Singleton scope gives both NetworkProvider bindings one BaseUrlManager and so one shared
     * cache.
     */
    @Provides
    @Singleton
    fun provideBaseUrlManager(
        sharedPreferences: SharedPreferences
    ): BaseUrlManager = BaseUrlManager(sharedPreferences)
}
