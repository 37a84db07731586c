/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests: the account
 * routes auth/ lacks (password reset, logout, logout-all, change password, delete account).
 */
package stubs.server

import com.pelvalin.app.data.net.ChangePasswordBody
import com.pelvalin.app.data.net.DeleteMeBody
import com.pelvalin.app.data.net.DeletedDto
import com.pelvalin.app.data.net.LogoutAllDto
import com.pelvalin.app.data.net.OkDto
import com.pelvalin.app.data.net.RefreshBody
import com.pelvalin.app.data.net.RefreshResponse
import com.pelvalin.app.data.net.ResetConfirmBody
import com.pelvalin.app.data.net.ResetDto
import com.pelvalin.app.data.net.ResetRequestBody
import java.util.WeakHashMap

/** What the account routes keep beside the server's own state. */
internal class AccountState {
    /** Reset codes sent and not yet used, by the e-mail address or phone number they went to, with wrong tries so far. */
    val resetCodes = mutableMapOf<String, Pair<String, Int>>()
}

private val states = WeakHashMap<LuckyServer, AccountState>()

internal val LuckyServer.accountState: AccountState get() = synchronized(states) { states.getOrPut(this) { AccountState() } }

/** The password-reset code last sent to [emailOrPhone] and not yet used: what the user reads from mail or SMS. */
fun LuckyServer.resetCode(emailOrPhone: String): String? = synchronized(this) { accountState.resetCodes[emailOrPhone]?.first }

/** Puts [account] back under its id with a new password; [Account.password] is fixed per record. */
private fun LuckyServer.setPassword(account: Account, password: String) {
    accounts[account.me.id] = Account(account.me, password, account.deviceId)
}

private fun LuckyServer.findAccount(email: String?, phone: String?): Account? = accounts.values.firstOrNull {
    !it.me.guest && ((email != null && email.equals(it.me.email, ignoreCase = true)) || (phone != null && phone == it.me.phone))
}

internal fun LuckyServer.accountRoutes() {
    // Answers alike whether or not an account has that address, so nobody learns which exist.
    route("POST", "auth/password-reset/request", open = true) {
        val body = body(ResetRequestBody.serializer())
        val to = body.email ?: body.phone ?: throw ErrorAnswer(400, "VALIDATION_ERROR", "email or phone is required")
        if (findAccount(body.email, body.phone) != null) {
            accountState.resetCodes[to] = (100000..999999).random().toString() to 0
        }
        jsonAnswer("""{"accepted":true}""")
    }

    // Three wrong codes spend the code; a right one sets the password and ends every session.
    route("POST", "auth/password-reset/confirm", open = true) {
        val body = body(ResetConfirmBody.serializer())
        val to = body.email ?: body.phone ?: throw ErrorAnswer(400, "VALIDATION_ERROR", "email or phone is required")
        val (code, misses) = accountState.resetCodes[to] ?: throw ErrorAnswer(400, "RESET_CODE_INVALID", "No valid reset code")
        if (code != body.code) {
            if (misses + 1 >= 3) {
                accountState.resetCodes.remove(to)
                throw ErrorAnswer(429, "RESET_TOO_MANY_ATTEMPTS", "Too many wrong codes")
            }
            accountState.resetCodes[to] = code to misses + 1
            throw ErrorAnswer(400, "RESET_CODE_INVALID", "Wrong reset code")
        }
        if (body.newPassword.length < 8) throw ErrorAnswer(400, "VALIDATION_ERROR", "newPassword is too short")
        accountState.resetCodes.remove(to)
        val account = findAccount(body.email, body.phone) ?: throw notFound()
        setPassword(account, body.newPassword)
        sessions.removeAll { it.accountId == account.me.id }
        ok(ResetDto.serializer(), ResetDto(true))
    }

    route("POST", "auth/logout") {
        val refresh = body(RefreshBody.serializer()).refreshToken
        sessions.removeAll { it.accountId == account.me.id && it.refreshToken == refresh }
        ok(OkDto.serializer(), OkDto(true))
    }

    route("POST", "auth/logout-all") {
        val mine = sessions.filter { it.accountId == account.me.id }
        sessions.removeAll(mine)
        ok(LogoutAllDto.serializer(), LogoutAllDto(true, mine.size))
    }

    // The other sessions end; the caller's goes on under new tokens.
    route("POST", "auth/change-password") {
        val body = body(ChangePasswordBody.serializer())
        if (account.password != body.currentPassword) throw ErrorAnswer(401, "INVALID_CREDENTIALS", "Wrong password")
        if (body.newPassword.length < 8) throw ErrorAnswer(400, "VALIDATION_ERROR", "newPassword is too short")
        val me = account
        setPassword(me, body.newPassword)
        sessions.removeAll { it.accountId == me.me.id }
        val tokens = openSession(accounts.getValue(me.me.id))
        ok(RefreshResponse.serializer(), RefreshResponse(tokens.accessToken, tokens.refreshToken))
    }

    route("DELETE", "me") {
        val me = account
        if (me.password != body(DeleteMeBody.serializer()).password) throw ErrorAnswer(401, "INVALID_CREDENTIALS", "Wrong password")
        accounts.remove(me.me.id)
        sessions.removeAll { it.accountId == me.me.id }
        ok(DeletedDto.serializer(), DeletedDto(true))
    }
}

/** A 200 answer with a body written here, for answers whose app class the server can't reach. */
private fun jsonAnswer(body: String) = okhttp3.mockwebserver.MockResponse()
    .setResponseCode(200)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body)
