/*
 * Exposes the Firebase Analytics and Performance SDK objects to Hilt, so classes can inject them
 * instead of calling getInstance themselves.
 */
package com.tornerex.player.online.module

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.FirebasePerformance
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object FirebaseModule {

    @Singleton
    @Provides
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics {
        // Analytics needs a Context, and the application context is used so no Activity is held.
        return FirebaseAnalytics.getInstance(context)
    }

    @Singleton
    @Provides
    fun provideFirebasePerformance(): FirebasePerformance {
        return FirebasePerformance.getInstance()
    }

}
