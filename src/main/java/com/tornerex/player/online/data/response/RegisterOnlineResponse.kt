/*
 * Models the JSON reply to a registration request, read through Gson: an outer envelope holds
 * status, message, description and a list of error strings, and a nested result object carries
 * device and licence details with its own sync block. Every field is nullable because any key may
 * be absent from the reply.
 */
package com.tornerex.player.online.data.response

import com.google.gson.annotations.SerializedName

data class RegisterOnlineResponse(
    @SerializedName("description") val description: String?,
    @SerializedName("result") val result: ResultResponse?,
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("error") val error: List<String>?
) {
    /**
     * Both exp_date and expDate are bound to separate fields, so a reader must check each one;
     * neither value is merged into the other.
     */
    data class ResultResponse(
        @SerializedName("ClientAddress") val clientAddress: String?,
        @SerializedName("display_name") val displayName: String?,
        @SerializedName("email") val email: String?,
        @SerializedName("exp_date") val expDateUnderscore: String?,
        @SerializedName("expDate") val expDate: String?,
        @SerializedName("hardwarekey") val hardwareKey: String?,
        @SerializedName("lastaccessed") val lastAccessed: String?,
        @SerializedName("license") val license: String?,
        @SerializedName("module") val module: String?,
        @SerializedName("module_name") val moduleName: String?,
        @SerializedName("platform") val platform: String?,
        @SerializedName("sync") val sync: SyncResponse?,
        @SerializedName("deviceID") val deviceId: String?
    )

    /**
     * The active and displayId fields map JSON numbers into nullable Int.
     */
    data class SyncResponse(
        @SerializedName("AOLicense") val aOLicense: String?,
        @SerializedName("active") val active: Int?,
        @SerializedName("displayId") val displayId: Int?,
        @SerializedName("firstActivatedDate") val firstActivatedDate: String?
    )
}
