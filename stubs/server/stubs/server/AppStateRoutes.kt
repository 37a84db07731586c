/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests: the JeToN
 * wallet that AppState reads and converts diamonds and gold into, and its daily JeToNs.
 */
package stubs.server

import com.pelvalin.app.data.net.JetonDiamondBody
import com.pelvalin.app.data.net.JetonDiamondDto
import com.pelvalin.app.data.net.JetonDailyDto
import com.pelvalin.app.data.net.JetonDto
import com.pelvalin.app.data.net.JetonExchangeBody
import com.pelvalin.app.data.net.JetonExchangeDto
import java.time.LocalDate
import java.util.WeakHashMap

/** The stand-in's JeToN settings: JeToNs per 1.000 diamonds, and the least that converts. */
internal const val JETON_PER_1000_DIAMOND = 50L
internal const val JETON_MIN_DIAMOND = 100L
/** JeToNs per 1.000 gold and the least gold that converts; the JeToNs a day brings. */
private const val JETON_PER_1000_GOLD = 100L
private const val JETON_MIN_GOLD = 100L
private const val JETON_DAILY = 50L

/** An account's JeToNs, and the conversions already done, by the idempotency key they came with. */
private class JetonWallet {
    var balance = 0L
    val conversions = mutableMapOf<String, JetonDiamondDto>()
    val goldConversions = mutableMapOf<String, JetonExchangeDto>()
    /** The day the daily JeToNs were last taken. */
    var claimedOn: LocalDate? = null
}

// Accounts belong to one server, so their wallets go with that server's state.
private val jetonWallets = WeakHashMap<Account, JetonWallet>()

private val LuckyServer.Call.jetonWallet: JetonWallet get() = jetonWallets.getOrPut(account) { JetonWallet() }

internal fun LuckyServer.appStateRoutes() {
    route("GET", "wallet/jetons") {
        ok(
            JetonDto.serializer(),
            JetonDto(
                enabled = true, balance = jetonWallet.balance, dailyAmount = JETON_DAILY,
                claimedToday = jetonWallet.claimedOn == LocalDate.now(), canClaim = jetonWallet.claimedOn != LocalDate.now(),
                per1000Gold = JETON_PER_1000_GOLD, minGold = JETON_MIN_GOLD,
                per1000Diamond = JETON_PER_1000_DIAMOND, minDiamond = JETON_MIN_DIAMOND, takasAcik = true,
            ),
        )
    }

    // Diamonds leave the wallet and JeToNs arrive at the set rate, rounded down. A key seen before
    // answers what it answered then and moves nothing again.
    route("POST", "wallet/jetons/exchange-diamond") {
        val body = body(JetonDiamondBody.serializer())
        val wallet = jetonWallet
        wallet.conversions[body.idempotencyKey]?.let { return@route ok(JetonDiamondDto.serializer(), it) }
        val me = account.me
        if (body.diamond < JETON_MIN_DIAMOND) throw ErrorAnswer(400, "VALIDATION_ERROR", "At least $JETON_MIN_DIAMOND diamonds")
        if (body.diamond > me.wallet.diamond) throw ErrorAnswer(400, "INSUFFICIENT_FUNDS", "Not enough diamonds")
        val jetons = body.diamond * JETON_PER_1000_DIAMOND / 1000
        account.me = me.copy(wallet = me.wallet.copy(diamond = me.wallet.diamond - body.diamond))
        wallet.balance += jetons
        val answer = JetonDiamondDto(body.diamond, jetons, JETON_PER_1000_DIAMOND, account.me.wallet)
        wallet.conversions[body.idempotencyKey] = answer
        ok(JetonDiamondDto.serializer(), answer)
    }

    // Gold converts as diamonds do, at its own rate.
    route("POST", "wallet/jetons/exchange") {
        val body = body(JetonExchangeBody.serializer())
        val wallet = jetonWallet
        wallet.goldConversions[body.idempotencyKey]?.let { return@route ok(JetonExchangeDto.serializer(), it) }
        val me = account.me
        if (body.gold < JETON_MIN_GOLD) throw ErrorAnswer(400, "VALIDATION_ERROR", "At least $JETON_MIN_GOLD gold")
        if (body.gold > me.wallet.gold) throw ErrorAnswer(400, "INSUFFICIENT_FUNDS", "Not enough gold")
        val jetons = body.gold * JETON_PER_1000_GOLD / 1000
        account.me = me.copy(wallet = me.wallet.copy(gold = me.wallet.gold - body.gold))
        wallet.balance += jetons
        val answer = JetonExchangeDto(body.gold, jetons, JETON_PER_1000_GOLD, account.me.wallet)
        wallet.goldConversions[body.idempotencyKey] = answer
        ok(JetonExchangeDto.serializer(), answer)
    }

    // Once a day.
    route("POST", "wallet/jetons/daily") {
        val wallet = jetonWallet
        if (wallet.claimedOn == LocalDate.now()) throw ErrorAnswer(409, "ALREADY_CLAIMED", "Already taken today")
        wallet.claimedOn = LocalDate.now()
        wallet.balance += JETON_DAILY
        ok(JetonDailyDto.serializer(), JetonDailyDto(JETON_DAILY, account.me.wallet))
    }
}
