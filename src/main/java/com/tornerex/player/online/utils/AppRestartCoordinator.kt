package com.tornerex.player.online.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences

object AppRestartCoordinator {

    const val RESTART_REQUEST_CODE = 123456
    const val EXTRA_RESTART_TOKEN = "extra_restart_token"

    /**
     * Melakukan restart pada aplikasi dengan cara membunuh proses
     * dan memicu alarm untuk membuka kembali Activity utama.
     *
     * Fungsi ini bisa dipanggil dari berbagai Activity, Fragment, atau Worker.
     *
     * @param context Konteks aplikasi saat ini.
     * @param delayInMillis Waktu tunda sebelum aplikasi dibuka kembali (default: 1 detik).
     */
    fun restartApplication(context: Context, delayInMillis: Long = 1000L) {
        try {
            LogUtils.d("TORNEREX_RESTART", "Memulai proses restart aplikasi...")

            // 1. Ambil launch intent default dari package aplikasi kamu
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)

            if (intent == null) {
                LogUtils.e("TORNEREX_RESTART", "Gagal: Launch intent tidak ditemukan untuk package ini.")
                return
            }

            val restartToken = System.currentTimeMillis()
            markRestartPending(context, restartToken)

            // 2. Gunakan Intent Flags yang sangat agresif agar status dan background tugas (task) terhapus bersih
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            intent.putExtra(EXTRA_RESTART_TOKEN, restartToken)

            // 3. Buat PendingIntent yang akan dipicu oleh alarm manager
            val pendingIntent = PendingIntent.getActivity(
                context,
                RESTART_REQUEST_CODE,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // 4. Daftarkan alarm untuk membangunkan aplikasi kembali dalam 'delayInMillis' milidetik
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                alarmManager.set(
                    AlarmManager.RTC,
                    System.currentTimeMillis() + delayInMillis,
                    pendingIntent
                )
            } else {
                alarmManager.setExact(
                    AlarmManager.RTC,
                    System.currentTimeMillis() + delayInMillis,
                    pendingIntent
                )
            }

            LogUtils.d("TORNEREX_RESTART", "Alarm restart berhasil diset. Membunuh proses saat ini...")

            // 5. Matikan proses aplikasi saat ini secara paksa
            android.os.Process.killProcess(android.os.Process.myPid())
            kotlin.system.exitProcess(0)

        } catch (e: Exception) {
            // Mencegah crash jika restart gagal
            LogUtils.e("TORNEREX_RESTART", "Crash saat mencoba restart aplikasi: ${e.message}")
        }
    }

    fun onApplicationLaunched(context: Context, intent: Intent?) {
        val preferences = TornerexSignPreferences()

        if (!preferences.isPendingAppRestart) {
            return
        }

        val expectedToken = preferences.appRestartToken
        val actualToken = intent?.getLongExtra(EXTRA_RESTART_TOKEN, -1L) ?: -1L

        if (expectedToken != -1L && expectedToken == actualToken) {
            LogUtils.d("TORNEREX_RESTART", "Aplikasi dibuka dari alarm restart terjadwal.")
        } else {
            LogUtils.d("TORNEREX_RESTART", "Aplikasi dibuka manual. Pending restart alarm dibatalkan.")
        }

        cancelPendingRestart(context)
    }

    fun cancelPendingRestart(context: Context) {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)

        if (launchIntent != null) {
            val pendingIntent = PendingIntent.getActivity(
                context,
                RESTART_REQUEST_CODE,
                launchIntent,
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
            )

            if (pendingIntent != null) {
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager.cancel(pendingIntent)
                pendingIntent.cancel()
            }
        }

        TornerexSignPreferences().apply {
            isPendingAppRestart = false
            appRestartToken = -1L
        }
    }

    fun markRestartPending(context: Context, restartToken: Long) {
        TornerexSignPreferences().apply {
            isPendingAppRestart = true
            appRestartToken = restartToken
        }
    }

}
