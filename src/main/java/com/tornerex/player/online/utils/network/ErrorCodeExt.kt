/*
 * Maps a Throwable to a short error string: extractErrorCodeToMessage gives a readable name and
 * extractErrorCode gives a numeric code. Both return the HTTP status for a Retrofit HttpException
 * and "-" for anything unmatched.
 */
package com.tornerex.player.online.utils.network

import java.io.EOFException
import java.io.FileNotFoundException
import java.io.IOException
import java.net.BindException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import retrofit2.HttpException

/**
 * Branches are tested in order, so subclasses must come before their parents.
 * SSLHandshakeException yields SSL_HANDSHAKE_FAILED rather than SSL_GENERAL_ERROR, and every
 * socket, SSL and file type sits above the IOException catch-all.
 * java.util.concurrent.CancellationException extends IllegalStateException, so its branch must
 * stay above ILLEGAL_STATE.
 */
fun Throwable.extractErrorCodeToMessage(): String = when (this) {
    is HttpException -> code().toString()

    // Network / DNS
    is SocketTimeoutException -> "TIMEOUT"
    is UnknownHostException -> "NO_INTERNET_OR_DNS_FAILED"
    is ConnectException -> "CONNECTION_REFUSED"
    is NoRouteToHostException -> "NO_ROUTE_TO_HOST"
    is PortUnreachableException -> "PORT_UNREACHABLE"
    is BindException -> "BIND_FAILED"

    // SSL / TLS
    is SSLHandshakeException -> "SSL_HANDSHAKE_FAILED"
    is SSLPeerUnverifiedException -> "SSL_PEER_UNVERIFIED"
    is SSLException -> "SSL_GENERAL_ERROR"

    // Coroutine / IO
    is CancellationException -> "COROUTINE_CANCELLED"
    is EOFException -> "END_OF_FILE"
    is FileNotFoundException -> "FILE_NOT_FOUND"
    is IOException -> "IO_EXCEPTION"

    // Programming
    is NullPointerException -> "NULL_POINTER"
    is IllegalArgumentException -> "ILLEGAL_ARGUMENT"
    is IllegalStateException -> "ILLEGAL_STATE"
    is SecurityException -> "SECURITY_VIOLATION"

    else -> "-"
}

/**
 * Follows the same ordering rule with numeric codes. A 404 HttpException gives "404",
 * SocketTimeoutException gives "601", and any other IOException gives "899". BindException is
 * placed with the file codes, but it still comes before IOException.
 */
fun Throwable.extractErrorCode(): String = when (this) {

    // HTTP / Retrofit
    is HttpException ->
        this.code().toString()

    // Network / DNS
    is SocketTimeoutException -> "601"
    is UnknownHostException -> "602"
    is ConnectException -> "603"
    is NoRouteToHostException -> "604"
    is PortUnreachableException -> "605"

    // SSL / TLS
    is SSLHandshakeException -> "701"
    is SSLPeerUnverifiedException -> "702"
    is SSLException -> "703"

    // Security
    is SecurityException -> "704"

    // IO / File
    is FileNotFoundException -> "801"
    is EOFException -> "802"
    is BindException -> "803"
    is IOException -> "899"

    // Coroutine / JVM
    is CancellationException -> "901"
    is NullPointerException -> "902"
    is IllegalArgumentException -> "903"
    is IllegalStateException -> "904"

    // Fallback
    else -> "-"
}
