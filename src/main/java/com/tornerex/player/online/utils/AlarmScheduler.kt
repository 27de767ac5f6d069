package com.tornerex.player.online.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

object AlarmScheduler {

    fun scheduleBroadcast(context: Context, receiverClass: Class<*>, delayInMillis: Long) {
        LogUtils.d("AlarmScheduler", "Terpanggil")
        val appContext = context.applicationContext
        val intent = Intent(appContext, receiverClass).apply {
            action = "${appContext.packageName}.ACTION_RESTART_APP"
            setPackage(appContext.packageName)
        }

        val pendingIntent = try {
            PendingIntent.getBroadcast(
                appContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        val triggerAtTime = System.currentTimeMillis() + delayInMillis
        val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as? AlarmManager

        alarmManager?.let {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (it.canScheduleExactAlarms()) {
                        it.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtTime, pendingIntent)
                    } else {
                        // Fallback ke alarm non-exact jika izin ditolak secara native, agar app tidak crash!
                        it.set(AlarmManager.RTC_WAKEUP, triggerAtTime, pendingIntent)
                    }
                } else {
                    it.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtTime, pendingIntent)
                }
            } catch (e: SecurityException) {
                // Fallback final jika terjadi security exception tak terduga
                try {
                    it.set(AlarmManager.RTC_WAKEUP, triggerAtTime, pendingIntent)
                } catch (ex: Exception) {}
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun testForceOOM() {
        // Berpindah ke MainThread melalui Handler(Looper), sehingga OOM terlempar di MainThread.
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            val bitmaps = mutableListOf<android.graphics.Bitmap>()
            LogUtils.d("OOM_TEST", "Mulai memakan RAM dengan Bitmap...")
            while(true) {
                // Mengalokasikan ukuran memori besar secara berulang (1 layer bitmap full HD memakan ~8MB)
                val largeBitmap = android.graphics.Bitmap.createBitmap(1920, 1080, android.graphics.Bitmap.Config.ARGB_8888)
                bitmaps.add(largeBitmap)
                LogUtils.d("OOM_TEST", "Allocated Bitmap ke-${bitmaps.size}")
            }
        }
    }

    fun testSilentCrash() {
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            LogUtils.e("TEST_CRASH", "Melakukan simulasi Silent Crash dalam 1 detik...")

            // Mematikan proses secara instan! Engine aplikasi mati seketika
            // tanpa sempat memicu Uncaught Exception Handler!
            android.os.Process.killProcess(android.os.Process.myPid())
        }, 1000)
    }

    /**
     * Membatalkan / Menghapus alarm terjadwal yang sudah diatur sebelumnya dengan aksi yang sama.
     */
    fun cancelScheduledBroadcast(context: Context, receiverClass: Class<*>) {
        val appContext = context.applicationContext

        val intent = Intent(appContext, receiverClass).apply {
            action = "${appContext.packageName}.ACTION_RESTART_APP"
            // WAJIB: Packagenya harus pakai appContext.packageName juga
            // agar system bisa mengenali PendingIntent yang dicari secara 100% identik.
            setPackage(appContext.packageName)
        }

        // PENTING: Pastikan tetap menggunakan appContext dan flag FLAG_NO_CREATE
        // agar tidak membuat ulang jadwal baru secara tidak sengaja di dalam map alarm sistem.
        val pendingIntent = PendingIntent.getBroadcast(
            appContext, 0, intent,
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )

        if (pendingIntent != null) {
            val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            alarmManager?.cancel(pendingIntent)
            pendingIntent.cancel()
            LogUtils.d("AlarmScheduler", "Jadwal restart sebelumnya dibatalkan.")
        }
    }
}
