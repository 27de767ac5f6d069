/*
 * Encrypts and decrypts strings with AES under one fixed key, and hashes strings with MD5. Each
 * cipher method rebuilds the key through generateKey, so encrypt and decrypt agree without sharing
 * state.
 */
package com.tornerex.player.online.utils

import android.util.Base64
import com.tornerex.player.online.utils.ext.orNull
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object EncryptUtils {
    const val ENCRYPTION_KEY = "ENCRYPTION_KEY_PLACEHOLDER"
    const val AES_ALGORITHM = "AES"
    const val OUTPUT_LENGTH = 10 // Set the desired output length

    // Encrypt data and return Base64 string
    fun encrypt(data: String): String {
        val keySpec = generateKey()
        val cipher = Cipher.getInstance(AES_ALGORITHM)
        cipher.init(Cipher.ENCRYPT_MODE, keySpec)
        val encryptedBytes = cipher.doFinal(data.toByteArray())
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT).orNull()
        // Default Base64
    }
    fun encrypt10(data: String): String {
        val keySpec = generateKey()
        val cipher = Cipher.getInstance(AES_ALGORITHM)
        cipher.init(Cipher.ENCRYPT_MODE, keySpec)
        val encryptedBytes = cipher.doFinal(data.toByteArray())

        // Base64 encoding and truncation
        val base64Str = Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
        // At most OUTPUT_LENGTH Base64 characters are kept, so decrypt cannot restore this output.
        return base64Str.take(OUTPUT_LENGTH) // Truncate to the desired length
    }

    fun decrypt(encryptedData: String): String {
        val keySpec = generateKey()
        val cipher = Cipher.getInstance(AES_ALGORITHM)
        cipher.init(Cipher.DECRYPT_MODE, keySpec)
        // Input must be Base64 from encrypt; DEFAULT decoding accepts the line breaks that DEFAULT
        // encoding inserts.
        val decryptedBytes = cipher.doFinal(Base64.decode(encryptedData, Base64.DEFAULT))
        return String(decryptedBytes)
    }

    fun generateKey(): SecretKeySpec {
        val key = ENCRYPTION_KEY.toByteArray()
        val hashedKey = sha256(key)
        // Truncates the 32-byte SHA-256 digest to 16 bytes, giving a 128-bit AES key.
        val keyBytes = hashedKey.copyOf(16)
        return SecretKeySpec(keyBytes, AES_ALGORITHM)
    }

    fun sha256(bytes: ByteArray): ByteArray {
        return MessageDigest.getInstance("SHA-256").digest(bytes)
    }
    
    fun md5(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(input.toByteArray())
        // Each byte becomes two lowercase hex digits, so the 16-byte MD5 digest yields 32
        // characters.
        return digest.joinToString("") { "%02x".format(it) }
    }
}
