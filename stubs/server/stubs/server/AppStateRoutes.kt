/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests: the JeToN
 * wallet that AppState reads and converts diamonds into.
 */
package stubs.server

import com.pelvalin.app.data.net.JetonDiamondBody
import com.pelvalin.app.data.net.JetonDiamondDto
import com.pelvalin.app.data.net.JetonDto
import java.util.WeakHashMap

/** The stand-in's JeToN settings: JeToNs per 1.000 diamonds, and the least that converts. */
internal const val JETON_PER_1000_DIAMOND = 50L
internal const val JETON_MIN_DIAMOND = 100L

/** An account's JeToNs, and the conversions already done, by the idempotency key they came with. */
private class JetonWallet {
    var balance = 0L
    val conversions = mutableMapOf<String, JetonDiamondDto>()
}

// Accounts belong to one server, so their wallets go with that server's state.
private val jetonWallets = WeakHashMap<Account, JetonWallet>()

private val LuckyServer.Call.jetonWallet: JetonWallet get() = jetonWallets.getOrPut(account) { JetonWallet() }

internal fun LuckyServer.appStateRoutes() {
    route("GET", "wallet/jetons") {
        ok(
            JetonDto.serializer(),
            JetonDto(enabled = true, balance = jetonWallet.balance, per1000Diamond = JETON_PER_1000_DIAMOND, minDiamond = JETON_MIN_DIAMOND, takasAcik = true),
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
}
