/*
 * The workers' module in the singleton component. The workers are built by HiltWorkerFactory
 * (HiltWrapper_WorkerFactoryModule), so this module binds nothing of its own.
 */
package com.tornerex.player.online.module

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object WorkerModule
