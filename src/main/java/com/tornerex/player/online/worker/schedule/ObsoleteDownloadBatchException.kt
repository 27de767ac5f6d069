/*
 * Signals that a batch has been replaced by a newer active batch.
 */
package com.tornerex.player.online.worker.schedule

import java.util.concurrent.CancellationException

class ObsoleteDownloadBatchException(
    val batchId: String,
    activeBatchId: String
) : CancellationException(
    "Batch obsolete. current=$batchId active=$activeBatchId"
)
