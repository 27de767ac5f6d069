/*
 * Supplies the settings layer: a SettingRepositoryImpl assembled from the application context, the
 * log DAO, the IO dispatcher and the AccountApi, plus a SettingUseCase binding. Neither binding is
 * scoped, so a new repository is built for each injection.
 */
package com.tornerex.player.online.module

import android.content.Context
import com.tornerex.player.online.data.local.dao.log.LogDao
import com.tornerex.player.online.data.remote.api.AccountApi
import com.tornerex.player.online.data.repository.setting.SettingRepository
import com.tornerex.player.online.data.repository.setting.SettingRepositoryImpl
import com.tornerex.player.online.di.IoDispatcher
import com.tornerex.player.online.domain.usecase.setting.SettingUseCase
import com.tornerex.player.online.domain.usecase.setting.SettingUseCaseImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
object SettingModule {

    @Provides
    fun provideSettingRepository(
        @ApplicationContext context: Context,
        dao: LogDao,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        api: AccountApi,
    ): SettingRepository {
        return SettingRepositoryImpl(context, dao, ioDispatcher, api)
    }

    @Provides
    fun provideSettingUseCase(
        settingUseCaseImpl: SettingUseCaseImpl
    ): SettingUseCase {
        return settingUseCaseImpl
    }

}
