package com.tornerex.player

import androidx.work.impl.WorkManagerImpl
import org.robolectric.internal.ClassTracker
import org.robolectric.internal.ShadowProvider

/**
 * Robolectric builds a new TornerexSignApp for every test but keeps the static state of the library
 * classes it loaded, and TornerexSignApp.onCreate initializes WorkManager, which refuses a second
 * initialization. Robolectric resets every ShadowProvider after each test; this one, registered in
 * META-INF/services, drops the WorkManager instance so that the next test's application makes its own.
 */
class WorkManagerReset : ShadowProvider {
    override fun reset(classTracker: ClassTracker?) {
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    override fun getProvidedPackageNames(): Array<String> = emptyArray()

    override fun getShadows(): Collection<Map.Entry<String, String>> = emptyList()
}
