/*
 * Keeps one coroutine Job per URL so downloads can be checked, cancelled singly or all at once,
 * and dropped when finished.
 */
package com.valmevel.apexfetch.core

import kotlinx.coroutines.Job

class JobTracker {
    private val activeJobs = mutableMapOf<String, Job>()

    fun isActive(url: String): Boolean = activeJobs.containsKey(url)

    fun register(url: String, job: Job) {
        activeJobs[url] = job
    }

    /**
     * Cancelling leaves the entry in place, so isActive stays true until remove is called.
     */
    fun cancel(url: String) {
        activeJobs[url]?.cancel()
    }

    fun cancelAll() {
        activeJobs.keys.toList().forEach { cancel(it) }
    }

    fun remove(url: String) {
        activeJobs.remove(url)
    }

    fun allUrls(): List<String> = activeJobs.keys.toList()
}
