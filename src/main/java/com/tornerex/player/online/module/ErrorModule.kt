/*
 * Binds ErrorRepository to an ErrorRepositoryImpl built from the singleton ErrorLogDao and the IO
 * dispatcher.
 */
package com.tornerex.player.online.module

import com.tornerex.player.online.data.local.dao.log.ErrorLogDao
import com.tornerex.player.online.data.repository.error.ErrorRepository
import com.tornerex.player.online.data.repository.error.ErrorRepositoryImpl
import com.tornerex.player.online.di.IoDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
object ErrorModule {

    @Provides
    fun provideErrorRepository(
        dao: ErrorLogDao,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): ErrorRepository {
        return ErrorRepositoryImpl(dao, ioDispatcher)
    }

}
