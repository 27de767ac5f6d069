/*
 * Builds the Retrofit clients of the DSS API. createRetrofit targets the URL that BaseUrlManager
 * holds and, since Retrofit fixes its base URL when built, sends each request to the manager's
 * current URL, so a server address saved later applies to the singleton clients too. The XML
 * variant (isXML) reads bodies as plain text; the default one parses JSON with Gson.
 * createRetrofitRegister targets a server address typed by the user, or the manager's URL when
 * none is given.
 */
package com.tornerex.player.online.network

import android.content.Context
import android.content.SharedPreferences
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class NetworkProvider(
    private val baseUrlManager: BaseUrlManager,
    private val context: Context,
    private val isXML: Boolean,
    private val sharedPreferences: SharedPreferences
) {

    fun createRetrofit(): Retrofit {
        val base = toBaseUrl(baseUrlManager.baseUrl)
        val built = base.toHttpUrl()
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val url = chain.request().url
                val current = toBaseUrl(baseUrlManager.baseUrl).toHttpUrlOrNull()
                // Requests to the server the client was built for go to the manager's current one.
                if (current == null || url.host != built.host || url.port != built.port) {
                    chain.proceed(chain.request())
                } else {
                    chain.proceed(chain.request().newBuilder()
                        .url(url.newBuilder().scheme(current.scheme).host(current.host).port(current.port).build())
                        .build())
                }
            }
            .build()
        return build(base, client)
    }

    fun createRetrofitRegister(baseUrl: String): Retrofit =
        build(toBaseUrl(baseUrl.ifBlank { baseUrlManager.baseUrl }), OkHttpClient())

    private fun build(baseUrl: String, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(if (isXML) ScalarsConverterFactory.create() else GsonConverterFactory.create())
            .build()

    // A typed address such as "127.0.0.1:8080" gets a scheme and the trailing slash Retrofit needs.
    private fun toBaseUrl(url: String): String =
        (if (url.contains("://")) url else "http://$url").let { if (it.endsWith("/")) it else "$it/" }
}
