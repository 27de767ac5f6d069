/*
 * Declares top-level, process-wide holders for the context, WorkManager, screen-capture manager
 * and several repositories, reachable from any code without injection. Each holder starts empty,
 * null or false for the running flag, so callers must set it before readers rely on it; StateFlow
 * holders let collectors react when a value arrives.
 */
package com.tornerex.player.online.di

import android.content.Context
import android.media.projection.MediaProjectionManager
import androidx.lifecycle.MutableLiveData
import androidx.work.WorkManager
import com.tornerex.player.online.data.local.repository.proofofplay.POPDataRepository
import com.tornerex.player.online.data.local.repository.proofofplay.ProofOfPlayRepository
import com.tornerex.player.online.data.repository.account.AccountRepository
import com.tornerex.player.online.data.repository.error.ErrorRepository
import com.tornerex.player.online.data.repository.layout.mapping.LayoutMappingRepository
import com.tornerex.player.online.data.repository.layout.xml.LayoutRepository
import com.tornerex.player.online.data.repository.proofofplay.POPRepository
import com.tornerex.player.online.data.repository.setting.SettingRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Unlike the others this is LiveData with no initial value, so its value stays null until
 * something sets it.
 */
val _context = MutableLiveData<Context>()
val _workManager = MutableStateFlow<WorkManager?>(null)
val _accountRepository = MutableStateFlow<AccountRepository?>(null)
val _layoutRepository = MutableStateFlow<LayoutRepository?>(null)
val _layoutMappingRepository = MutableStateFlow<LayoutMappingRepository?>(null)
val _mediaProjectionManager = MutableStateFlow<MediaProjectionManager?>(null)
val _proofOfPlayRepository = MutableStateFlow<ProofOfPlayRepository?>(null)
val _popDataRepository = MutableStateFlow<POPDataRepository?>(null)
val _popRepository = MutableStateFlow<POPRepository?>(null)
/**
 * Starts false and, unlike its neighbours, holds a flag rather than an object.
 */
val _isPlayerRunning = MutableStateFlow(false)
val _settingRepository = MutableStateFlow<SettingRepository?>(null)
val _errorLogRepository = MutableStateFlow<ErrorRepository?>(null)
