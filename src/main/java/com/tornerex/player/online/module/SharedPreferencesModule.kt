/*
 * Provides one private SharedPreferences file, named TORNEREX_SIGN_DATABASE, for the whole app.
 */
package com.tornerex.player.online.module

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SharedPreferencesModule {

    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("TORNEREX_SIGN_DATABASE", Context.MODE_PRIVATE)

}
