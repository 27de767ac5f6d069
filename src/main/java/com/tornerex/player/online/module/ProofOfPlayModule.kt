/*
 * Creates the proof-of-play Retrofit API once and wraps it in a POPRepositoryImpl that runs on the
 * IO dispatcher.
 */
package com.tornerex.player.online.module

import com.tornerex.player.online.data.remote.api.ProofOfPlayApi
import com.tornerex.player.online.data.repository.proofofplay.POPRepository
import com.tornerex.player.online.data.repository.proofofplay.POPRepositoryImpl
import com.tornerex.player.online.di.IoDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object ProofOfPlayModule {
    // Proof of play
    @Provides
    @Singleton
    fun providePOPApiService(retrofit: Retrofit): ProofOfPlayApi =
        retrofit.create(ProofOfPlayApi::class.java)

    /**
     * Unscoped, so each consumer gets its own repository while the API proxy beneath stays shared.
     * This remote repository is separate from the local proof-of-play DAOs in AppModule.
     */
    @Provides
    fun providePOPRepository(api: ProofOfPlayApi, @IoDispatcher ioDispatcher: CoroutineDispatcher): POPRepository {
        return POPRepositoryImpl(api, ioDispatcher)
    }
}
