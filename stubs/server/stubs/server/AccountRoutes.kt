/*
 * Part of the stand-in for the app's own server (see LuckyServer.kt), for the tests: the account
 * routes auth/ lacks (password reset, logout, logout-all, change password, delete account), going invisible, the
 * avatar (noka) shop paid in diamonds with the character each user wears, the earn settings of hosts, the support chat with staff, and
 * the gift history of each account, the gold side of the wallet: gold to diamonds, gold to a dealer, a dealer's diamonds to users, and
 * gold withdrawals.
 */
package stubs.server

import com.pelvalin.app.data.net.ChangePasswordBody
import com.pelvalin.app.data.net.DeleteMeBody
import com.pelvalin.app.data.net.DeletedDto
import com.pelvalin.app.data.net.EarnSettingsDto
import com.pelvalin.app.data.net.DealerInfoDto
import com.pelvalin.app.data.net.DealerPublicDto
import com.pelvalin.app.data.net.DealerRecipientDto
import com.pelvalin.app.data.net.DealerSendBody
import com.pelvalin.app.data.net.DealerSendResultDto
import com.pelvalin.app.data.net.DealerTransferDto
import com.pelvalin.app.data.net.DealerTransfersDto
import com.pelvalin.app.data.net.DealersPublicDto
import com.pelvalin.app.data.net.GoldExchangeBody
import com.pelvalin.app.data.net.GoldExchangeConfigDto
import com.pelvalin.app.data.net.GoldExchangeResultDto
import com.pelvalin.app.data.net.GoldIncomingDto
import com.pelvalin.app.data.net.GoldIncomingListDto
import com.pelvalin.app.data.net.GoldTransferBody
import com.pelvalin.app.data.net.GoldTransferResultDto
import com.pelvalin.app.data.net.Counterpart
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.GiftHistoryItem
import com.pelvalin.app.data.net.GiftHistoryResponse
import com.pelvalin.app.data.net.GiftRef
import com.pelvalin.app.data.net.IbanBody
import com.pelvalin.app.data.net.InvisibleBody
import com.pelvalin.app.data.net.KycDto
import com.pelvalin.app.data.net.InvisibleDto
import com.pelvalin.app.data.net.WalletBalances
import com.pelvalin.app.data.net.WalletUpdatedEvent
import com.pelvalin.app.data.net.WithdrawalBody
import com.pelvalin.app.data.net.WithdrawalDto
import com.pelvalin.app.data.net.WithdrawalsResponse
import com.pelvalin.app.data.net.OrgApplicationBody
import com.pelvalin.app.data.net.OrgApplicationDto
import com.pelvalin.app.data.net.OrgApplicationsResponse
import com.pelvalin.app.data.net.LogoutAllDto
import com.pelvalin.app.data.net.NokaKarakterCevabi
import com.pelvalin.app.data.net.NokaKiraDto
import com.pelvalin.app.data.net.NokaKiralaBody
import com.pelvalin.app.data.net.NokaMagazaDto
import com.pelvalin.app.data.net.NokaOyuncuKarakterDto
import com.pelvalin.app.data.net.NokaUrunDto
import com.pelvalin.app.data.net.OkDto
import com.pelvalin.app.data.net.RefreshBody
import com.pelvalin.app.data.net.RefreshResponse
import com.pelvalin.app.data.net.ResetConfirmBody
import com.pelvalin.app.data.net.ResetDto
import com.pelvalin.app.data.net.ResetRequestBody
import com.pelvalin.app.data.net.SupportMessageBody
import com.pelvalin.app.data.net.SupportMessageDto
import com.pelvalin.app.data.net.SupportMessagesResponse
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
    /** The avatar shop's goods, the same for everyone (the admin edits them). */
    val shop = mutableListOf(
        NokaUrunDto(id = 1, code = "ada", name = "Ada", priceDiamond = 100),
        NokaUrunDto(id = 2, code = "can", name = "Can", gender = "erkek", priceDiamond = 250, rentDays = 30),
        NokaUrunDto(id = 3, kind = "evcil", code = "kedi", name = "Kedi", priceDiamond = 50),
    )
    /** Per account: product id to the end of its rental, and the character and pet worn. */
    val rentals = mutableMapOf<Long, MutableMap<Long, Instant>>()
    val selected = mutableMapOf<Long, MutableMap<String, Long?>>()
    /** Per account: the chosen DM and call prices. */
    val earn = mutableMapOf<Long, EarnSettingsDto>()
    /** Per account: its gold withdrawals, oldest first. */
    val withdrawals = mutableMapOf<Long, MutableList<WithdrawalDto>>()
    val withdrawalKeys = mutableMapOf<String, Long>()
    /** Messages to the staff, oldest first. */
    val support = mutableListOf<SupportMessageDto>()
    /** Dealers by account id, with their rate and whether they may send diamonds. */
    val dealers = LinkedHashMap<Long, DealerInfoDto>()
    /** By dealer: the diamonds it sent, and the gold it received, oldest first. */
    val dealerSent = mutableMapOf<Long, MutableList<DealerTransferDto>>()
    val dealerIncoming = mutableMapOf<Long, MutableList<GoldIncomingDto>>()
    /** Family and agency applications, oldest first. */
    val applications = mutableListOf<OrgApplicationDto>()
    /** The gifts sent in the rooms (RoomCoreRoutes.kt records each), oldest first. */
    val gifts = mutableListOf<GiftRecord>()
}

/** One gift sent in a room: what, how many, its diamonds (the gold the receiver got), from whom to whom. */
internal class GiftRecord(
    val id: Long, val createdAt: String, val roomId: Long, val gift: GiftDto, val quantity: Int, val totalDiamond: Long,
    val senderId: Long, val receiverId: Long,
)

/** Gift history rows a page holds. */
private const val GIFT_HISTORY_LIMIT = 50

/** Diamonds a family founder must hold. */
private const val FAMILY_DIAMONDS = 500_000L

/** Makes [userId] a dealer, as the admin panel would. */
fun LuckyServer.makeDealer(userId: Long, canSend: Boolean = true) = synchronized(this) {
    accountState.dealers[userId] = DealerInfoDto(GOLD_RATE_BP, canSend)
}

/** Sets [userId]'s gold and diamonds, as earnings and recharges would. */
fun LuckyServer.setWallet(userId: Long, gold: Long, diamond: Long) = synchronized(this) {
    accounts.getValue(userId).let { it.me = it.me.copy(wallet = it.me.wallet.copy(gold = gold, diamond = diamond)) }
}

/** Diamonds for gold, in hundredths of a percent; the least gold one exchange takes. */
private const val GOLD_RATE_BP = 8000
internal const val MIN_GOLD = 100L
/** Gold a dollar of withdrawal takes. */
internal const val GOLD_PER_USD = 100.0

private fun LuckyServer.moveBalance(userId: Long, gold: Long, diamond: Long): WalletBalances {
    val account = accounts.getValue(userId)
    val w = account.me.wallet
    if (w.gold + gold < 0 || w.diamond + diamond < 0) throw ErrorAnswer(400, "INSUFFICIENT_FUNDS", "Not enough funds")
    account.me = account.me.copy(wallet = w.copy(gold = w.gold + gold, diamond = w.diamond + diamond))
    return account.me.wallet.let { WalletBalances(it.diamond, it.gold, it.coin) }
}

private fun LuckyServer.byPublicUid(uid: Long): Account =
    accounts.values.firstOrNull { it.me.publicUid == uid } ?: throw notFound()

private fun Account.asDealer() = DealerPublicDto(me.id, me.publicUid, me.displayName, me.avatarUrl)

/** Staff answer [messageId], as the admin panel would. */
fun LuckyServer.replySupport(messageId: Long, reply: String) = synchronized(this) {
    val list = accountState.support
    val i = list.indexOfFirst { it.id == messageId }
    list[i] = list[i].copy(replyBody = reply, repliedAt = now())
}

/** At most this many support messages a day. */
private const val SUPPORT_DAILY_LIMIT = 5

private fun LuckyServer.supportSentToday(userId: Long): Int {
    val today = Instant.now().truncatedTo(ChronoUnit.DAYS)
    return accountState.support.count { it.userId == userId && !Instant.parse(it.createdAt).isBefore(today) }
}

/** Gives [userId] [amount] diamonds, as a recharge would; the account's sockets hear the new balance (`wallet.updated`). */
fun LuckyServer.giveDiamonds(userId: Long, amount: Long) = synchronized(this) {
    accounts.getValue(userId).let { it.me = it.me.copy(wallet = it.me.wallet.copy(diamond = it.me.wallet.diamond + amount)) }
    roomSocket.emitToAccount(userId, "wallet.updated", WalletUpdatedEvent.serializer(), WalletUpdatedEvent("diamond", diamonds(userId)))
}

fun LuckyServer.diamonds(userId: Long): Long = synchronized(this) { accounts[userId]?.me?.wallet?.diamond ?: 0L }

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

/** An IBAN as the app shows it: its country and check digits and its last four. */
internal fun maskIban(iban: String): String = iban.take(4) + " **** " + iban.takeLast(4)

/** An IBAN as typed, upper-cased with its spaces dropped; one too short to be one is refused. */
internal fun normalIban(typed: String): String = typed.uppercase().filter(Char::isLetterOrDigit)
    .also { if (it.length < 15) throw ErrorAnswer(400, "INVALID_ACCOUNT", "iban is invalid") }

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

    // The other sessions end; the caller's goes on under new tokens. A wrong current password is no lapsed
    // session (401 would have the app refresh and retry): it is its own refusal.
    route("POST", "auth/change-password") {
        val body = body(ChangePasswordBody.serializer())
        if (account.password != body.currentPassword) throw ErrorAnswer(400, "INVALID_PASSWORD", "Wrong password")
        if (body.newPassword.length < 8) throw ErrorAnswer(400, "VALIDATION_ERROR", "newPassword is too short")
        val me = account
        setPassword(me, body.newPassword)
        sessions.removeAll { it.accountId == me.me.id }
        val tokens = openSession(accounts.getValue(me.me.id))
        ok(RefreshResponse.serializer(), RefreshResponse(tokens.accessToken, tokens.refreshToken))
    }

    route("DELETE", "me") {
        val me = account
        if (me.password != body(DeleteMeBody.serializer()).password) throw ErrorAnswer(400, "INVALID_PASSWORD", "Wrong password")
        accounts.remove(me.me.id)
        sessions.removeAll { it.accountId == me.me.id }
        ok(DeletedDto.serializer(), DeletedDto(true))
    }

    // Only staff allowed to hide go invisible; anyone invisible may come back.
    route("POST", "me/invisible") {
        val invisible = body(InvisibleBody.serializer()).invisible
        if (invisible) staff("invisible")
        account.me = account.me.copy(invisible = invisible)
        ok(InvisibleDto.serializer(), InvisibleDto(invisible))
    }

    // The IBAN withdrawals go to, once the identity is sent; a verified identity keeps its status.
    route("PUT", "me/iban") {
        val iban = normalIban(body(IbanBody.serializer()).iban)
        val kyc = admin.kyc[account.me.id] ?: throw ErrorAnswer(400, "KYC_REQUIRED", "Send the identity first")
        admin.kyc[account.me.id] = kyc.copy(iban = iban)
        ok(KycDto.serializer(), KycDto(kyc.status, kyc.realName, submittedAt = kyc.submittedAt, ibanMask = maskIban(iban)))
    }

    route("GET", "noka/shop") { ok(NokaMagazaDto.serializer(), shopOf(account.me.id)) }

    // Renting costs the product's price in diamonds and adds its days (or the days asked for) to the rental; a gift's
    // rental (giftToUserId) goes to that account, paid by the sender.
    route("POST", "noka/shop/{id}/rent") {
        val body = body(NokaKiralaBody.serializer())
        val product = accountState.shop.firstOrNull { it.id == pathId() } ?: throw notFound()
        val me = account.me.id
        val owner = body.giftToUserId?.also { if (it !in accounts) throw notFound() } ?: me
        if (account.me.wallet.diamond < product.priceDiamond) throw ErrorAnswer(402, "INSUFFICIENT_FUNDS", "Not enough diamonds")
        server.giveDiamonds(me, -product.priceDiamond)
        val mine = accountState.rentals.getOrPut(owner) { mutableMapOf() }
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

    // A user's character: the one worn while its rental lasts, else none.
    route("GET", "users/{id}/noka-character") {
        val shop = shopOf(pathId())
        val worn = shop.items.firstOrNull { it.id == shop.selectedId && shop.rentals.any { r -> r.productId == it.id } }
        ok(NokaKarakterCevabi.serializer(), NokaKarakterCevabi(worn?.let { NokaOyuncuKarakterDto(it.code, it.standingUrl, it.sittingUrl) }))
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

    route("GET", "me/support-messages") {
        val me = account.me.id
        val mine = accountState.support.filter { it.userId == me }
        ok(
            SupportMessagesResponse.serializer(),
            SupportMessagesResponse(mine, SUPPORT_DAILY_LIMIT - supportSentToday(me), SUPPORT_DAILY_LIMIT),
        )
    }

    route("POST", "me/support-messages") {
        val text = body(SupportMessageBody.serializer()).body.trim()
        if (text.isEmpty() || text.length > 500) throw ErrorAnswer(400, "VALIDATION_ERROR", "body must be 1 to 500 characters")
        val me = account.me
        if (supportSentToday(me.id) >= SUPPORT_DAILY_LIMIT) throw ErrorAnswer(429, "SUPPORT_LIMIT", "Daily limit reached")
        val message = SupportMessageDto(newId(), me.id, text, now(), publicUid = me.publicUid, displayName = me.displayName)
        accountState.support += message
        ok(SupportMessageDto.serializer(), message)
    }

    // The exchange as the admin panel sets it (admin/gold-exchange).
    route("GET", "wallet/gold-exchange") {
        val ge = panelB.goldExchange
        ok(GoldExchangeConfigDto.serializer(), GoldExchangeConfigDto(ge.enabled, ge.rateBp, GOLD_RATE_BP, ge.minGold, accountState.dealers[account.me.id]))
    }

    route("POST", "wallet/gold-exchange") {
        val ge = panelB.goldExchange
        if (!ge.enabled) throw ErrorAnswer(403, "EXCHANGE_DISABLED", "Gold exchange is off")
        val gold = body(GoldExchangeBody.serializer()).gold
        if (gold < ge.minGold) throw ErrorAnswer(400, "VALIDATION_ERROR", "At least ${ge.minGold} gold")
        val diamonds = gold * ge.rateBp / 10000
        val balances = moveBalance(account.me.id, -gold, diamonds)
        ok(GoldExchangeResultDto.serializer(), GoldExchangeResultDto(gold, diamonds, ge.rateBp, balances))
    }

    route("GET", "wallet/dealers") {
        ok(DealersPublicDto.serializer(), DealersPublicDto(accountState.dealers.keys.map { accounts.getValue(it).asDealer() }))
    }

    route("GET", "wallet/gold-transfer/dealer") {
        val dealer = byPublicUid(query("uid")?.toLongOrNull() ?: throw notFound())
        if (dealer.me.id !in accountState.dealers) throw notFound()
        ok(DealerPublicDto.serializer(), dealer.asDealer())
    }

    // Gold goes to a dealer, who pays the sender outside the app.
    route("POST", "wallet/gold-transfer") {
        val body = body(GoldTransferBody.serializer())
        val me = account.me
        if (body.dealerId !in accountState.dealers) throw notFound()
        if (body.dealerId == me.id || body.gold <= 0) throw ErrorAnswer(400, "VALIDATION_ERROR", "Not to yourself")
        val balances = moveBalance(me.id, -body.gold, 0)
        moveBalance(body.dealerId, body.gold, 0)
        val id = newId()
        accountState.dealerIncoming.getOrPut(body.dealerId) { mutableListOf() } += GoldIncomingDto(id, me.id, me.publicUid, me.displayName, me.avatarUrl, body.gold, now())
        ok(GoldTransferResultDto.serializer(), GoldTransferResultDto(id, body.gold, balances))
    }

    route("GET", "wallet/dealer/recipient") {
        val user = byPublicUid(query("uid")?.toLongOrNull() ?: throw notFound()).me
        ok(DealerRecipientDto.serializer(), DealerRecipientDto(user.id, user.publicUid, user.displayName, user.avatarUrl))
    }

    // A dealer who may send passes diamonds on to a user.
    route("POST", "wallet/dealer/send") {
        val body = body(DealerSendBody.serializer())
        val me = account.me
        if (accountState.dealers[me.id]?.canSend != true) throw ErrorAnswer(403, "FORBIDDEN", "Not a dealer")
        val to = accounts[body.toUserId]?.me ?: throw notFound()
        if (to.id == me.id || body.amount <= 0) throw ErrorAnswer(400, "VALIDATION_ERROR", "Not to yourself")
        val balances = moveBalance(me.id, 0, -body.amount)
        moveBalance(to.id, 0, body.amount)
        val id = newId()
        accountState.dealerSent.getOrPut(me.id) { mutableListOf() } += DealerTransferDto(id, to.id, to.publicUid, to.displayName, to.avatarUrl, body.amount, now())
        ok(DealerSendResultDto.serializer(), DealerSendResultDto(id, body.amount, balances))
    }

    route("GET", "wallet/dealer/transfers") {
        ok(DealerTransfersDto.serializer(), DealerTransfersDto(accountState.dealerSent[account.me.id].orEmpty().reversed()))
    }

    route("GET", "wallet/dealer/incoming") {
        ok(GoldIncomingListDto.serializer(), GoldIncomingListDto(accountState.dealerIncoming[account.me.id].orEmpty().reversed()))
    }

    // A withdrawal takes the gold at once and waits as pending; the same idempotency key answers the
    // same row again. Cancelling a pending one gives the gold back.
    route("POST", "wallet/withdrawals") {
        val body = body(WithdrawalBody.serializer())
        val rows = accountState.withdrawals.getOrPut(account.me.id) { mutableListOf() }
        accountState.withdrawalKeys[body.idempotencyKey]?.let { id -> return@route ok(WithdrawalDto.serializer(), rows.first { it.id == id }) }
        if (body.goldAmount < MIN_GOLD) throw ErrorAnswer(400, "VALIDATION_ERROR", "At least $MIN_GOLD gold")
        moveBalance(account.me.id, -body.goldAmount, 0)
        val row = WithdrawalDto(newId(), body.goldAmount, fiatAmount = "%.2f".format(java.util.Locale.ROOT, body.goldAmount / GOLD_PER_USD), method = body.method, status = "pending", createdAt = now())
        rows += row
        accountState.withdrawalKeys[body.idempotencyKey] = row.id
        ok(WithdrawalDto.serializer(), row)
    }
    route("GET", "wallet/withdrawals") {
        ok(WithdrawalsResponse.serializer(), WithdrawalsResponse(accountState.withdrawals[account.me.id].orEmpty().reversed()))
    }
    route("POST", "wallet/withdrawals/{id}/cancel") {
        val rows = accountState.withdrawals[account.me.id] ?: throw notFound()
        val index = rows.indexOfFirst { it.id == pathId() }.takeIf { it >= 0 } ?: throw notFound()
        if (rows[index].status != "pending") throw ErrorAnswer(409, "WITHDRAWAL_NOT_PENDING", "Only a pending withdrawal can be cancelled")
        moveBalance(account.me.id, rows[index].goldAmount, 0)
        rows[index] = rows[index].copy(status = "cancelled", cancelledAt = now())
        ok(WithdrawalDto.serializer(), rows[index])
    }

    // The gifts the caller received or sent, newest first; the cursor is the id the next page starts below.
    route("GET", "gifts/history") {
        val me = account.me.id
        val received = query("direction") != "sent"
        val below = query("cursor")?.toLongOrNull() ?: Long.MAX_VALUE
        val limit = query("limit")?.toIntOrNull() ?: GIFT_HISTORY_LIMIT
        val mine = accountState.gifts.filter { (if (received) it.receiverId else it.senderId) == me && it.id < below }.reversed()
        val page = mine.take(limit).map { record ->
            val other = accounts[if (received) record.senderId else record.receiverId]?.me
            GiftHistoryItem(
                record.id, record.createdAt, record.roomId, GiftRef(record.gift.code, record.gift.nameTr, record.gift.iconUrl), record.quantity,
                record.totalDiamond, record.totalDiamond.takeIf { received },
                Counterpart(other?.id ?: 0, other?.displayName ?: "", other?.avatarUrl),
            )
        }
        ok(GiftHistoryResponse.serializer(), GiftHistoryResponse(page, page.lastOrNull()?.id?.toString()?.takeIf { mine.size > limit }))
    }

    route("GET", "me/applications") {
        val me = account.me.id
        ok(OrgApplicationsResponse.serializer(), OrgApplicationsResponse(accountState.applications.filter { it.userId == me }.reversed()))
    }

    // A family may be asked for only by someone holding enough diamonds for it.
    route("POST", "me/applications") {
        val body = body(OrgApplicationBody.serializer())
        val me = account.me
        if (body.name.trim().length < 3) throw ErrorAnswer(400, "VALIDATION_ERROR", "name is too short")
        if (body.kind == "family" && me.wallet.diamond < FAMILY_DIAMONDS) throw ErrorAnswer(400, "INSUFFICIENT_FUNDS", "Not enough diamonds")
        val application = OrgApplicationDto(newId(), me.id, body.kind, body.name, body.details, createdAt = now(), publicUid = me.publicUid)
        accountState.applications += application
        ok(OrgApplicationDto.serializer(), application)
    }
}

/** A 200 answer with a body written here, for answers whose app class the server can't reach. */
private fun jsonAnswer(body: String) = okhttp3.mockwebserver.MockResponse()
    .setResponseCode(200)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body)
