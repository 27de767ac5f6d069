/*
 * Stores the app's configuration as an AES/CBC-encrypted file under the external files directory
 * and reads it back. saveToFileConfig gathers values from TornerexSignPreferences into a Config,
 * turns it into JSON and hands it to saveConfig, which writes a fresh random IV followed by the
 * ciphertext. loadConfig takes the IV from the first 16 bytes and decrypts the rest with the same
 * derived key. Save and load both swallow exceptions, so a failure shows up only as a null load or
 * a missing success log.
 */
package com.tornerex.player.online.utils

import android.content.Context
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.data.local.utils.buildSuccessMessage
import com.tornerex.player.online.domain.model.Config
import com.tornerex.player.online.domain.model.RegisterOnline
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object ConfigManager {

    const val AES_KEY = "YOUR_AES_KEY"
    const val AES_ALGORITHM = "AES"
    const val AES_KEY_LENGTH = 256
    // Using CBC Mode which requires an Initialization Vector (IV)
    const val AES_TRANSFORMATION = "AES/CBC/PKCS5Padding"
    const val NAME_FILE_CONFIG = "tornerex_config_file.dat"

    fun generateKey(): SecretKeySpec {
        val keyBytes = AES_KEY.toByteArray()
        // AES_KEY_LENGTH / 16 is 16, so the key is the first 16 bytes of the SHA-256 digest of
        // AES_KEY, which gives a 128-bit AES key.
        val key = sha256(keyBytes).copyOf(AES_KEY_LENGTH / 16)
        return SecretKeySpec(key, AES_ALGORITHM)
    }

    fun sha256(input: ByteArray): ByteArray {
        val md = MessageDigest.getInstance("SHA-256")
        return md.digest(input)
    }

    /**
     * Length of the IV read back from the file; it must equal the cipher block size written by
     * saveConfig, which is 16 for AES.
     */
    const val SIZE = 16
    fun saveConfig(context: Context, configData: String) {
        try {
            val key = generateKey()
            val cipher = Cipher.getInstance(AES_TRANSFORMATION)

            // Generate random Initialization Vector (IV)
            val iv = ByteArray(cipher.blockSize)
            // A new IV on every save means the same JSON saved twice produces different file
            // bytes.
            SecureRandom().nextBytes(iv)

            val ivSpec = IvParameterSpec(iv)
            cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec)

            val encryptedData = cipher.doFinal(configData.toByteArray())

            val dir = File(context.getExternalFilesDir(null), "TornerexConfig/")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File(dir, NAME_FILE_CONFIG)

            // FileOutputStream replaces any existing file, so each save overwrites the earlier
            // config.
            FileOutputStream(file).use { outputStream ->
            // Save IV first so we can decrypt it later, followed by the encrypted data
            outputStream.write(iv)
            outputStream.write(encryptedData)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadConfig(context: Context): String? {
        try {
            val file = File(
                File(context.getExternalFilesDir(null), "TornerexConfig/"),
                NAME_FILE_CONFIG
            )

            return FileInputStream(file).use { inputStream ->

            // Read the Initialization Vector (first 16 bytes for AES)
            val iv = ByteArray(SIZE)
            inputStream.read(iv)

            val key = generateKey()
            val cipher = Cipher.getInstance(AES_TRANSFORMATION)
            val ivSpec = IvParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, key, ivSpec)

            // Everything after the IV is treated as ciphertext. doFinal then removes the PKCS5
            // padding or throws, and a throw makes loadConfig return null.
            val encryptedData = ByteArray(inputStream.available())
            inputStream.read(encryptedData)
            inputStream.close()

            val decryptedData = cipher.doFinal(encryptedData)
            // This return leaves loadConfig directly from inside use, which still closes the
            // stream.
            return String(decryptedData)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Returns an empty string when the file is absent and null when it exists but cannot be read
     * or decrypted, so callers can tell the two cases apart.
     */
    fun checkAndLoadConfig(context: Context): String? {
        return if (File(
                File(context.getExternalFilesDir(null), "TornerexConfig/"),
                NAME_FILE_CONFIG
            ).exists()
        ) {
            loadConfig(context)
        } else {
            ""
        }
    }

    @JvmStatic
    fun saveToFileConfig(context: Context, secretKey: String? = null, tornerexSignPreferences: TornerexSignPreferences) {
        // Null userData and eventSchedule become an empty RegisterOnline and an empty string;
        // keyIsRegister and isSetup are always written as true.
        val configuration = Config(
            keyHardwareKey = tornerexSignPreferences.hardwareKey,
            keyLayoutId = tornerexSignPreferences.layoutId,
            keyDynamicBaseUrl = tornerexSignPreferences.dynamicBaseUrl,
            keyUserData = tornerexSignPreferences.userData ?: RegisterOnline(),
            keyOnline = tornerexSignPreferences.isOnline,
            keyIpAddress = tornerexSignPreferences.ipAddress,
            keyPlayerPort = tornerexSignPreferences.playerPort,
            keyPlayerIndex = tornerexSignPreferences.playerIndex,
            keyTotalPlayer = tornerexSignPreferences.totalPlayer,
            keyIsMaster = tornerexSignPreferences.isMaster,
            keyIsSlave = tornerexSignPreferences.isSlave,
            keySyncOrSingle = tornerexSignPreferences.syncOrSingle,
            keyLayoutModifiedDate = tornerexSignPreferences.layoutModifiedDate,
            keyDefaultLayoutId = tornerexSignPreferences.defaultLayoutId,
            keyDefaultLayoutModifiedDate = tornerexSignPreferences.defaultLayoutModifiedDate,
            keyEventScheduleData = tornerexSignPreferences.eventSchedule ?: "",
            keyDownloadCampaignOrDefaultLayout = secretKey,
            keyDeviceId = tornerexSignPreferences.deviceId,
            keyDisplayName = tornerexSignPreferences.displayName,
            keyRegisteredToServer = tornerexSignPreferences.registeredToServer,
            keyIsRegister = true,
            isSetup = true
        )

        val configData = JsonUtils.toJson(configuration)
        saveConfig(
            context = context,
            configData = configData
        )

        // The success entry is logged only if decrypting the file just written gives back exactly
        // the same JSON.
        val saved = loadConfig(context) == configData
        if (saved) LogUtils.setLogData(
            context = context,
            data = buildSuccessMessage(
                className = ConfigManager::class,
                functionName = "SAVE FILE CONFIGURATION",
                info = "Save File Configuration Successfully"
            )
        )

        LogUtils.d("Load File : $saved")
    }
}
