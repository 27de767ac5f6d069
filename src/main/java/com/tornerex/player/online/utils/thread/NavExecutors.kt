package com.tornerex.player.online.utils.thread

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Hands work to the main thread: mainExecutor posts each task to the main looper.
 */
class NavExecutors {

    val mainExecutor: Executor = Executor { command -> Handler(Looper.getMainLooper()).post(command) }

    companion object {
        private val sharedInstance by lazy { NavExecutors() }

        @JvmStatic
        fun getInstance(): NavExecutors = sharedInstance
    }
}
