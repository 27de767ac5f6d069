/*
 * Maps an ErrorResponse's display, start and end ids into an ErrorLog, passing each through
 * orNullInt.
 */
package com.tornerex.player.online.data.mapper

import com.tornerex.player.online.data.response.ErrorResponse
import com.tornerex.player.online.domain.model.ErrorLog
import com.tornerex.player.online.utils.ext.orNullInt
import java.io.IOException

@Throws(IOException::class)
fun ErrorResponse.toError(): ErrorLog {
    return ErrorLog(
        displayId = this.displayId.orNullInt(),
        startId = this.startId.orNullInt(),
        endId = this.endId.orNullInt()
    )
}
