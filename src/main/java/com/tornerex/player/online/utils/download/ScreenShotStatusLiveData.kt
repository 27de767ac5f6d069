/*
 * A single process-wide MutableLiveData holding a nullable ScreenShotStatus for observers.
 */
package com.tornerex.player.online.utils.download

import androidx.lifecycle.MutableLiveData

object ScreenShotStatusLiveData : MutableLiveData<ScreenShotStatus?>()
