/*
 * Builds the retry step for an OkHttp authenticator after a request is rejected. It first reads
 * the stored tokens. If another refresh has already replaced the access token, it re-sends the
 * failed request with the newer token. Otherwise it posts the refresh token, saves the returned
 * pair and retries with the new access token.
 */
package com.pelvalin.app.data.net

import device.isEmulator
import auth.TokenAuthenticator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import app.session.Tokens

/**
 * Kayıtlı erişim jetonu başarısız istekteki jetondan farklıysa isteği onunla yeniden kurar;
 * değilse jetonu yeniler. 401/403 yanıtında oturum temizlenir.
 */
fun TokenAuthenticator.reauthorize(staleAccessToken: String, response: Response): suspend () -> Request? = lambda@{
    // With no stored session there is no retry, and returning null lets the original failed
    // response stand.
    val tokens = sessionStore.tokens.value ?: return@lambda null
    val accessToken = tokens.access
    // Comparing against the token the failed request carried avoids a second refresh when a
    // concurrent one already succeeded.
    if (accessToken != staleAccessToken) {
        return@lambda response.request.newBuilder()
            .header("Authorization", "Bearer $accessToken")
            .build()
    }
    val payload = json.encodeToString(RefreshBody.serializer(), RefreshBody(tokens.refresh))
    val refreshRequest = Request.Builder()
        .url(System.getProperty("pelvalin.api.url", "https://api.service.example/") + "auth/refresh")
        .header("x-platform", "android")
        .header("x-app-version", "1.4.70")
        .header("x-device-id", deviceId)
        .header("x-device-key", deviceKey)
        .header("x-device-emulator", if (isEmulator) "1" else "0")
        .header("User-Agent", userAgent)
        .method("POST", payload.toRequestBody("application/json".toMediaType()))
        .build()
    // Network exceptions become null, so a transport failure gives up without clearing the
    // session.
    val refreshed = runCatching { httpClient.newCall(refreshRequest).execute() }.getOrNull()
        ?: return@lambda null
    refreshed.use { reply ->
        val text = reply.body?.string() ?: ""
        if (!reply.isSuccessful) {
            // Only a 401 or 403 clears the session, while failures such as a 500 keep the tokens.
            if (reply.code == 401 || reply.code == 403) {
                sessionStore.clearSession()
            }
            return@lambda null
        }
        // Decoding errors are not caught here and propagate to the caller.
        val body = json.decodeFromString(RefreshResponse.serializer(), text)
        // Tokens are saved before building the retry, so later calls see the new access token.
        sessionStore.saveTokens(Tokens(body.accessToken, body.refreshToken))
        response.request.newBuilder()
            .header("Authorization", "Bearer ${body.accessToken}")
            .build()
    }
}
