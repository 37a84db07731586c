/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests and the start
 * command: sign-up codes, register, login (with the e-mail code an account may be made to confirm it with), guest login, token refresh, `me` and the app config.
 */
package stubs.server

import com.pelvalin.app.data.net.AppConfigDto
import com.pelvalin.app.data.net.AppFeaturesDto
import com.pelvalin.app.data.net.SocialLinksFeatureDto
import com.pelvalin.app.data.net.AuthOptionsDto
import com.pelvalin.app.data.net.AuthResponse
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.data.net.LoginBody
import com.pelvalin.app.data.net.LoginResult
import com.pelvalin.app.data.net.LoginVerifyBody
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.PlatformVersion
import com.pelvalin.app.data.net.RefreshBody
import com.pelvalin.app.data.net.RefreshResponse
import com.pelvalin.app.data.net.RegisterBody
import com.pelvalin.app.data.net.RequestCodeBody
import com.pelvalin.app.data.net.RequestCodeResponse
import com.pelvalin.app.data.net.UpdateInfo
import java.time.Instant

/** The code last sent to [emailOrPhone] and not yet used: what the user reads from mail or SMS. */
fun LuckyServer.signupCode(emailOrPhone: String): String? = synchronized(this) { signupCodes[emailOrPhone] }

/** A password login waiting for its e-mail code: the account, the code, wrong tries so far and when it lapses. */
internal class LoginChallenge(val accountId: Long, val code: String, var misses: Int, val expiresAt: Instant)

/** Makes a password login of [userId] ask for a code sent to the account's e-mail, as the operator of the real server would. */
fun LuckyServer.requireLoginCode(userId: Long) = synchronized(this) { loginCodeAccounts += userId }

/** The code of the login of [email] waiting for it: what the user reads from mail. */
fun LuckyServer.loginCode(email: String): String? = synchronized(this) {
    loginChallenges.values.lastOrNull { accounts[it.accountId]?.me?.email.equals(email, ignoreCase = true) }?.code
}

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
        // An account that must confirm its logins gets a code by e-mail and no session yet.
        val email = account.me.email
        if (account.me.id in loginCodeAccounts && email != null) {
            val challengeId = newToken()
            loginChallenges[challengeId] = LoginChallenge(account.me.id, (100000..999999).random().toString(), 0, Instant.now().plusSeconds(600))
            val hint = email.take(2) + "***" + email.substring(email.indexOf('@'))
            return@route ok(LoginResult.serializer(), LoginResult(verifyRequired = true, challengeId = challengeId, emailHint = hint))
        }
        ok(LoginResult.serializer(), LoginResult(user = account.user(), tokens = openSession(account)))
    }

    // Three wrong codes or a lapsed one spend the challenge; the right code opens the session.
    route("POST", "auth/login/verify", open = true) {
        val body = body(LoginVerifyBody.serializer())
        val challenge = loginChallenges[body.challengeId] ?: throw ErrorAnswer(400, "LOGIN_CODE_EXPIRED", "No login waits for this code")
        if (Instant.now().isAfter(challenge.expiresAt)) {
            loginChallenges.remove(body.challengeId)
            throw ErrorAnswer(400, "LOGIN_CODE_EXPIRED", "The code has lapsed")
        }
        if (challenge.code != body.code) {
            challenge.misses++
            if (challenge.misses >= 3) {
                loginChallenges.remove(body.challengeId)
                throw ErrorAnswer(429, "LOGIN_CODE_TOO_MANY_ATTEMPTS", "Too many wrong codes")
            }
            throw ErrorAnswer(400, "LOGIN_CODE_INVALID", "Wrong code")
        }
        loginChallenges.remove(body.challengeId)
        val account = accounts[challenge.accountId] ?: throw notFound()
        ok(AuthResponse.serializer(), AuthResponse(account.user(), openSession(account)))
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

    // No forced update: a published version other than the asking one is offered; with none published the latest
    // version is the one that asks.
    route("GET", "app/config", open = true) {
        val release = androidRelease
        ok(
            AppConfigDto.serializer(),
            AppConfigDto(
                android = PlatformVersion(latestVersion = release ?: query("version") ?: "0.0.0"),
                update = release?.let { UpdateInfo(available = it != query("version")) },
                auth = AuthOptionsDto(guestLogin = guestLogin),
                // The profiles' social links as the admin switched them (PUT admin/social-links).
                features = AppFeaturesDto(socialLinks = SocialLinksFeatureDto(admin.socialLinks)),
            ),
        )
    }
}
