/*
 * Wires the account stack for Hilt. The shared Retrofit instance yields an AccountApi, which is
 * passed with the application context, the network provider and the IO dispatcher into a single
 * AccountRepositoryImpl. Both bindings are singletons, so every injection site shares one API
 * proxy and one repository.
 */
package com.tornerex.player.online.module

import android.content.Context
import com.tornerex.player.online.data.remote.api.AccountApi
import com.tornerex.player.online.data.repository.account.AccountRepository
import com.tornerex.player.online.data.repository.account.AccountRepositoryImpl
import com.tornerex.player.online.di.IoDispatcher
import com.tornerex.player.online.network.NetworkProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object AccountModule {

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): AccountApi =
        retrofit.create(AccountApi::class.java)

    @Singleton
    @Provides
    fun provideAccountRepository(
        @ApplicationContext context: Context,
        api: AccountApi,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        networkProvider: NetworkProvider
    ): AccountRepository {
        // Arguments go in by position in the order AccountRepositoryImpl expects, which differs
        // from this method's own parameter order.
        return AccountRepositoryImpl(
            context,
            networkProvider,
            api,
            ioDispatcher
        )
    }
}
