package admin

import app.feature.formatGroupedNumber
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/*
 * Labels and formatting of the admin panel's moderator-log and broadcast cards (RowContentLambda2).
 * A key that no table lists is shown as it is.
 */

/** A count with grouped thousands: 1234 gives "1.234". */
fun formatCount(value: Long): String = formatGroupedNumber(value)

/** A moderator-log action key in words. */
fun actionTitle(action: String): String = when (action) {
    "sanction.issue", "user.sanctioned" -> "Yaptırım uygulandı"
    "sanction.revoke" -> "Yaptırım kaldırıldı"
    "wallet.freeze" -> "Cüzdan donduruldu"
    "wallet.unfreeze" -> "Cüzdan çözüldü"
    "agency.create" -> "Ajans oluşturuldu"
    "agency.close" -> "Ajans kapatıldı"
    "agency.reopen" -> "Ajans yeniden açıldı"
    "family.close" -> "Aile kapatıldı"
    "family.reopen" -> "Aile yeniden açıldı"
    "report.dismissed" -> "Şikayet reddedildi"
    else -> action
}

/** The kind of object a log entry acted on. */
fun targetTypeLabel(targetType: String): String = when (targetType) {
    "user" -> "Kullanıcı"
    "room" -> "Oda"
    "family" -> "Aile"
    "agency" -> "Ajans"
    "moment" -> "Paylaşım"
    "report" -> "Şikayet"
    "wallet" -> "Cüzdan"
    else -> targetType
}

/** A sanction kind, in the words the room moderator log uses. */
fun kindLabel(kind: String): String = when (kind) {
    "mute" -> "Susturma"
    "ban" -> "Ban"
    "shadow_ban" -> "Gizli yasak"
    "withdraw_block" -> "Çekim engeli"
    else -> kind
}

/** The text of [key] in [json]; null when the key is missing, null or not a plain value. */
fun jsonString(json: JsonObject, key: String): String? =
    (json[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
