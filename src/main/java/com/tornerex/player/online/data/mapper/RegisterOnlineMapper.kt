/*
 * Turns a registration response into RegisterOnline in three layers: toRegister maps the envelope,
 * toResult the registration details and toSync the nested sync state. At each layer, a missing
 * nested object becomes a default instance.
 */
package com.tornerex.player.online.data.mapper

import com.tornerex.player.online.data.response.RegisterOnlineResponse
import com.tornerex.player.online.domain.model.RegisterOnline
import com.tornerex.player.online.utils.ext.orNull

fun RegisterOnlineResponse.toRegister(): RegisterOnline {
    // A missing error list becomes empty; otherwise map { it } builds a new list, so the model
    // does not hold the response's list instance.
    return RegisterOnline(
        description = this.description.orNull(),
        result = this.result?.toResult() ?: RegisterOnline.Result(),
        status = this.status.orNull(),
        message = this.message.orNull(),
        error = this.error?.map { it } ?: emptyList()
    )
}

fun RegisterOnlineResponse.ResultResponse.toResult(): RegisterOnline.Result {
    // expDateUnderscore and expDate stay separate fields.
    return RegisterOnline.Result(
        clientAddress = this.clientAddress.orNull(),
        displayName = this.displayName.orNull(),
        email = this.email.orNull(),
        expDateUnderscore = this.expDateUnderscore.orNull(),
        expDate = this.expDate.orNull(),
        hardwareKey = this.hardwareKey.orNull(),
        lastAccessed = this.lastAccessed.orNull(),
        license = this.license.orNull(),
        module = this.module.orNull(),
        moduleName = this.moduleName.orNull(),
        platform = this.platform.orNull(),
        sync = this.sync?.toSync() ?: RegisterOnline.Sync(),
        deviceId = this.deviceId.orNull()
    )
}

fun RegisterOnlineResponse.SyncResponse.toSync(): RegisterOnline.Sync {
    // The response's AOLicense becomes aOLicense in the model.
    return RegisterOnline.Sync(
        aOLicense = this.aOLicense.orNull(),
        active = this.active.orNull(),
        displayId = this.displayId.orNull(),
        firstActivatedDate = this.firstActivatedDate.orNull()
    )
}
