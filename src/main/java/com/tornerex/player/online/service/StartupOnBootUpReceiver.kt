/*
 * Opens SplashScreenActivity when the device finishes booting or when either of two
 * package-prefixed actions arrives: an app restart or a crash restart. Any other action is
 * ignored.
 */
package com.tornerex.player.online.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.tornerex.player.online.utils.LogUtils
import com.tornerex.player.player.activity.SplashScreenActivity

class StartupOnBootUpReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Prefixing the package name keeps these action strings distinct from other apps' actions.
        val restartAction = "${context.packageName}.ACTION_RESTART_APP"
        val crashRestart = "${context.packageName}.ACTION_CRASH_RESTART"

        if (Intent.ACTION_BOOT_COMPLETED == action
            || restartAction == action
            || crashRestart == action
        ) {
            LogUtils.d("StartupReceiver", "Aplikasi restart trigered by: $action")
            val i = Intent(context, SplashScreenActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // CLEAR_TOP means that if SplashScreenActivity already exists in the task, the
            // activities above it are closed and it is brought forward instead of stacking another
            // copy.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(i)
        }
    }
}
