/*
 * Turns server notification records into display text, icons and action flags, and draws the
 * notifications screen along with several standalone Compose pieces: a YouTube player, a priced
 * on/off card, a selection bottom sheet, an okey rack frame, and text wrappers that translate
 * Turkish source strings. notificationMessage, notificationIcon and hasNotificationAction each
 * branch on the same kind string. A new kind therefore needs a case in each, or it falls back to
 * the generic text, the bell icon and no action. Payload reads go through jsonString/jsonLong or
 * the catching dtoString/dtoLong. Alongside sit small math and bit-packing helpers, a suspend
 * bridge for a play-services Task, and key-event handling for Android versions below API 28.
 */
@file:JvmName("NotificationUiKt")
@file:JvmMultifileClass

package app.notifications

import app.login.invokeComposable
import androidx.compose.runtime.Composer
import android.os.Build
import android.util.SparseArray
import android.view.DragEvent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SportsMma
import androidx.compose.material.icons.filled.TrendingUp
import androidx.compose.material.icons.outlined.NotificationsNone
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.rows.OkeyRackContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Paid
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material.icons.filled.VolunteerActivism
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import com.google.android.gms.tasks.Task
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pelvalin.app.AppState
import com.pelvalin.app.R
import com.pelvalin.app.data.net.NotificationDto
import com.pelvalin.app.data.net.OkeyColorNum
import app.palette.AppColors
import app.feature.EmptyState
import app.feature.LoadingIndicator
import app.feature.formatGroupedNumber
import app.dealer.formatAmount
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import app.resources.Translations
import app.chat.InviteColors
import app.chat.InviteTopBar
import app.chat.inviteBackground
import app.nav.AppNavigator
import app.components.TopBar
import app.notification.ui.NotificationRow
import app.notification.ui.NotificationsViewModel
import app.earn.loadSelection
import app.earn.sendSelection

var nextId: Int = 0
var enabled: Boolean = false
var dispatchUnhandledKeyEvent: Method? = null

/**
 * Maps an integer code to a display name. The when branches are independent, so their order does
 * not matter, and any code outside 1 to 5, such as 0 or 6, yields "Invalid".
 */
fun overflowName(value: Int): String =
    when (value) {
        1 -> "Clip"
        2 -> "Ellipsis"
        5 -> "MiddleEllipsis"
        3 -> "Visible"
        4 -> "StartEllipsis"
        else -> "Invalid"
    }

/**
 * Only an alpha of exactly 1.0 returns the same modifier with no layer added. Any other value,
 * even 0.999, adds a clipping graphics layer.
 */
fun Modifier.withAlpha(alpha: Float): Modifier =
    if (alpha != 1.0f) graphicsLayer(alpha = alpha, clip = true) else this

fun equalInts(a: Int, b: Int): Boolean = a == b

/**
 * Linear interpolation written as fraction·stop + (1−fraction)·start, so fraction 0 gives start
 * and 1 gives stop. Example: lerp(10, 20, 0.25) = 5 + 7.5 = 12.5. Fractions outside 0..1
 * extrapolate rather than clamp.
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float =
    fraction * stop + (1 - fraction) * start

/**
 * The difference is scaled in Double and rounded with Math.round, which rounds halves upward.
 * Start 0, stop 3, fraction 0.5 gives round(1.5) = 2; start 3, stop 0, fraction 0.5 gives 3 +
 * round(-1.5) = 3 − 1 = 2. The Long from Math.round is narrowed with toInt, and fraction comes
 * first here, unlike in lerp.
 */
fun lerpInt(fraction: Float, start: Int, stop: Int): Int =
    start + Math.round((stop - start).toDouble() * fraction).toInt()

/** Packs two floats into one long: [x] in the high 32 bits, [y] in the low 32 bits. */
fun packFloats(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/** Halves both floats of a value packed by [packFloats]. */
fun halve(packed: Long): Long {
    // The shift is arithmetic, but toInt keeps only the low 32 bits of the shifted value, so the
    // sign-extended upper bits do not affect x.
    val x = Float.fromBits((packed shr 32).toInt()) / 2.0f
    // The mask isolates the low 32 bits as y before the Int conversion. For example,
    // packFloats(4f, -2f) halves to the pair (2f, -1f).
    val y = Float.fromBits((packed and 0xffffffffL).toInt()) / 2.0f
    // Repacks with the same layout as packFloats. Masking y's bits after toLong stops a negative
    // y's sign extension from overwriting x in the high half.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

/** Approximate cube root: a bit-level first guess refined by two Newton steps. */
fun cubeRoot(value: Float): Float {
    // The first guess comes from integer arithmetic on the raw float bits and is only approximate.
    // The two Newton steps below refine it but do not make the result exact.
    val guess = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
    // One Newton step for x³ = value, x − (x³ − value)/(3x²), rewritten as x − (x − value/x²)/3. A
    // guess of 3 for value 27 stays 3, since 27/9 = 3.
    val refined = guess - (guess - value / (guess * guess)) * 0.33333334f
    return refined - (refined - value / (refined * refined)) * 0.33333334f
}

/**
 * Each edge is rounded on its own with Math.round, halves up: left 0.5 becomes 1 and right 10.4
 * becomes 10. The integer width can therefore differ from the float width by one.
 */
fun Rect.toIntRect(): IntRect =
    IntRect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom))

/**
 * Throws NullPointerException carrying message only when value is null; any other value returns
 * normally.
 */
fun throwIfNull(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

/**
 * Returns the task's result or throws its exception, suspending until completion when needed. A
 * cancelled task surfaces to the caller as a CancellationException.
 */
suspend fun <T> Task<T>.awaitResult(): T {
    // Fast path: an already finished task is read directly with no listener registered. The
    // exception check comes before isCanceled, so a task reporting both throws its exception.
    if (isComplete) {
        val exception = exception
        if (exception != null) {
            throw exception
        }
        if (isCanceled) {
            throw CancellationException("Task $this was cancelled normally.")
        }
        return result
    }
    // Runnable::run makes the listener execute directly on whichever thread completes the task,
    // and the coroutine is resumed from there. Cancelling the waiting coroutine leaves the Task
    // itself untouched.
    return suspendCancellableCoroutine { continuation ->
        addOnCompleteListener(Runnable::run) { task ->
            val error = task.exception
            when {
                error != null -> continuation.resumeWith(Result.failure(error))
                // A cancelled task cancels the continuation, so the caller resumes with
                // CancellationException instead of a value.
                task.isCanceled -> continuation.cancel()
                else -> continuation.resumeWith(Result.success(task.result))
            }
        }
    }
}

/** Pre-API 28 handling of a key event that no view consumed; true when a view had captured its key. */
fun dispatchUnhandledKey(view: View, keyEvent: KeyEvent): Boolean {
    var handled = false
    // On API 28 and above nothing below runs and the result stays false.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        // One manager per view is created lazily and kept in the view's tag under
        // tag_unhandled_key_event_manager, so its state persists across calls for that view.
        val manager = view.getTag(R.id.tag_unhandled_key_event_manager) as UnhandledKeyEventManager?
            ?: UnhandledKeyEventManager().also {
                view.setTag(R.id.tag_unhandled_key_event_manager, it)
            }

        // The same event is handled only once
        val last = manager.lastKeyEvent
        // Identity comparison against the weakly held last event: a repeat call with the same
        // KeyEvent object returns false without touching the captured keys. The WeakReference lets
        // the event be collected.
        if (last == null || last.get() !== keyEvent) {
            manager.lastKeyEvent = WeakReference(keyEvent)
            if (manager.capturedKeys == null) {
                manager.capturedKeys = SparseArray<WeakReference<View>>()
            }
            val capturedKeys = manager.capturedKeys!!
            var reference: WeakReference<View>? = null
            // On key up, the captured entry for that key code is removed while being read, so the
            // up event ends the capture. Other actions only look it up and leave it in place.
            if (keyEvent.action == KeyEvent.ACTION_UP) {
                val index = capturedKeys.indexOfKey(keyEvent.keyCode)
                if (index >= 0) {
                    reference = capturedKeys.valueAt(index)
                    capturedKeys.removeAt(index)
                }
            }
            // Fallback lookup for non-up events, or for an up event whose key had no entry. After
            // the removal above, this finds nothing for that code.
            if (reference == null) {
                reference = capturedKeys.get(keyEvent.keyCode)
            }
            if (reference != null) {
                val target = reference.get()
                if (target != null && target.isAttachedToWindow) {
                    val listeners = target.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                    if (listeners != null) {
                        val lastIndex = listeners.size - 1
                        if (lastIndex >= 0) {
                            listeners[lastIndex]!!
                            throw ClassCastException()
                        }
                    }
                }
                // Any captured entry counts as handled, even when its weakly held view has been
                // collected or is detached from its window.
                handled = true
            }
        }
    }
    return handled
}

/** Walks the items and returns at the first one whose checked field presence differs from the earlier ones. */
fun validateItems(
    childOrNull: String?,
    nextId: Int,
    items: Iterable<*>,
    mode: Int,
) {
    // Nothing is checked when childOrNull is null or nextId is 1. The nextId parameter shadows the
    // top-level nextId of the same name.
    if (childOrNull == null) {
        return
    }

    if (nextId == 1) {
        return
    }

    // 0: nothing seen yet, 1: values present, 2: values missing
    var seen = 0
    // Each element is cast to ItemFields as it is reached, so an element of another type throws
    // ClassCastException at that point.
    for (entry in items) {
        // Elements that are not ItemFields throw ClassCastException.
        val item = entry as ItemFields
        // mode 1 checks field a; every other mode checks b.
        val value = if (mode == 1) item.a else item.b
        // Example with mode 1 and a values present, present, null: seen goes 1, 1, then the null
        // meets seen 1 and the walk returns at the third item. An empty iterable returns with seen
        // still 0.
        if (value == null) {
            if (seen == 1) return
            seen = 2
        } else {
            if (seen == 2) return
            seen = 1
        }
    }
}

/** Position of a drag event packed as two floats (x high, y low). */
fun DragAndDropEvent.dragPosition(): Long {
    // Reads the position from the platform DragEvent and packs it with the same layout as
    // packFloats, x in the high word and y in the low word.
    val event: DragEvent = toAndroidDragEvent()
    val x = event.x
    val y = event.y
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

/**
 * Builds the Turkish display text for one notification by switching on kind. Payload fields fill
 * the text, and each missing field has its own fallback, often blank, so a missing value leaves a
 * gap rather than failing. Unknown kinds get a generic line.
 */
fun notificationMessage(n: NotificationDto): String {
    // Actor display name, with a generic fallback word when the actor or its name is null. Most
    // branches use it.
    val who = n.actor?.displayName ?: "Biri"
    // Suffix for grouped notifications: count 3 adds a phrase naming 2 others, while count 1 or 0
    // adds nothing.
    val more = if (n.count > 1) " ve ${n.count - 1} kişi daha" else ""
    return when (n.kind) {
        "follow" -> "$who$more seni takip etmeye başladı"
        "follow_share" -> buildString {
            // jsonString returns a primitive's content, so both a JSON boolean true and the string
            // "true" match the live check below.
            if (n.payload.jsonString("target") == "room") {
                append(
                    if (n.payload.jsonString("live") == "true") "🔴 $who yayın açtı" else "$who seni odaya çağırıyor",
                )
                n.payload.jsonString("roomTitle")?.takeIf { it.isNotBlank() }?.let { append(": $it") }
            } else {
                append("$who bir durum paylaştı")
                n.payload.jsonString("preview")?.takeIf { it.isNotBlank() }?.let { append(": “$it”") }
            }
            // This share-count suffix uses the full count, unlike the more suffix, which uses
            // count − 1.
            if (n.count > 1) append(" · ${n.count} paylaşım")
        }
        "dm" -> "$who sana mesaj gönderdi"
        "pk_invite" -> "$who seni PK savaşına davet etti"
        "moment" -> when (n.payload.jsonString("action")) {
            "gift" -> if (n.count > 1)
                "$who durumuna 🎁 ${n.count} kez hediye gönderdi" + (n.payload.jsonLong("totalDiamond")?.let { " · 💎 ${formatGroupedNumber(it)}" } ?: "")
            else "$who durumuna 🎁 ${n.payload.jsonString("giftNameTr") ?: "hediye"} gönderdi"
            "comment" -> "$who durumuna yorum yaptı"
            else -> "$who$more durumunu beğendi"
        }
        "profile_view" -> "👀 $who" +
            if (n.payload.jsonString("target") == "moment") " Durumunuza Baktı" else " Profilinize Baktı"
        "tarzland_ready" -> "🌳 $who ağacını suladı: ağacın hasada hazır"
        "tarzland_ask" -> "💧 $who ağacı için senden su istiyor"
        "gift_clawback" -> "\u21A9\uFE0F İade edilen bir ödemeyle gönderilmiş hediyelerin ${n.payload.jsonString("gold") ?: ""} goldu kazancından geri alındı"
        "risk_alert" -> {
            // This who shadows the outer one: the payload's displayName wins, and the actor-based
            // name is the fallback.
            val who = n.payload.jsonString("displayName") ?: who
            val txt = n.payload.jsonString("text") ?: ""
            "🚩 Şüpheli hareket: $who — $txt"
        }
        "refund_alert" -> {
            val name = n.payload.jsonString("displayName") ?: who
            val userId = n.payload.jsonString("userId") ?: ""
            val amount = n.payload.jsonString("amount") ?: ""
            val currency = n.payload.jsonString("currency") ?: ""
            val receivers = n.payload.jsonString("receivers") ?: "0"
            val goldTaken = n.payload.jsonString("goldTaken") ?: "0"
            "\u26A0\uFE0F Google Play iadesi: $name (ID $userId) $amount $currency · $receivers kişiden $goldTaken gold geri alındı"
        }
        "bond_level" -> {
            // A missing or non-numeric level leaves the number blank; for example, level "abc"
            // gives null and nothing before the period.
            val lvl = n.payload.jsonLong("level")
            "💞 $who ile bağınız ${lvl ?: ""}. seviyeye çıktı"
        }
        "bond_fading" -> "💔 $who ile bağınız zayıflıyor. Ağacını sula ya da hediye gönder"
        "diamond_received" -> "💎 $who sana ${formatGroupedNumber(n.payload.jsonLong("amount") ?: 0L)} elmas gönderdi"
        "cosmetic_prize" ->
            "🎁 ${if (n.payload.jsonString("source") == "league") "Haftalık ligde" else "Okey yarışında"} ${n.payload.jsonLong("rank") ?: ""}. oldun! ${n.payload.jsonString("itemName") ?: "Çerçeve"} · ${n.payload.jsonLong("days") ?: 0L} gün kazandın"
        "okey_race_reminder" ->
            "⏳ Okey yarışında ${n.payload.jsonLong("rank") ?: ""}. sıradasın, bitmesine ${n.payload.jsonLong("minutes") ?: 0L} dakika kaldı"
        "gold_received" -> "\uD83E\uDE99 $who sana ${formatGroupedNumber(n.payload.jsonLong("amount") ?: 0L)} gold aktardı"
        "streak_reminder" -> "🔥 ${n.payload.jsonLong("run") ?: ""} günlük giriş serin bu gece sıfırlanacak. Günlük hediyeni al"
        "level_up" -> {
            // levelKind is read first and kind is the fallback key. "host", "user" and any other
            // value produce three different texts.
            val kind = n.payload.jsonString("levelKind") ?: n.payload.jsonString("kind")
            val num = n.payload.jsonLong("level")
            when (kind) {
                "host" -> "Tebrikler! Refah seviyen ${num ?: ""} oldu 🎉"
                "user" -> "Tebrikler! Popülerlik seviyen ${num ?: ""} oldu 🎉"
                else -> "Tebrikler! Seviye ${num ?: ""} oldun 🎉"
            }
        }
        "league_result" -> {
            // rank is either a Long or an empty String, so the template prints whichever is
            // present. A jetons value of 0 or a missing jetons drops the reward clause.
            val rank = n.payload.jsonLong("rank") ?: ""
            val jetons = n.payload.jsonLong("jetons") ?: 0L
            // "up" or "down" appends a sentence; any other value appends nothing.
            val move = when (n.payload.jsonString("move")) { "up" -> ". Üst kümeye çıktın!"; "down" -> ". Alt kümeye düştün."; else -> "" }
            "🏅 Haftalık ligde $rank. oldun" + (if (jetons > 0) ", ${formatGroupedNumber(jetons)} JeToNs kazandın" else "") + move
        }
        "okey_race_prize" ->
            "\uD83C\uDC04 Okey yarışında ${n.payload.jsonLong("rank") ?: ""}. oldun! ${formatGroupedNumber(n.payload.jsonLong("jetons") ?: 0L)} JeToNs kazandın"

        "room_rank_prize" ->
            "🏆 Odan 6 saatlik sıralamada ${n.payload.jsonLong("rank") ?: ""}. oldu! Kasadan ${formatGroupedNumber(n.payload.jsonLong("amountGold") ?: 0L)} altın kazandın"

        "room_invite" ->
            "$who seni odaya davet etti" + (n.payload.jsonString("title")?.takeIf { it.isNotBlank() }?.let { ": $it" } ?: "")
        "cp" -> when (n.payload.jsonString("action")) {
            "proposed" -> "$who sana CP teklif etti 💍"
            "accepted" -> "$who CP teklifini kabul etti 💞"
            else -> "$who CP teklifini reddetti"
        }
        "application" ->
            buildString {
                // Only kind "agency" selects the agency label; every other value, including a
                // missing one, gets the family label.
                val label = if (n.payload.jsonString("kind") == "agency") "Ajans" else "Aile"
                val nm = n.payload.jsonString("name")?.let { " ($it)" }.orEmpty()
                when (n.payload.jsonString("status")) {
                    "approved" -> append("✅ $label kurma başvurun onaylandı$nm")
                    "rejected" -> {
                        append("❌ $label kurma başvurun reddedildi$nm")
                        n.payload.jsonString("reason")?.let { append(": $it") }
                    }
                    else -> append("📝 $label kurma başvurun alındı$nm")
                }
            }
        "family" ->
            if (n.payload.jsonString("action") == "kicked") "Aileden çıkarıldın" else "Aile başvurun kabul edildi"
        "family_message" -> buildString {
            append(
                when (n.payload.jsonString("action")) {
                    "closed" -> "🔒 Aile kapatıldı"
                    "reopened" -> "🔓 Aile yeniden açıldı"
                    else -> "👪 Aile mesajı"
                },
            )
            n.payload.jsonString("familyName")?.takeIf { it.isNotBlank() }?.let { append(" · $it") }
            n.payload.jsonString("text")?.takeIf { it.isNotBlank() }?.let { append(": $it") }
            if (n.count > 1) append(" (${n.count} mesaj)")
        }
        "agency" -> buildString {
            // A blank agency name is treated like a missing one, and a blank reason likewise adds
            // no suffix.
            val agency = n.payload.jsonString("agencyName")?.takeIf { it.isNotBlank() }
            val suffix = n.payload.jsonString("reason")?.takeIf { it.isNotBlank() }?.let { ": $it" }.orEmpty()
            when (n.payload.jsonString("action")) {
                "created" -> append(
                    "🏢 Yönetim senin adına ajans kurdu${agency?.let { ": $it" }.orEmpty()}" +
                        n.payload.jsonString("agencyCode")?.let { " (ID: ${it.uppercase()})" }.orEmpty(),
                )
                "closed" -> append("🏢 ${agency?.plus(" ajansı") ?: "Ajansın"} kapatıldı$suffix")
                "reopened" -> append("✅ ${agency?.plus(" ajansı") ?: "Ajansın"} yeniden açıldı")
                "applied" -> append("📝 ${n.actor?.displayName ?: (n.payload.jsonString("displayName") ?: "Bir yayıncı")} ${agency?.plus(" ajansına") ?: "ajansına"} katılmak için başvurdu")
                "rejected" -> append("❌ Ajans başvurun reddedildi$suffix")
                else -> append("🏢 Ajans bildirimi${agency?.let { ": $it" }.orEmpty()}")
            }
        }
        "kyc" -> if (n.payload.jsonString("event") == "contact_updated") {
            "Kimlik bilgilerin (telefon / IBAN) yönetici tarafından güncellendi"
        } else {
            "Kimlik doğrulaman: ${n.payload.jsonString("status").statusLabel()}"
        }
        "kyc_request" ->
            "\uD83E\uDEAA Yeni kimlik başvurusu: ${n.payload.jsonString("displayName") ?: who}"
        "withdrawal" ->
            "Gold çekim talebin güncellendi: ${n.payload.jsonString("status").statusLabel()}"
        "withdrawal_request" ->
            buildString {
                append("💸 Yeni gold çekim talebi: ${n.payload.jsonString("displayName") ?: who}")
                n.payload.jsonString("fiatAmount")?.let {
                    append(" · ${formatAmount(it, n.payload.jsonString("fiatCurrency") ?: "USD")}")
                }
            }
        "gift" -> {
            // The presence of store, whatever its value, selects the store-item text. Otherwise
            // the grouped gift text is built with count and an optional diamond total.
            val store = n.payload.jsonString("store")
            if (store != null) {
                // store item sent as a gift
                val name = n.payload.jsonString("itemName") ?: "bir ürün"
                "🎁 $who sana $name hediye etti" + n.payload.jsonString("days")?.let { " ($it gün)" }.orEmpty()
            } else {
                buildString {
                    append("$who sana ")
                    append(if (n.count > 1) "${n.count} hediye" else "hediye")
                    append(" gönderdi")
                    n.payload.jsonLong("totalDiamond")?.let { append(" · 💎 ${formatGroupedNumber(it)}") }
                }
            }
        }
        "announcement" ->
            "📣 Tarz Live: ${n.payload.jsonString("text") ?: ""}"
        else -> "🔔 Yeni bildirim"
    }
}

/**
 * longOrNull parses the primitive's content, so both 42 and "42" yield 42, while "4.2" or a
 * missing key yields null. jsonPrimitive throws IllegalArgumentException when the key holds an
 * object or array, and nothing here catches it, unlike dtoLong.
 */
fun JsonObject.jsonLong(key: String): Long? =
    this[key]?.jsonPrimitive?.longOrNull

/**
 * contentOrNull gives null for JSON null and the text otherwise, including the text of numbers and
 * booleans. An object or array under the key throws, as in jsonLong.
 */
fun JsonObject.jsonString(key: String): String? =
    this[key]?.jsonPrimitive?.contentOrNull

/** User-facing status label for KYC / withdrawal transitions. */
fun String?.statusLabel(): String = when (this) {
    "verified", "approved" -> "onaylandı"
    "pending" -> "inceleniyor"
    "rejected" -> "reddedildi"
    "paid" -> "ödendi"
    else -> this ?: "güncellendi"
}

/** Icon and gradient colors shown for a notification kind. */
fun notificationIcon(kind: String): Pair<ImageVector, List<Color>> = when (kind) {
    "level_up" -> Icons.Filled.TrendingUp to listOf(AppColors.palette().gold, Color(0xFFFF9F43))
    "follow_share" -> Icons.Filled.Share to listOf(AppColors.palette().accent, AppColors.primary())
    "withdrawal" -> Icons.Filled.AccountBalanceWallet to listOf(AppColors.positive, Color(0xFF1FA67A))
    "family_message" -> Icons.Filled.Groups to listOf(AppColors.secondary(), AppColors.palette().accent)
    "pk_invite" -> Icons.Filled.SportsMma to listOf(AppColors.highlight(), AppColors.primary())
    "withdrawal_request" -> Icons.Filled.Paid to listOf(AppColors.palette().gold, Color(0xFFFF9F43))
    "agency" -> Icons.Filled.Groups to listOf(AppColors.secondary(), AppColors.palette().gold)
    "diamond_received" -> Icons.Filled.Paid to listOf(AppColors.palette().accent, AppColors.secondary())
    "follow" -> Icons.Filled.Person to listOf(AppColors.palette().accent, AppColors.secondary())
    "moment" -> Icons.Filled.Favorite to listOf(AppColors.primary(), AppColors.palette().accent)
    "kyc_request" -> Icons.Filled.VerifiedUser to listOf(AppColors.palette().accent, AppColors.secondary())
    "cosmetic_prize" -> Icons.Filled.EmojiEvents to listOf(AppColors.palette().gold, Color(0xFFFF9F43))
    "cp" -> Icons.Filled.VolunteerActivism to listOf(AppColors.primary(), AppColors.highlight())
    "kyc" -> Icons.Filled.Verified to listOf(AppColors.positive, AppColors.palette().accent)
    "gift" -> Icons.Filled.Favorite to listOf(AppColors.primary(), AppColors.secondary())
    "okey_race_prize" -> Icons.Filled.EmojiEvents to listOf(AppColors.palette().gold, Color(0xFFFF9F43))
    "risk_alert", "refund_alert", "gift_clawback" -> Icons.Filled.Campaign to listOf(AppColors.warning, AppColors.palette().gold)
    "announcement" -> Icons.Filled.Campaign to listOf(AppColors.primary(), AppColors.secondary())
    "room_invite" -> Icons.Filled.Mic to listOf(AppColors.highlight(), AppColors.secondary())
    "room_rank_prize" -> Icons.Filled.EmojiEvents to listOf(AppColors.palette().gold, Color(0xFFFF9F43))
    "profile_view" -> Icons.Filled.Person to listOf(AppColors.palette().accent, AppColors.primary())
    "application" -> Icons.Filled.Verified to listOf(AppColors.secondary(), AppColors.primary())
    "gold_received" -> Icons.Filled.Paid to listOf(AppColors.palette().gold, Color(0xFFFF9F43))
    else -> Icons.Filled.Notifications to listOf(AppColors.secondary(), AppColors.primary())
}

/** Notifications that offer an action button. */
fun NotificationDto.hasNotificationAction(): Boolean = when (this.kind) {
    "follow_share" -> dtoString("target") == "room"
    "pk_invite" -> true
    "cp" -> dtoString("action") == "proposed"
    "room_invite" -> true
    else -> false
}

/** Payload string, or null when missing or unreadable. */
fun NotificationDto.dtoString(key: String): String? = try {
    // Every Throwable from the lookup, including one from a non-primitive value, becomes null, so
    // callers such as hasNotificationAction only see present or absent.
    payload[key]?.jsonPrimitive?.contentOrNull
} catch (_: Throwable) { null }

/** Payload number, or null when missing or unreadable. */
fun NotificationDto.dtoLong(key: String): Long? = try {
    // Same catching rule as dtoString. A value that is not an integer, such as "1.5", is also
    // null.
    payload[key]?.jsonPrimitive?.longOrNull
} catch (_: Throwable) { null }

/**
 * Shows a YouTube video in an inflated player view, or a red fallback card that opens izlemeUrl
 * when inflation failed or the player reported an error. All per-player state is remembered under
 * videoId, so a new id resets the error, player handle and state, and inflates a new view.
 */
@Composable
fun YouTubeVideoPlayer(
    videoId: String,
    startSeconds: Long,
    izlemeUrl: String,
    modifier: Modifier,
    autoPlay: Boolean = false,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val uriHandler = LocalUriHandler.current
    val error = remember(videoId) { mutableStateOf<String?>(null) }
    val player = remember(videoId) { mutableStateOf<YouTubePlayer?>(null) }
    val playerState = remember(videoId) { mutableStateOf(PlayerConstants.PlayerState.UNKNOWN) }
    val playerView = remember(videoId) {
        runCatching {
            // runCatching turns any inflation failure into a null view, which routes the UI to the
            // fallback card.
            val view = LayoutInflater.from(context).inflate(R.layout.video_oynatici, null, false) as YouTubePlayerView
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            view
        }.getOrNull()
    }
    // Re-runs when the view or lifecycle owner changes. The view observes the lifecycle and is
    // released on dispose, so a view from a previous videoId is released when it is replaced.
    // autoPlay and startSeconds are not keys, so changing only them does not reload the video.
    DisposableEffect(playerView, lifecycleOwner) {
        if (playerView == null) {
            onDispose { }
        } else {
            lifecycleOwner.lifecycle.addObserver(playerView)
            playerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                // player stays null until onReady, so taps before then do nothing. With autoPlay
                // the video loads and starts at startSeconds; otherwise it is only cued at that
                // position.
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    player.value = youTubePlayer
                    if (autoPlay) {
                        youTubePlayer.loadVideo(videoId, startSeconds.toFloat())
                    } else {
                        youTubePlayer.cueVideo(videoId, startSeconds.toFloat())
                    }
                }

                override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                    playerState.value = state
                }

                override fun onError(youTubePlayer: YouTubePlayer, playerError: PlayerConstants.PlayerError) {
                    // Only the error's enum name is kept. Any error hides the player and shows the
                    // fallback card, which stays until videoId changes.
                    error.value = playerError.name
                }
            })
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(playerView)
                playerView.release()
            }
        }
    }
    Box(modifier.background(Color.Black), contentAlignment = Alignment.Center) {
        if (playerView != null && error.value == null) {
            AndroidView(factory = { playerView }, modifier = Modifier.fillMaxSize())
            if (autoPlay) {
                // The play badge shows only for PAUSED or ENDED; while buffering or in an unknown
                // state the overlay draws nothing.
                val showPlay = playerState.value == PlayerConstants.PlayerState.PAUSED ||
                    playerState.value == PlayerConstants.PlayerState.ENDED
                Box(
                    Modifier
                        .matchParentSize()
                        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                            player.value?.let {
                                // PLAYING pauses; every other state, including ENDED, calls play.
                                if (playerState.value == PlayerConstants.PlayerState.PLAYING) it.pause() else it.play()
                            }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    if (showPlay) {
                        Box(
                            Modifier.size(72.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.45f)),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text("▶", color = Color.White, fontSize = 34.sp)
                        }
                    }
                }
            }
        } else {
            // The error name (or the default text) and the open-link phrase are translated
            // separately, then joined.
            val message = Translations.translate(error.value ?: "Oynatıcı hatası") + " · " +
                Translations.translate("YouTube'da aç") + " ›"
            LocalizedText(
                message,
                Modifier
                    .clip(RoundedCornerShape(14.dp))
                    .background(Color(0xFFCC0000))
                    .clickable { uriHandler.openUri(izlemeUrl) }
                    .padding(horizontal = 14.dp, vertical = 10.dp),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}

@Composable
fun KeepScreenOn(active: Boolean = true) {
    val view = LocalView.current
    // Sets the keep-screen-on flag on the hosting view. When active changes or the caller leaves
    // composition, onDispose first resets the flag to false, and the next effect run then applies
    // the new value.
    DisposableEffect(view, active) {
        view.keepScreenOn = active
        onDispose { view.keepScreenOn = false }
    }
}

/**
 * A non-null price means the feature is on at that price; null means off. The switch only reports
 * intent through onEnable/onDisable and never changes price itself, so it moves only when the
 * caller passes a new price. busy disables the switch and all chips.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PricedToggleCard(
    title: String,
    label: String,
    price: Int?,
    options: List<Int>,
    unit: String,
    busy: Boolean,
    onEnable: () -> Unit,
    onDisable: () -> Unit,
    onSelect: (Int) -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.palette().surface)
            .padding(14.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                LocalizedText(
                    title,
                    color = AppColors.palette().textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall,
                )
                // When off, the price shown is the first option, or blank for an empty list.
                val status = if (price != null) {
                    "Açık · $label $price 💎"
                } else {
                    "Kapalı · açınca $label ${options.firstOrNull() ?: ""} 💎"
                }
                LocalizedText(
                    status,
                    color = if (price != null) AppColors.palette().gold else AppColors.palette().textSecondary,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            Switch(
                checked = price != null,
                onCheckedChange = { checked -> if (checked) onEnable() else onDisable() },
                enabled = !busy,
                colors = SwitchDefaults.colors(checkedTrackColor = AppColors.primary()),
            )
        }
        // Chips appear only while on and with at least two options. For example, price 50 with
        // options [50, 100] shows 50 highlighted and 100 tappable.
        if (price != null && options.size > 1) {
            Spacer(Modifier.height(10.dp))
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                options.forEach { option ->
                    val selected = option == price
                    // The chip matching the current price is not clickable, so onSelect fires only
                    // for a different option. The chip text also goes through translation.
                    LocalizedText(
                        "$option $unit",
                        Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .background(if (selected) AppColors.palette().gold else AppColors.palette().background)
                            .clickable(enabled = !busy && !selected) { onSelect(option) }
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        color = AppColors.palette().textPrimary,
                    )
                }
            }
        }
    }
}

/** [SelectionSheet] for a Java caller that hands flags and composer first (app.admin.ComposeRouteAction's last kind). */
fun NotificationsSheet(changed: Int, composer: Composer, app: AppState, onDismiss: () -> Unit, onMessage: (String) -> Unit) =
    invokeComposable(composer) { SelectionSheet(app, onDismiss, onMessage) }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectionSheet(app: AppState, onDismiss: () -> Unit, onMessage: (String) -> Unit) {
    // selection holds whatever loadSelection stores, typed Any?, and sending blocks overlapping
    // sends. Both live only as long as this sheet stays in composition.
    val selection = remember { mutableStateOf<Any?>(null) }
    val sending = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Runs once when the sheet enters composition. loadSelection receives onDismiss as well as
    // onMessage.
    LaunchedEffect(Unit) {
        loadSelection(app, selection, onMessage, onDismiss)
    }
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = AppColors.palette().background) {
        // The content gets the sheet's coroutine scope, so a send launched from it is cancelled if
        // the sheet leaves composition.
        SelectionSheetContent(scope, app, onMessage, selection, sending)
    }
}

/** Starts sending unless a send is already running. */
fun submitSelection(
    scope: CoroutineScope,
    sending: MutableState<Boolean>,
    app: AppState,
    selection: MutableState<Any?>,
    onMessage: (String) -> Unit,
    id: String,
    amount: Int?,
) {
    // sending becomes true synchronously, before the launch, so a second tap before the coroutine
    // starts is ignored. sendSelection receives the same state, and nothing in this function sets
    // it back to false.
    if (!sending.value) {
        sending.value = true
        scope.launch {
            sendSelection(id, amount, app, selection, onMessage, sending)
        }
    }
}

@Composable
fun NotificationsScreen(app: AppState, actions: AppNavigator, filter: String? = null) {
    // Each filter gets its own ViewModel key: null maps to a key ending in "hepsi" and "invites"
    // to one ending in "invites", so switching filters never reuses another list's state.
    val key = "bildirimler-" + (filter ?: "hepsi")
    // The factory lambda runs only when no ViewModel exists for that key. An existing instance
    // keeps the app and filter it was created with.
    val viewModel: NotificationsViewModel = viewModel(key = key) { NotificationsViewModel(app, filter) }
    val uiState = viewModel.state.collectAsState()
    val invites = filter == "invites"
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        // Clears all of the app's posted system notifications once each time the screen enters
        // composition.
        NotificationManagerCompat.from(context).cancelAll()
    }
    val titleColor = if (invites) InviteColors.primaryText() else AppColors.palette().textPrimary
    val subtitleColor = if (invites) InviteColors.secondaryText() else AppColors.palette().textSecondary
    val background = if (invites) Modifier.inviteBackground() else Modifier.background(AppColors.backgroundBrush())
    Column(Modifier.fillMaxSize().then(background)) {
        if (invites) {
            InviteTopBar("Davetler", actions::back, true)
        } else {
            TopBar("Bildirimler", actions::back)
        }
        when {
            // Branch order matters. Loading comes first, then the invite empty text, then the
            // list, and the last branch covers an empty non-invite list. A message from the state
            // replaces the default empty text in both empty branches.
            uiState.value.isLoading -> LoadingIndicator(Modifier.fillMaxSize())
            uiState.value.items.isEmpty() && invites -> Column(Modifier.padding(20.dp)) {
                LocalizedText(
                    uiState.value.message ?: "Henüz davetin yok",
                    color = InviteColors.emptyText(),
                    style = MaterialTheme.typography.titleSmall,
                )
                LocalizedText(
                    "Oda, PK ve CP davetleri burada görünür",
                    color = InviteColors.secondaryText(),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            uiState.value.items.isNotEmpty() -> LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Items carry no key, so rows are matched by position when the list changes.
                items(uiState.value.items) { item ->
                    NotificationRow(item, actions, invites, titleColor, subtitleColor)
                }
            }
            else -> EmptyState(
                Icons.Outlined.NotificationsNone,
                uiState.value.message ?: "Henüz bildirimin yok",
                "Takip, hediye ve seviye haberleri burada görünür",
            )
        }
    }
}

@Composable
fun OkeyRack(
    yuvalar: List<Int?>,
    okeyTile: OkeyColorNum?,
    selectedSlot: Int?,
    drawnSlot: Int?,
    onSec: (Int) -> Unit,
    onTasi: (Int, Int) -> Unit,
    modifier: Modifier = Modifier,
    onDoubleTap: (Int) -> Unit,
    onArrange: () -> Rect?,
    onDiscard: (Int) -> Unit,
    onDragging: (Offset) -> Unit,
) {
    BoxWithConstraints(
        modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(listOf(Color(0xFF8D5A2B), Color(0xFF6B4020))),
                RoundedCornerShape(12.dp),
            )
            .padding(horizontal = 4.dp, vertical = 6.dp),
    ) {
        // Arguments reach OkeyRackContent in a different order from this function's parameters, so
        // positions must be matched whenever either signature changes. A null okey tile is
        // replaced by a default OkeyColorNum().
        OkeyRackContent(onTasi, onSec, onDoubleTap, onDiscard, onArrange, onDragging, yuvalar, selectedSlot, drawnSlot, okeyTile ?: OkeyColorNum())
    }
}

/**
 * Passes every argument straight to Text and changes only the string. The lookup uses the whole
 * string as given, so text with numbers or names already built in, like the status line in
 * PricedToggleCard, is translated as one piece.
 */
@Composable
fun LocalizedText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    // Texts are written in Turkish; other languages go through the translator
    Text(
        text = if (Translations.getCurrentLanguage() == "tr") text else Translations.translate(text),
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style,
    )
}

/**
 * Same pass-through as LocalizedText but with no translation step, so annotated text is shown
 * exactly as given. color has no default here, and onTextLayout defaults to an empty lambda rather
 * than null.
 */
@Composable
fun AnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout,
        style = style,
    )
}
