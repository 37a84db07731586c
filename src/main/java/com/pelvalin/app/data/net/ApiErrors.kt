/*
 * Turns failures from suspend client calls into failed Results holding an ApiException, and turns
 * those exceptions into Turkish text for the screen. executeRequest does all the work. It runs the
 * block, reads an HTTP error's JSON body for code, message, details and retryAfterSeconds, and
 * gives network and parse failures the fixed codes NETWORK and PARSE. Every other entry point, in
 * ApiErrors, Net or at top level, only forwards to executeRequest, userMessage, errorCode or the
 * duration formatters. The only shared state is the module-level Json, which ignores unknown keys,
 * plus the GUEST_NOT_ALLOWED signal sent on ErrorEventBus.
 */
package com.pelvalin.app.data.net

import app.social2.ApiException
import app.social2.ErrorEventBus
import app.social2.SocialUsernameRules
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import retrofit2.HttpException
import java.io.IOException

/**
 * Maps thrown HTTP/network errors to a typed [ApiException] (error body
 * `{ "error": { "code", "message", "details" } }`, optional
 * `details.retryAfterSeconds`), and provides a Turkish, user-facing message per
 * error `code`.
 */

private val json = Json { ignoreUnknownKeys = true }

/**
 * The same helpers as one object, under each name its callers use: every request form returns
 * [executeRequest]'s [Result], every message form returns [userMessage].
 */
object ApiErrors {
    /**
     * The call is fully qualified because inside this object a bare executeRequest(block) resolves
     * to this member, which would call itself forever. The aliases below use the bare name on
     * purpose, so they reach this member and then the top-level function.
     */
    suspend fun <T> executeRequest(block: suspend () -> T): Result<T> = com.pelvalin.app.data.net.executeRequest(block)
    /**
     * Each alias from here to get adds nothing of its own. A failure thrown by block reaches the
     * caller only as Result.failure, and only for the exception types that the top-level
     * executeRequest catches. The members named run and runCatching take a suspend block and
     * return this Result, unlike the standard functions with those names.
     */
    suspend fun <T> executeRequestCatching(block: suspend () -> T): Result<T> = executeRequest(block)
    suspend fun <T> safeApiCall(block: suspend () -> T): Result<T> = executeRequest(block)
    suspend fun <T> safeCall(block: suspend () -> T): Result<T> = executeRequest(block)
    suspend fun <T> safe(block: suspend () -> T): Result<T> = executeRequest(block)
    suspend fun <T> guard(block: suspend () -> T): Result<T> = executeRequest(block)
    suspend fun <T> run(block: suspend () -> T): Result<T> = executeRequest(block)
    suspend fun <T> runCatching(block: suspend () -> T): Result<T> = executeRequest(block)
    suspend fun <T> runCatchingApi(block: suspend () -> T): Result<T> = executeRequest(block)
    suspend fun <T> execute(block: suspend () -> T): Result<T> = executeRequest(block)
    suspend fun <T> get(block: suspend () -> T): Result<T> = executeRequest(block)

    /**
     * e.userMessage() resolves to the Throwable extension and not to this member, because the
     * member takes an argument and the extension does not. Changing either signature could make
     * these calls recurse.
     */
    @JvmStatic fun userMessage(e: Throwable): String = e.userMessage()
    @JvmStatic fun errorMessage(e: Throwable): String = e.userMessage()
    @JvmStatic fun msg(e: Throwable): String = e.userMessage()
    @JvmStatic fun messageOf(e: Throwable): String = e.userMessage()
    /**
     * Returns null for anything that is not an ApiException, including exceptions that escaped
     * executeRequest unconverted.
     */
    @JvmStatic fun errorCode(e: Throwable): String? = e.errorCode()
    /**
     * These are qualified for the same reason as executeRequest: a bare formatDuration(seconds)
     * here would resolve to this member and call itself.
     */
    fun formatDuration(seconds: Int): String = com.pelvalin.app.data.net.formatDuration(seconds)
    fun formatWaitShort(seconds: Int): String = com.pelvalin.app.data.net.formatWaitShort(seconds)
}

/** Top-level forms of [ApiErrors.executeRequest] that callers import by name. */
suspend fun <T> safeApiCall(block: suspend () -> T): Result<T> = executeRequest(block)
/**
 * Same delegation as safeApiCall above. Every form in this group returns exactly what the
 * top-level executeRequest returns.
 */
suspend fun <T> apiCall(block: suspend () -> T): Result<T> = executeRequest(block)
suspend fun <T> runApiCatching(block: suspend () -> T): Result<T> = executeRequest(block)
suspend fun <T> net(block: suspend () -> T): Result<T> = executeRequest(block)
suspend fun <T> await(block: suspend () -> T): Result<T> = executeRequest(block)
/**
 * Forwards unchanged to executeRequest like the others. Despite the name, the body adds no
 * waiting, counting or rate control.
 */
suspend fun <T> ThrottlerUtility(block: suspend () -> T): Result<T> = executeRequest(block)

/** Top-level forms of [userMessage] that callers import by name. */
fun errorMessage(e: Throwable): String = e.userMessage()
/**
 * Same result as Throwable.userMessage(): a non-ApiException gives the generic message, and an
 * ApiException gives the text for its code.
 */
fun apiErrorMessage(e: Throwable): String = e.userMessage()
fun dmReviewErrorMessage(e: Throwable): String = e.userMessage()

/** [ApiErrors] under the short name some view models use. */
object Net {
    // Resolves to the top-level executeRequest, since Net declares no member with that name.
    suspend fun <T> call(block: suspend () -> T): Result<T> = executeRequest(block)
    // Null when e is not an ApiException.
    fun errorCode(e: Throwable): String? = e.errorCode()
}

/**
 * Runs a client call and converts thrown HTTP / network / parse failures into a
 * failed [Result] holding a typed [ApiException]. Success values come back as a
 * successful [Result].
 */
suspend fun <T> executeRequest(block: suspend () -> T): Result<T> =
    try {
        // block() is evaluated inside the try, so only its exceptions are mapped. Exception types
        // other than HttpException, IOException and SerializationException, including coroutine
        // cancellation, propagate out of executeRequest unchanged.
        Result.success(block())
    } catch (e: HttpException) {
        // Reading the error body can itself throw. runCatching here is the standard one, since
        // this is outside ApiErrors. A missing or unreadable body becomes null instead of
        // replacing the original HTTP failure.
        val raw = runCatching { e.response()?.errorBody()?.string() }.getOrNull()
        // A body that is not the expected envelope leaves body null. The exception then falls back
        // to code "HTTP_<status>", for example "HTTP_502" for a plain-text 502 page.
        val body = raw?.let { text -> runCatching { json.decodeFromString(ErrorEnvelope.serializer(), text).error }.getOrNull() }
        // details is kept only when it is a JSON object. An array or primitive there gives null
        // details, and so no retry value.
        val details = body?.details as? JsonObject
        // Only an integer that fits in Int is kept. For example, 90 gives 90, while 12.5, "soon"
        // or 3000000000 give null. Callers then fall back to their own defaults, such as 60 in
        // userMessage.
        val retry = details?.get("retryAfterSeconds")?.jsonPrimitive?.let { el ->
            el.longOrNull?.takeIf { it in Int.MIN_VALUE..Int.MAX_VALUE }?.toInt()
        }
        // status is always the real HTTP code, even when the body supplies its own code string.
        // message prefers the server text over the HTTP reason phrase.
        val api = ApiException(
            status = e.code(),
            code = body?.code ?: ("HTTP_${e.code()}"),
            message = body?.message ?: e.message()!!,
            retryAfterSeconds = retry,
            details = details,
        )
        // A guest hit a member-only action: notify listeners.
        if (api.code == "GUEST_NOT_ALLOWED") ErrorEventBus.events.tryEmit(Unit)
        // The bus notification happens before the failure is returned, and its return value is not
        // checked. The caller gets the same failed Result whether or not the signal was delivered.
        Result.failure(api)
    } catch (e: IOException) {
        // Status 0 marks a failure with no HTTP response. This happens for any IOException thrown
        // by the block, such as a timeout or DNS failure. The Turkish message is fixed, and
        // userMessage shows the same text through its else branch, because NETWORK has no entry
        // there.
        Result.failure(
            ApiException(
                status = 0,
                code = "NETWORK",
                message = "Sunucuya ulaşılamadı. Bağlantını kontrol et.",
                retryAfterSeconds = null,
                details = null,
            ),
        )
    } catch (e: SerializationException) {
        // Catches a decode failure of a successful response inside block. An error body that fails
        // to decode never reaches this branch, because it is handled inside the HttpException
        // branch.
        Result.failure(
            ApiException(
                status = 0,
                code = "PARSE",
                message = "Sunucu yanıtı okunamadı.",
                retryAfterSeconds = null,
                details = null,
            ),
        )
    }

/**
 * Extracts a string-valued key from an [ApiException]'s server `details` JSON.
 * Returns null when the receiver isn't an [ApiException], or the key is absent/null.
 */
fun Throwable.errorDetail(key: String): String? =
    (this as? ApiException)?.details?.get(key)?.let { element ->
        runCatching { element.jsonPrimitive.contentOrNull }.getOrNull()
    }

/** The API error `code` of a thrown [ApiException], or null for any other error. */
fun Throwable.errorCode(): String? = (this as? ApiException)?.code

/**
 * Formats a duration in seconds: "8 sn" under a minute, "4 dk" / "4 dk 30 sn" under
 * an hour, and "3 sa 59 dk" from an hour on (rounded up to whole minutes).
 */
fun formatDuration(seconds: Int): String {
    // Negative input is clamped, so -5 formats as "0 sn".
    val total = seconds.coerceAtLeast(0)
    return when {
        // Example: 45 gives "45 sn". Values below a minute are shown to the second.
        total < 60 -> "$total sn"
        // Under an hour the value is exact, with no rounding. For example, 270 gives "4 dk 30 sn"
        // and 240 gives "4 dk".
        total < 3600 -> {
            val m = total / 60
            val s = total % 60
            if (s == 0) "$m dk" else "$m dk $s sn"
        }
        else -> {
            // Ceiling division by 60. For example, 3601 gives (3601+59)/60 = 61 minutes, shown as
            // "1 sa 1 dk". 3600 gives exactly 60 minutes, shown as "1 sa".
            val totalMinutes = (total + 59) / 60 // round up so we never under-state the wait
            // Hours and leftover minutes come from the rounded total. For example, 14340 seconds
            // is 239 minutes, which gives h = 3 and m = 59, shown as "3 sa 59 dk".
            val h = totalMinutes / 60
            val m = totalMinutes % 60
            if (m == 0) "$h sa" else "$h sa $m dk"
        }
    }
}

/** Like [formatDuration] but rounds UP to whole minutes below an hour, so waits read coarse
 *  rather than to the second. */
fun formatWaitShort(seconds: Int): String =
    when {
        // Unlike formatDuration, the input is not clamped. A negative value prints as given, for
        // example -5 gives "-5 sn".
        seconds < 60 -> "$seconds sn"
        // From an hour on, the result is exactly formatDuration's, which rounds up to whole
        // minutes too. For example, 3600 gives "1 sa".
        seconds >= 3600 -> formatDuration(seconds)
        else -> "${(seconds + 59) / 60} dk"
    }

/** Turkish, user-facing message for the failure receiver (an [ApiException] or any other). */
fun Throwable.userMessage(): String {
    // Any other throwable, including one that escaped executeRequest unconverted, gets this fixed
    // generic message.
    val e = this as? ApiException ?: return "Beklenmeyen bir hata oluştu."
    // Cooldown codes show the server's retryAfterSeconds (60 s when absent).
    val retry = e.retryAfterSeconds ?: 60
    // When several branches match the same code, the first one wins. Codes can share text, for
    // example ALREADY_HAS_FAMILY and FAMILY_ALREADY_OWNED. LOGIN_LOCKED, SIGNUP_CODE_RATE_LIMITED,
    // SHARE_TOO_SOON and SOCIAL_SHARE_LIMIT use retry, which defaults to 60.
    // FAMILY_CHAT_RATE_LIMITED defaults to 5 instead. INVITE_COOLDOWN shows a wait only when the
    // server sent one. INVALID_SOCIAL_HANDLE treats any platform detail other than "youtube",
    // including a missing one, as tiktok. SEAT_LOCKED_BY_LEVEL and the else branch prefer the
    // exception's own message.
    return when (e.code) {
        "VALIDATION_ERROR" -> "Bilgileri kontrol et."
        "INVALID_CREDENTIALS" -> "E-posta / telefon ya da şifre hatalı."
        "PHONE_TAKEN" -> "Bu telefon numarası zaten kayıtlı. Giriş yapmayı dene."
        "EMAIL_TAKEN" -> "Bu e-posta zaten kayıtlı. Giriş yapmayı dene."
        "LOGIN_LOCKED" -> "Çok fazla hatalı deneme. $retry sn sonra tekrar dene."
        "INVALID_ID_NUMBER" -> "Kimlik numarası geçersiz."
        "KYC_REQUIRED" -> "Bu işlem için önce kimliğini doğrula (Ben > Kimlik doğrulama)."
        "KYC_NOT_PENDING" -> "Bu kimlik başvurusu incelemede değil."
        "KYC_DISABLED" -> "Kimlik doğrulama şu an kapalı."
        "USER_BLOCKED" -> "Engelleme olduğu için bu işlem yapılamaz."
        "SELF_INVITE" -> "Kendi ajansına başvuramaz, kendini davet edemezsin."
        "TOO_MANY_REQUESTS" -> "Aynı anda en fazla 5 aileye başvurabilirsin."
        "FAMILY_NAME_TAKEN" -> "Bu aile adı alınmış."
        "ALREADY_IN_FAMILY" -> "Zaten bir ailedesin."
        "FAMILY_OWNER_ONLY" -> "Toplu mesajı yalnızca aile reisi gönderebilir."
        "NOT_IN_FAMILY" -> "Bir ailede değilsin."
        "KYC_PHONE_LOCKED" -> "Telefon numaran kayıtlı; değiştirmek için yöneticiye başvur."
        "AGENCY_DISABLED" -> "Ajans kurma ve ajansa başvuru şu an kapalı."
        "AGENCY_ALREADY_OWNED", "ALREADY_HAS_AGENCY", "AGENCY_EXISTS" -> "Zaten bir ajansın var."
        "OWN_PACKET" -> "Kendi paketini kapamazsın."
        "RATE_LIMITED" -> "Çok hızlısın, biraz bekle."
        "TASK_ALREADY_CLAIMED" -> "Bu görevin ödülünü aldın."
        "GRAB_LIMIT" -> "Bugünkü paket kapma sınırına ulaştın."
        "OKEY_STAKE_LOCKED" -> "Paylı el sürerken masa kapatılamaz. El bitince kapatabilirsin."
        "VAULT_NOT_OPEN" -> "Sandık henüz açılmadı, geri sayımı bekle."
        "VAULT_CLOSED" -> "Sandık kapandı, hediyeyi kaçırdın."
        "VAULT_SAME_DEVICE" -> "Sandığı atanla aynı cihazdan giriş yapan hesaplar sandıktan pay alamaz."
        "INVALID_VAULT_AMOUNT" -> "Bu tutarda Hediye Sandığı atılamaz."
        "SHARE_LIMIT" -> "Bugünkü paylaşım sınırına ulaştın."
        "GOLD_EXCHANGE_DISABLED" -> "Gold çevirme şu an kapalı."
        "ITEM_NOT_FOR_SALE" -> "Bu ürün bu para birimiyle satılmıyor."
        "INVALID_IBAN" -> "IBAN geçersiz."
        "KYC_ALREADY_VERIFIED" -> "Kimliğin zaten doğrulanmış."
        "WALLET_FROZEN" -> "Cüzdanın geçici olarak donduruldu."
        "ALREADY_HAS_FAMILY" -> "Zaten bir ailen var."
        "FAMILY_FULL" -> "Aile dolu."
        "FAMILY_ALREADY_OWNED" -> "Zaten bir ailen var."
        "NOT_IN_CP" -> "CP'n yok."
        "ALREADY_IN_CP" -> "Zaten bir CP'n var."
        "REQUEST_ALREADY_PENDING" -> "Bekleyen bir başvurun zaten var."
        "APPLY_PENDING_ELSEWHERE" -> "Başka bir ajansa bekleyen başvurun var; önce onu iptal et."
        "AGENCY_OWNER_CANNOT_JOIN" -> "Ajans sahibi başka ajansa katılamaz."
        "PARTNER_IN_CP" -> "Bu kişinin zaten bir CP'si var."
        "NOT_IN_AGENCY" -> "Bir ajansa üye değilsin."
        "ALREADY_IN_AGENCY" -> "Zaten bir ajanstasın; önce ayrılman gerekir."
        "INVITE_COOLDOWN" -> e.retryAfterSeconds?.let { "Takipçilerini saatte bir davet edebilirsin. ${formatWaitShort(retry)} sonra tekrar dene." } ?: "Takipçilerini saatte bir davet edebilirsin."
        "AGENCY_NOT_ACTIVE" -> "Bu ajans şu an üye kabul etmiyor."
        "AGENCY_CLOSED" -> "Bu ajans şu an üye kabul etmiyor."
        "LEVEL_NOT_LOWER" -> "Yeni seviye mevcut seviyeden yüksek olamaz; yalnızca düşürme yapılır."
        "MAX_HOSTS_BELOW_MEMBERS" -> "Kontenjan mevcut yayıncı sayısının altına inemez."
        "AGENCY_FULL" -> "Ajansın yayıncı kontenjanı dolu."
        "MODERATOR_LIMIT" -> "Bir odada en fazla 20 oda yetkilisi olabilir."
        "INVALID_SHARE_CONFIG" -> "Üye komisyonu ajans oranını aşamaz."
        "DEALER_IN_AGENCY" -> "Bu kişi bir ajansın yayıncısı; bayi yapmadan önce ajanstan çıkarılmalı."
        "AGENCY_CODE_TAKEN" -> "Bu ajans kodu alınmış."
        "FAMILY_TAG_TAKEN" -> "Bu aile etiketi alınmış."
        "SIGNUP_CODE_INVALID" -> "Kod hatalı ya da süresi dolmuş."
        "SIGNUP_CODE_TOO_MANY_ATTEMPTS" -> "Çok fazla hatalı deneme; bu kod artık geçersiz. Bekleme süresi dolunca yeni kod isteyebilirsin."
        "SIGNUP_CODE_RATE_LIMITED" -> "Yeni kodu ${formatWaitShort(retry)} sonra isteyebilirsin."
        "MAIL_DAILY_LIMIT_REACHED" -> "Bugünlük kod gönderimi doldu, yarın tekrar dene."
        "EMULATOR_LOGIN_DISABLED" -> "Emülatörden giriş şu an kapalı. Telefonundan giriş yap."
        "GUEST_LOGIN_DISABLED" -> "Misafir girişi şu an kapalı."
        "DEVICE_BANNED" -> "Bu cihaz kurallara aykırılık nedeniyle engellendi."
        "DEVICE_SIGNUP_LIMIT" -> "Bu cihazdan en fazla 2 hesap açılabilir."
        "GUEST_IP_LIMIT" -> "Bu ağdan en fazla 2 misafir girebilir. Devam etmek için üye ol."
        "PACKET_SEND_LIMIT" -> "Bugünkü Hediye Sandığı / paket gönderme sınırına ulaştın."
        "SHARE_TOO_SOON" -> "Bu odayı az önce paylaştın. ${formatWaitShort(retry)} sonra tekrar paylaşabilirsin."
        "SOCIAL_SHARE_LIMIT" -> "Bugün hesabını paylaşma hakkın doldu. ${formatWaitShort(retry)} sonra tekrar dene."
        "FAMILY_CHAT_RATE_LIMITED" -> "Çok hızlı yazıyorsun. ${formatWaitShort(e.retryAfterSeconds ?: 5)} sonra tekrar dene."
        "WITHDRAWALS_DISABLED" -> "Gold çekimi şu an kapalı. Gold'unu Cüzdan'da elmasa çevirebilirsin."
        "WITHDRAWALS_NOT_CONFIGURED", "RATE_UNAVAILABLE" -> "Gold çekimi şu an yapılamıyor, daha sonra dene."
        "WITHDRAW_BLOCKED" -> "Hesabında çekim kısıtlaması var, destekle iletişime geç."
        "DEALER_TRANSFER_DISABLED" -> "Bayiye gold aktarma şu an kapalı. Gold'unu Cüzdan'da elmasa çevirebilirsin."
        "SUPPORT_LIMIT" -> "Bugün yönetime en fazla 5 mesaj gönderebilirsin. Yarın tekrar dene."
        "CALL_NOT_ALLOWED" -> "Bu kişi sesli arama kabul etmiyor"
        "APPLICATION_ALREADY_PENDING", "APPLICATION_PENDING", "APPLICATION_EXISTS" -> "Bu türde bekleyen bir başvurun zaten var."
        "IBAN_REQUIRED" -> "Önce kimlik doğrulama ekranından IBAN ekle."
        "WITHDRAW_COOLDOWN" -> "Yeni çekim için bekleme süresi dolmadı."
        "WITHDRAW_AMOUNT_OUT_OF_RANGE" -> "Çekim tutarı alt/üst sınırın dışında."
        "KYC_NOT_FOUND" -> "Kimlik kaydı bulunamadı."
        "INVALID_METHOD" -> "Ödeme yalnızca banka hesabına (IBAN) ödenir."
        "REQUEST_NOT_PENDING", "APPLICATION_NOT_PENDING" -> "Bu başvuru zaten sonuçlanmış."
        "WITHDRAWAL_IN_PROGRESS" -> "Sonuçlanmamış bir çekim talebin var."
        "WITHDRAWAL_NOT_OPEN" -> "Bu talep kapanmış."
        "WITHDRAWAL_NOT_SUBMITTED" -> "Bu talep onay beklemiyor."
        "WITHDRAWAL_NOT_CANCELLABLE" -> "Bu talep artık iptal edilemez."
        "DAILY_REWARD_CAP" -> "Bugünkü günlük ödül sınırına ulaştın."
        "JETONS_ALREADY_CLAIMED" -> "Bugünkü JeToNs'unu zaten aldın. Yarın tekrar gel."
        "JETONS_GUEST" -> "Günlük JeToNs için üye olman gerekiyor."
        "JETONS_DISABLED" -> "JeToNs şu an kapalı."
        "SEAT_LOCKED_BY_LEVEL" -> e.message ?: "Bu koltuk oda seviyesi yükselince açılır."
        "MESSAGING_UNAVAILABLE" -> "Kod şu an gönderilemiyor, biraz sonra dene."
        "AGE_VERIFICATION_REQUIRED", "AGE_RESTRICTED" -> "Bu özellik 18 yaş ve üzeri içindir."
        "SIGNUP_VERIFICATION_UNAVAILABLE" -> "Kod şu an gönderilemiyor, biraz sonra dene."
        "EMAIL_LOCKED" -> "Hesabında zaten bir e-posta var."
        "PASSWORD_RESET_NOT_CONFIGURED" -> "Bu yolla şifre sıfırlama şu an yapılamıyor; hesabına bağlı diğer yolu (e-posta ya da telefon) dene."
        "FOUR_EYES_REQUIRED" -> "Onaylayan kişi ödemeyi işaretleyemez; başka bir yetkili gerekli (dört göz kuralı)."
        "INVALID_UPLOAD", "UPLOAD_NOT_FOUND", "UPLOAD_NOT_OWNED" -> "Fotoğraf yüklemesi geçersiz; yeniden yükleyip dene."
        "UPLOAD_EXPIRED", "UPLOAD_NOT_RECEIVED" -> "Yükleme tamamlanamadı; tekrar dene."
        "UNSUPPORTED_FILE_TYPE" -> "Bu dosya türü desteklenmiyor."
        "FILE_TOO_LARGE" -> "Dosya çok büyük; daha kısa bir video ya da daha küçük bir görsel dene."
        "FILE_CONTENT_MISMATCH" -> "Dosya bozuk görünüyor; tekrar dene."
        "STORAGE_UNAVAILABLE" -> "Sunucu dosyayı şu an kaydedemedi; biraz sonra tekrar dene."
        "SESSION_NOT_LIVE" -> "Yayın şu an kapalı."
        "NOT_IN_ROOM" -> "Bunun için yayındaki odada olmalısın."
        "SOCIAL_NOT_SET" -> "Önce profiline bu hesabı ekle (Ayarlar › Profili düzenle)."
        "INVISIBLE_MODE" -> "Görünmez moddasın. Yazmak ve mikrofona çıkmak için Ben › Görünür ol"
        "PACKET_EMPTY" -> "Elmaslar bitti, geç kaldın."
        "PK_NOT_LIVE" -> "PK için yayında olmalısın."
        "CP_EXPIRED" -> "Teklifin süresi dolmuş, elmaslar iade edildi."
        "FAMILY_ASSISTANT_LIMIT" -> "En fazla 10 asistan atanabilir"
        "SOCIAL_LINKS_DISABLED" -> "TikTok / YouTube hesap paylaşımı şu an kapalı."
        "UPLOAD_RATE_LIMITED" -> "Çok fazla yükleme yaptın; biraz sonra tekrar dene."
        "GUEST_NOT_ALLOWED" -> "Bunun için üye olmalısın."
        "INVALID_IMAGE" -> "Görsel yüklenemedi, tekrar dene."
        "INVALID_PHONE" -> "Telefon numarası geçersiz."
        "INVALID_VIDEO" -> "Video yüklemesi geçersiz; videoyu yeniden seçip dene."
        "DEALER_CANNOT_JOIN" -> "Coin bayileri ajansa katılamaz."
        "MOMENT_VIDEO_DISABLED" -> "Video paylaşımı şu an kapalı."
        "USER_MUTED" -> "Susturulduğun için şu an yazamazsın."
        "FAMILY_APPLICATION_REQUIRED" -> "Aile kurmak için Ben > Aile kur bölümünden başvuru yap; yönetim onaylayınca aile kurulur."
        "FAMILY_CLOSED" -> "Bu aile yönetim tarafından kapatıldı; şu an bu işlem yapılamaz."
        "OKEY_TABLE_OPEN" -> "Önce Okey masasını kapat (Oda araçları → \uD83C\uDC04 Okey masası → Masayı kapat)."
        "IBAN_LOCKED" -> "IBAN kayıtlı; değiştirmek için yöneticiye başvur."
        "WITHDRAWAL_NOT_APPROVED" -> "Ödendi işaretlemeden önce talep onaylanmalı."
        "MOMENT_VIDEO_DAILY_LIMIT" -> "Bugünkü video paylaşma hakkın doldu. Yarın tekrar dene."
        "SIGNUP_CODE_REQUIRED" -> "Telefonuna ya da e-postana gelen kodu gir."
        "CP_PROPOSAL_PENDING" -> "Yanıt bekleyen bir CP teklifin var."
        "ALREADY_CHECKED_IN" -> "Bugünün girişini zaten aldın."
        "RECEIVER_WALLET_FROZEN" -> "Yayıncı Hediye Alımını Kapattı"
        "PK_TARGET_NOT_LIVE" -> "Karşı taraf şu an yayında değil."
        "INSUFFICIENT_FUNDS" -> "Yeterli elmasın yok."
        "PK_BUSY" -> "Sen ya da karşı taraf başka bir PK'dasınız."
        "INVALID_SOCIAL_HANDLE" ->
            SocialUsernameRules.usernameRequirement(if (errorDetail("platform") != "youtube") "tiktok" else "youtube")
        "REQUEST_EXPIRED" -> "Başvurunun süresi dolmuş."
        "REWARDS_VERIFICATION_REQUIRED" -> "Günlük ödüller için kimliğini doğrula."
        "TASK_NOT_COMPLETED" -> "Görev henüz tamamlanmadı."
        "INVALID_CARD_COLOR" -> "Geçersiz oda rengi."
        "NO_DEVICE_KNOWN" -> "Bu kullanıcının kayıtlı cihazı yok (eski sürümle giriş yapmış olabilir)."
        "INVALID_ACCOUNT" -> "Hesap bilgisini (IBAN) kontrol et."
        "OKEY_STAKE_PLAYER" -> "Paylı el sürerken masadaki oyuncu odadan atılamaz. El bitince atabilirsin."
        "NOT_FOUND" -> "Bulunamadı."
        "INVALID_PASSWORD" -> "Şifre hatalı."
        "FAMILY_MESSAGE_LIMIT" -> "Bugünkü aile mesajı sınırına ulaştın."
        "ALREADY_GRABBED" -> "Bu paketi zaten kaptın."
        "CP_NOT_ALLOWED" -> "Bu kişiye şu an CP teklifi gönderilemiyor."
        "AGENCY_NOT_FOUND" -> "Bu ID ile ajans bulunamadı."
        "USER_NOT_ACTIVE" -> "Hesabın şu an işlem yapamıyor."
        "VIDEO_TOO_LONG" -> "Video en fazla 7 saniye olabilir."
        "CP_NOT_PENDING" -> "Bu teklif zaten sonuçlanmış."
        "NOT_SEATED" -> "Önce bir koltuğa otur."
        "OWNER_MUST_TRANSFER" -> "Ayrılmadan önce reisliği başka birine devret."
        "ALREADY_SHARED" -> "Bu durumu takipçilerinle zaten paylaştın."
        "FAMILY_CREATE_DISABLED" -> "Aile kurma şu an kapalı."
        "DM_NOT_ALLOWED" -> "Bu kişi şu an mesaj almıyor."
        else -> e.message ?: "Bir hata oluştu."
    }
}
