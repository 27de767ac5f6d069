/*
 * Reads storage figures through StatFs and RAM figures through ActivityManager, and turns byte
 * counts into display strings. Storage helpers multiply a block count by the block size. The
 * external helpers first check that storage is mounted and otherwise return ERROR. RAM helpers
 * fill an ActivityManager.MemoryInfo, and the logging helpers convert its availMem and totalMem to
 * whole megabytes before passing text to LogUtils.
 */
package com.tornerex.player.online.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs

object MemoryUtils {

    /**
     * Sentinel returned by the external storage methods when storage is not mounted; callers must
     * check for it before doing arithmetic.
     */
    const val ERROR: Long = -1L

    const val MIN_SIZE_MB: Int = 100
    const val MAX_SIZE_MB: Int = 300

    fun getAvailableExternalMemorySize(): Long {
        return if (externalMemoryAvailable()) {
            val path = Environment.getExternalStorageDirectory()
            val stat = StatFs(path.getPath())
            val blockSize = getBlockSize(stat)
            val availableBlocks = stat.availableBlocksLong
            // Divides by 1048576 (1024 × 1024), so this result is in megabytes; e.g. 2,000,000
            // blocks of 4096 bytes gives 7812.
            availableBlocks * blockSize / 1048576
        } else {
            ERROR
        }
    }

    fun getTotalExternalMemorySize(): Long {
        return if (externalMemoryAvailable()) {
            val path = Environment.getExternalStorageDirectory()
            val stat = StatFs(path.getPath())
            val blockSize = getBlockSize(stat)
            val totalBlocks = getBlockCount(stat)
            // Returns bytes, unlike the megabyte figure from getAvailableExternalMemorySize.
            totalBlocks * blockSize
        } else {
            ERROR
        }
    }

    fun externalMemoryAvailable(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /**
     * Takes a StatFs from the caller, such as from getInternalStatFs, and returns bytes.
     */
    fun getAvailableInternalMemorySize(stat: StatFs): Long {
        val blockSize = getBlockSize(stat)
        val availableBlocks = stat.availableBlocksLong
        return availableBlocks * blockSize
    }

    fun getTotalInternalMemorySize(stat: StatFs): Long {
        val blockSize = getBlockSize(stat)
        val totalBlocks = getBlockCount(stat)
        return totalBlocks * blockSize
    }

    fun getBlockSize(fs: StatFs): Long {
        return fs.blockSizeLong
    }

    fun getBlockCount(fs: StatFs): Long {
        return fs.blockCountLong
    }

    fun getInternalStatFs(): StatFs {
        // Get the Data directory stats
        return StatFs(Environment.getDataDirectory().getPath())
    }

    fun getExternalStatFs(): StatFs {
        // Get the External storage directory stats
        return StatFs(Environment.getExternalStorageDirectory().getPath())
    }

    /**
     * Divides by 1024 at most twice, truncating each time, then groups digits with commas:
     * 5,000,000 becomes 4882 KB and then 4 MB, giving 4MB, while 2,000,000,000 gives 1907 and then
     * 1,907MB.
     */
    fun formatSize(size: Long): String {
        var size = size
        var suffix: String? = null
        if (size >= 1024) {
            suffix = "KB"
            size /= 1024
            if (size >= 1024) {
                suffix = "MB"
                size /= 1024
            }
        }

        val resultBuffer = StringBuilder(java.lang.Long.toString(size))

        // Inserting from right to left keeps the earlier offsets valid; for 1907 the only insert
        // is at offset 1.
        var commaOffset: Int = resultBuffer.length - 3
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',')
            commaOffset -= 3
        }

        if (suffix != null) return resultBuffer.append(suffix).toString()
        // Values under 1024 get no suffix and come back as the plain number, e.g. 500 gives 500.
        return size.toString()
    }

    fun updateMemoryInfo(context: Context): String {
        // Get Memory Info
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        val totalMemory: Long = memoryInfo.totalMem
        // Used memory is derived as total minus availMem, the amount the system reports as
        // available.
        val usedMemory: Long = memoryInfo.totalMem - memoryInfo.availMem

        return """
            Total Memory : ${formatBytes(totalMemory)}
            Available Memory : ${formatBytes(memoryInfo.availMem)}
            Used Memory : ${formatBytes(usedMemory)}
        """.trimIndent()
    }

    /**
     * Picks the largest unit whose value exceeds 1, so exactly 1024 bytes gives kb 1.0, fails the
     * check and prints 1024 B, while 1536 gives 1.50 KB. String.format uses the default locale, so
     * the decimal separator can vary.
     */
    fun formatBytes(bytes: Long): String {
        val kb: Double = bytes / 1024.0
        val mb: Double = kb / 1024.0
        val gb: Double = mb / 1024.0

        return if (gb > 1) {
            String.format("%.2f GB", gb)
        } else if (mb > 1) {
            String.format("%.2f MB", mb)
        } else if (kb > 1) {
            String.format("%.2f KB", kb)
        } else {
            String.format("%d B", bytes)
        }
    }

    fun getDeviceMemoryInfo(context: Context): ActivityManager.MemoryInfo {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo
    }

    fun logDeviceMemoryInfo(tag: String, memoryInfo: ActivityManager.MemoryInfo) {
        LogUtils.d("MemoryInfoLog", "$tag - " +
                "Available Memory: ${memoryInfo.availMem / (1024 * 1024)} MB, " +
                "Total Memory: ${memoryInfo.totalMem / (1024 * 1024)} MB, " +
                "Is Low Memory: ${memoryInfo.lowMemory}")
    }

    fun logMemoryDifference(
        before: ActivityManager.MemoryInfo,
        after: ActivityManager.MemoryInfo
    ): String {
        // Integer division truncates to whole megabytes before the difference is taken.
        val availableMemoryBefore = before.availMem / (1024 * 1024)
        val availableMemoryAfter = after.availMem / (1024 * 1024)
        LogUtils.d(
            "MemoryInfoLog", "Memory Difference - " +
                    "Before: $availableMemoryBefore MB, " +
                    "After: $availableMemoryAfter MB, " +
                    "Freed: ${availableMemoryAfter - availableMemoryBefore} MB"
        )
        // The returned text carries the before and after figures but not the freed amount.
        return "Memory Clean = Before : $availableMemoryBefore After : $availableMemoryAfter MB "
    }
}
