/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests: the account
 * routes auth/ lacks (password reset, logout, logout-all, change password, delete account), the
 * avatar (noka) shop paid in diamonds, and the earn settings of hosts.
 */
package stubs.server

import com.pelvalin.app.data.net.ChangePasswordBody
import com.pelvalin.app.data.net.DeleteMeBody
import com.pelvalin.app.data.net.DeletedDto
import com.pelvalin.app.data.net.EarnSettingsDto
import com.pelvalin.app.data.net.LogoutAllDto
import com.pelvalin.app.data.net.NokaKiraDto
import com.pelvalin.app.data.net.NokaKiralaBody
import com.pelvalin.app.data.net.NokaMagazaDto
import com.pelvalin.app.data.net.NokaUrunDto
import com.pelvalin.app.data.net.OkDto
import com.pelvalin.app.data.net.RefreshBody
import com.pelvalin.app.data.net.RefreshResponse
import com.pelvalin.app.data.net.ResetConfirmBody
import com.pelvalin.app.data.net.ResetDto
import com.pelvalin.app.data.net.ResetRequestBody
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.WeakHashMap
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/** What the account routes keep beside the server's own state. */
internal class AccountState {
    /** Reset codes sent and not yet used, by the e-mail address or phone number they went to, with wrong tries so far. */
    val resetCodes = mutableMapOf<String, Pair<String, Int>>()
    /** Diamonds each account holds, by account id; none until a test gives some. */
    val diamonds = mutableMapOf<Long, Long>()
    /** The avatar shop's goods, the same for everyone. */
    val shop = listOf(
        NokaUrunDto(id = 1, code = "ada", name = "Ada", priceDiamond = 100),
        NokaUrunDto(id = 2, code = "can", name = "Can", gender = "erkek", priceDiamond = 250, rentDays = 30),
        NokaUrunDto(id = 3, kind = "evcil", code = "kedi", name = "Kedi", priceDiamond = 50),
    )
    /** Per account: product id to the end of its rental, and the character and pet worn. */
    val rentals = mutableMapOf<Long, MutableMap<Long, Instant>>()
    val selected = mutableMapOf<Long, MutableMap<String, Long?>>()
    /** Per account: the chosen DM and call prices. */
    val earn = mutableMapOf<Long, EarnSettingsDto>()
}

/** Gives [userId] [amount] diamonds, as a recharge would. */
fun LuckyServer.giveDiamonds(userId: Long, amount: Long) = synchronized(this) {
    accountState.diamonds.merge(userId, amount, Long::plus)
}

fun LuckyServer.diamonds(userId: Long): Long = synchronized(this) { accountState.diamonds[userId] ?: 0L }

private fun LuckyServer.shopOf(userId: Long): NokaMagazaDto {
    val now = Instant.now()
    val rented = accountState.rentals[userId].orEmpty().filterValues { it.isAfter(now) }
    val chosen = accountState.selected[userId].orEmpty()
    return NokaMagazaDto(
        items = accountState.shop,
        rentals = rented.map { (id, end) ->
            NokaKiraDto(id, ChronoUnit.DAYS.between(now, end).toInt() + 1, end.toString())
        },
        selectedId = chosen["karakter"],
        selectedPetId = chosen["evcil"],
    )
}

/** Hosts may charge for DMs and calls, from these price steps. */
private val dmPrices = listOf(0, 10, 20, 50)
private val callPrices = listOf(0, 50, 100, 200)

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

    route("GET", "noka/shop") { ok(NokaMagazaDto.serializer(), shopOf(account.me.id)) }

    // Renting costs the product's price in diamonds and adds its days (or the days asked for) to the rental.
    route("POST", "noka/shop/{id}/rent") {
        val body = body(NokaKiralaBody.serializer())
        val product = accountState.shop.firstOrNull { it.id == pathId() } ?: throw notFound()
        val me = account.me.id
        val balance = accountState.diamonds[me] ?: 0L
        if (balance < product.priceDiamond) throw ErrorAnswer(402, "INSUFFICIENT_FUNDS", "Not enough diamonds")
        accountState.diamonds[me] = balance - product.priceDiamond
        val mine = accountState.rentals.getOrPut(me) { mutableMapOf() }
        val from = mine[product.id]?.takeIf { it.isAfter(Instant.now()) } ?: Instant.now()
        mine[product.id] = from.plus((body.rentDays ?: product.rentDays).toLong(), ChronoUnit.DAYS)
        ok(NokaMagazaDto.serializer(), shopOf(me))
    }

    // Wears a rented product of that kind, or takes it off with a null id.
    route("PUT", "noka/shop/select") {
        val body = body(JsonObject.serializer())
        val kind = body["kind"]?.jsonPrimitive?.content ?: throw ErrorAnswer(400, "VALIDATION_ERROR", "kind is required")
        val id = body["id"]?.takeIf { it != JsonNull }?.jsonPrimitive?.longOrNull
        val me = account.me.id
        if (id != null && shopOf(me).rentals.none { it.productId == id }) throw ErrorAnswer(403, "NOT_RENTED", "Rent it first")
        accountState.selected.getOrPut(me) { mutableMapOf() }[kind] = id
        ok(NokaMagazaDto.serializer(), shopOf(me))
    }

    // Only hosts may set prices, and only to one of the offered steps; a null sets it back to free.
    route("GET", "me/earn-settings") {
        val me = account.me
        ok(EarnSettingsDto.serializer(), accountState.earn[me.id] ?: EarnSettingsDto(me.isHost, 0, 0, dmPrices, callPrices))
    }

    route("PATCH", "me/earn-settings") {
        val me = account.me
        if (!me.isHost) throw ErrorAnswer(403, "NOT_HOST", "Only hosts earn")
        var settings = accountState.earn[me.id] ?: EarnSettingsDto(true, 0, 0, dmPrices, callPrices)
        for ((key, value) in body(JsonObject.serializer())) {
            val price = if (value == JsonNull) 0 else value.jsonPrimitive.intOrNull
            settings = when {
                key == "dmPrice" && price in dmPrices -> settings.copy(dmPrice = price)
                key == "callPrice" && price in callPrices -> settings.copy(callPrice = price)
                else -> throw ErrorAnswer(400, "VALIDATION_ERROR", "Invalid $key")
            }
        }
        accountState.earn[me.id] = settings
        ok(EarnSettingsDto.serializer(), settings)
    }
}

/** A 200 answer with a body written here, for answers whose app class the server can't reach. */
private fun jsonAnswer(body: String) = okhttp3.mockwebserver.MockResponse()
    .setResponseCode(200)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body)
