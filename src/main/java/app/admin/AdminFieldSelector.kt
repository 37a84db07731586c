/*
 * Turns a list item into a key or a display text, picking the reading by the numeric kind given at
 * construction. Each kind casts the item to one type and reads an id or builds a label.
 */
package app.admin

import com.pelvalin.app.data.net.AdminAgencyDto
import com.pelvalin.app.data.net.AdminBannerDto
import com.pelvalin.app.data.net.AdminDmMesaj
import com.pelvalin.app.data.net.AdminFamilyDto
import com.pelvalin.app.data.net.AdminKycItem
import com.pelvalin.app.data.net.AdminOnlineUser
import com.pelvalin.app.data.net.AdminPurchaseItem
import com.pelvalin.app.data.net.AdminRefundItem
import com.pelvalin.app.data.net.AdminRiskItem
import com.pelvalin.app.data.net.AdminSanction
import com.pelvalin.app.data.net.AdminSharedAccount
import com.pelvalin.app.data.net.AdminUser
import com.pelvalin.app.data.net.AdminWalletState
import com.pelvalin.app.data.net.AdminWithdrawalDto
import com.pelvalin.app.data.net.AnalizKisi
import com.pelvalin.app.data.net.KasaHareketDto
import com.pelvalin.app.data.net.ModAnalizSatiri
import com.pelvalin.app.data.net.ModHedefDto
import com.pelvalin.app.data.net.ModIslemDto
import com.pelvalin.app.data.net.ModeratorDto
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.NokaUrunYonetimDto
import com.pelvalin.app.data.net.OrgApplicationDto
import com.pelvalin.app.data.net.OrgChatItemDto
import com.pelvalin.app.data.net.RoleDto
import com.pelvalin.app.data.net.RoomListItem
import com.pelvalin.app.data.net.SupportMessageDto

/** Listelerde öğe anahtarı ya da görünen metin üretir; [kind] hangi seçicinin kullanılacağını belirler. */
class AdminFieldSelector(private val kind: Int) : (Any?) -> Any? {
    /**
     * Each cast is unchecked, so an item of another type throws ClassCastException. Any kind
     * outside 0–28 falls to the OrgChatItemDto reading.
     */
    override fun invoke(item: Any?): Any? = when (kind) {
        0 -> (item as AdminSanction).id
        1 -> (item as MomentDto).id
        2 -> (item as AdminUser).id
        3 -> (item as AdminOnlineUser).id
        4 -> (item as AdminBannerDto).id
        5 -> (item as ModeratorDto).userId
        6 -> {
            val key = item as String
            // Keys missing from FIELD_LABELS are shown as they are.
            FIELD_LABELS[key] ?: key
        }
        7 -> (item as AdminKycItem).userId
        8 -> (item as AdminWithdrawalDto).id
        9 -> {
            val account = item as AdminSharedAccount
            // For example, displayName "Kasa" with userId 42 gives "Kasa (42)".
            account.displayName + " (" + account.userId + ")"
        }
        10 -> (item as AdminSharedAccount).displayName
        11 -> {
            val wallet = item as AdminWalletState
            val suffix = if (wallet.frozen) " (donuk)" else ""
            // For example, currency "TRY", balance 5 and frozen true give "TRY: 5 (donuk)". An
            // unfrozen wallet gets no suffix.
            wallet.currency + ": " + wallet.balance + suffix
        }
        12 -> (item as RoleDto).role
        13 -> (item as SupportMessageDto).id
        14 -> (item as OrgApplicationDto).id
        15 -> (item as AdminAgencyDto).id
        16 -> (item as AdminFamilyDto).id
        // Returns the text the regex matched.
        17 -> (item as MatchResult).value
        18 -> (item as AdminRiskItem).id
        19 -> (item as AdminPurchaseItem).orderId
        20 -> (item as AdminRefundItem).orderId
        21 -> (item as NokaUrunYonetimDto).id
        22 -> (item as ModAnalizSatiri).userId
        // The "h-", "i-", "o-", "k-" and "dm-" prefixes set these keys apart from each other. So a
        // target and an action with the same number still give different keys.
        23 -> "h-" + (item as ModHedefDto).userId
        24 -> "i-" + (item as ModIslemDto).id
        25 -> (item as AdminDmMesaj).id
        26 -> "o-" + (item as RoomListItem).id
        27 -> {
            // Adding entryType after the id keeps two entries that share an id but differ in type
            // apart.
            val hareket = item as KasaHareketDto
            "k-" + hareket.id + "-" + hareket.entryType
        }
        28 -> "dm-" + (item as AnalizKisi).userId
        else -> (item as OrgChatItemDto).id
    }
}
