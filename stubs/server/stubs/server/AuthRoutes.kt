/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests and the start
 * command: sign-up codes, register, login, guest login, token refresh, `me` and the app config.
 */
package stubs.server

import com.pelvalin.app.data.net.AppConfigDto
import com.pelvalin.app.data.net.AuthOptionsDto
import com.pelvalin.app.data.net.AuthResponse
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.data.net.LoginBody
import com.pelvalin.app.data.net.LoginResult
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.PlatformVersion
import com.pelvalin.app.data.net.RefreshBody
import com.pelvalin.app.data.net.RefreshResponse
import com.pelvalin.app.data.net.RegisterBody
import com.pelvalin.app.data.net.RequestCodeBody
import com.pelvalin.app.data.net.RequestCodeResponse

/** The code last sent to [emailOrPhone] and not yet used: what the user reads from mail or SMS. */
fun LuckyServer.signupCode(emailOrPhone: String): String? = synchronized(this) { signupCodes[emailOrPhone] }

private fun Account.isReachedBy(email: String?, phone: String?) =
    (email != null && email.equals(me.email, ignoreCase = true)) || (phone != null && phone == me.phone)

internal fun LuckyServer.authRoutes() {
    route("POST", "auth/register/request-code", open = true) {
        val body = body(RequestCodeBody.serializer())
        val to = body.email ?: body.phone ?: throw ErrorAnswer(400, "VALIDATION_ERROR", "email or phone is required")
        val alreadySent = to in signupCodes
        signupCodes.getOrPut(to) { (100000..999999).random().toString() }
        ok(RequestCodeResponse.serializer(), RequestCodeResponse(alreadySent = alreadySent))
    }

    route("POST", "auth/register", open = true) {
        val body = body(RegisterBody.serializer())
        val to = body.email ?: body.phone
        if (to == null || body.password.isBlank() || body.displayName.isBlank()) {
            throw ErrorAnswer(400, "VALIDATION_ERROR", "email or phone, password and displayName are required")
        }
        if (body.email != null && accounts.values.any { it.isReachedBy(body.email, null) }) {
            throw ErrorAnswer(409, "EMAIL_TAKEN", "E-mail already registered")
        }
        if (body.phone != null && accounts.values.any { it.isReachedBy(null, body.phone) }) {
            throw ErrorAnswer(409, "PHONE_TAKEN", "Phone already registered")
        }
        if (body.code == null || body.code != signupCodes[to]) throw ErrorAnswer(400, "SIGNUP_CODE_INVALID", "Wrong sign-up code")
        signupCodes.remove(to)
        val account = newAccount({ id ->
            MeDto(
                id = id,
                publicUid = 100_000 + id,
                displayName = body.displayName,
                birthDate = body.birthDate,
                email = body.email,
                emailVerified = body.email != null,
                phone = body.phone,
                phoneVerified = body.phone != null,
                joinedAt = now(),
            )
        }, body.password, null)
        ok(AuthResponse.serializer(), AuthResponse(account.user(), openSession(account)))
    }

    route("POST", "auth/login", open = true) {
        val body = body(LoginBody.serializer())
        val account = accounts.values.firstOrNull { !it.me.guest && it.isReachedBy(body.email, body.phone) }
        if (account == null || account.password != body.password) {
            throw ErrorAnswer(401, "INVALID_CREDENTIALS", "Wrong e-mail, phone or password")
        }
        ok(LoginResult.serializer(), LoginResult(user = account.user(), tokens = openSession(account)))
    }

    // One guest account per device: logging in again from the same device is the same guest.
    route("POST", "auth/guest", open = true) {
        if (!guestLogin) throw ErrorAnswer(403, "GUEST_LOGIN_DISABLED", "Guest login is off")
        val body = body(GuestLoginBody.serializer())
        val account = accounts.values.firstOrNull { it.me.guest && it.deviceId == body.deviceId }
            ?: newAccount({ id ->
                MeDto(id = id, publicUid = 100_000 + id, displayName = "Misafir ${100_000 + id}", guest = true, joinedAt = now())
            }, null, body.deviceId)
        ok(AuthResponse.serializer(), AuthResponse(account.user(), openSession(account)))
    }

    // Rotates the session's tokens: the old refresh and access tokens stop working.
    route("POST", "auth/refresh", open = true) {
        val body = body(RefreshBody.serializer())
        val session = sessions.firstOrNull { it.refreshToken == body.refreshToken }
            ?: throw ErrorAnswer(401, "UNAUTHORIZED", "Invalid refresh token")
        session.accessToken = newToken()
        session.refreshToken = newToken()
        ok(RefreshResponse.serializer(), RefreshResponse(session.accessToken!!, session.refreshToken))
    }

    route("GET", "me") { ok(MeDto.serializer(), account.me) }

    // No forced update and none offered: the latest version is the one that asks.
    route("GET", "app/config", open = true) {
        ok(
            AppConfigDto.serializer(),
            AppConfigDto(
                android = PlatformVersion(latestVersion = query("version") ?: "0.0.0"),
                auth = AuthOptionsDto(guestLogin = guestLogin),
            ),
        )
    }
}
