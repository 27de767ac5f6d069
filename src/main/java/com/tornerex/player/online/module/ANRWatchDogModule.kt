/*
 * Gives Hilt's singleton graph one shared ANRWatchDog, built with its default constructor and not
 * started here.
 */
package com.tornerex.player.online.module

import com.github.anrwatchdog.ANRWatchDog
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ANRWatchDogModule {

    @Provides
    @Singleton
    fun provideANRWatchDog(): ANRWatchDog = ANRWatchDog()

}
