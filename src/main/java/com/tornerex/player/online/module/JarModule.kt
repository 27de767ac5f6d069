/*
 * Makes vendor-specific TV control managers injectable: a Hisense manager plus TCL device, sound,
 * power and camera managers. Each comes from its library's own getInstance accessor, and
 * @Singleton keeps Hilt from asking again.
 */
package com.tornerex.player.online.module

import android.content.Context
import com.hisense.hotel.HisenseManager
import com.fensarel.extmanager.camera.TCameraManager
import com.fensarel.extmanager.device.TDeviceManager
import com.fensarel.extmanager.power.TPowerManager
import com.fensarel.extmanager.sound.TSoundManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object JarModule {

    @Provides
    @Singleton
    fun provideHisenseManager(@ApplicationContext context: Context): HisenseManager {
        // The Hisense manager is the only one initialised here; init runs with the application
        // context on first injection, before any consumer receives it.
        return HisenseManager.getInstance().apply {
            init(context)
        }
    }

    @Provides
    @Singleton
    fun provideTCLDeviceManager(): TDeviceManager {
        return TDeviceManager.getInstance()
    }

    @Provides
    @Singleton
    fun provideTCLSoundManager(): TSoundManager {
        return TSoundManager.getInstance()
    }

    @Provides
    @Singleton
    fun provideTCLPowerManager(): TPowerManager {
        return TPowerManager.getInstance()
    }

    @Provides
    @Singleton
    fun provideTCLCameraManager(): TCameraManager {
        return TCameraManager.getInstance()
    }

}
