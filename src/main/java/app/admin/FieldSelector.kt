/*
 * Wraps one function object whose kind, fixed at construction, picks a small behaviour to apply to
 * its argument. Most kinds cast the argument to a row DTO and return its list key, such as a user
 * id, a request id or a prefixed string. A few kinds act instead: they swap the palette and return
 * a DisposeAction, detach a player from a view, or build a TextureView. Each branch casts to the
 * type it expects, so passing the wrong type throws ClassCastException.
 */
package app.admin

import android.content.Context
import android.view.TextureView
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.media3.ui.PlayerView
import app.palette.AppTheme
import app.palette.PaletteTheme
import app.room.DisposeAction
import com.pelvalin.app.data.net.AgencyHostRow
import com.pelvalin.app.data.net.AgencyMemberDto
import com.pelvalin.app.data.net.AgencyRequestDto
import com.pelvalin.app.data.net.BagSatiriDto
import com.pelvalin.app.data.net.FamilyChatMessageDto
import com.pelvalin.app.data.net.FamilyDto
import com.pelvalin.app.data.net.FamilyMemberDto
import com.pelvalin.app.data.net.FamilyRequestDto
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.HostDay
import com.pelvalin.app.data.net.LigSatiriDto
import com.pelvalin.app.data.net.MomentRaceBanItem
import com.pelvalin.app.data.net.MomentRankItem
import com.pelvalin.app.data.net.OdaLevelSatiri
import com.pelvalin.app.data.net.OrgMemberDto
import com.pelvalin.app.data.net.SearchUserDto
import com.pelvalin.app.data.net.SettlementRow

/* Tür numarasına göre seçilen küçük geri çağrılar (liste anahtarları, temizleme işleri) */
class FieldSelector(
    private val kind: Int,
) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        return when (kind) {
            // The "m-" and "r-" prefixes keep member and request keys apart when the numbers
            // match, for example 5 gives "m-5" and "r-5".
            26 -> {
                val e = p1 as FamilyMemberDto
                "m-${e.userId}"
            }
            25 -> {
                val e = p1 as FamilyRequestDto
                "r-${e.id}"
            }
            // Joining the row's kind to its id means rows of different kinds that share an id
            // still get distinct keys.
            6 -> {
                val e = p1 as SettlementRow
                "${e.kind}-${e.id}"
            }
            0 -> {
                val e = p1 as OrgMemberDto
                e.userId
            }
            // Kinds 1 and 5 both read AgencyRequestDto but use different prefixes, "asistan-" and
            // "davet-", so the same id gives different keys.
            1 -> {
                val e = p1 as AgencyRequestDto
                "asistan-${e.id}"
            }
            5 -> {
                val e = p1 as AgencyRequestDto
                "davet-${e.id}"
            }
            // Kinds 8, 7 and 4 behave identically, each returning the raw request id.
            8 -> {
                val e = p1 as AgencyRequestDto
                e.id
            }
            7 -> {
                val e = p1 as AgencyRequestDto
                e.id
            }
            4 -> {
                val e = p1 as AgencyRequestDto
                e.id
            }
            3 -> {
                val e = p1 as AgencyMemberDto
                e.userId
            }
            2 -> {
                val e = p1 as AgencyHostRow
                e.userId
            }
            16 -> {
                val e = p1 as LigSatiriDto
                e.userId
            }
            17 -> {
                val e = p1 as BagSatiriDto
                e.userId
            }
            23 -> {
                val e = p1 as OdaLevelSatiri
                e.roomId
            }
            24 -> {
                val e = p1 as MomentRankItem
                e.userId
            }
            22 -> {
                val e = p1 as MomentRankItem
                e.userId
            }
            21 -> {
                val e = p1 as MomentRaceBanItem
                "c${e.userId}"
            }
            27 -> {
                val e = p1 as FamilyDto
                e.id
            }
            9 -> {
                val e = p1 as HostDay
                e.date
            }
            // Returns Unit. The cast still throws if the argument is not a Long.
            12 -> {
                p1 as Long
                Unit
            }
            10 -> {
                val e = p1 as SearchUserDto
                e.userId
            }
            // Returns a Boolean that is true for non-positive ids, where kind 15 returns a key.
            14 -> {
                val e = p1 as FamilyChatMessageDto
                e.id <= 0
            }
            // Non-positive ids map to Long.MAX_VALUE, so the ids 3 and 0 give 3 and MAX_VALUE, and
            // ordering by this value puts those messages last.
            15 -> {
                val e = p1 as FamilyChatMessageDto
                if (e.id > 0) e.id else Long.MAX_VALUE
            }
            11 -> "• ${p1 as String}"
            // Reads the current palette before switching to TARZ, so the returned DisposeAction
            // carries the old palette and not TARZ.
            13 -> {
                val accentBg = p1 as DisposableEffectScope
                val prevPaletteForControl = PaletteTheme.paletteState.value
                PaletteTheme.setPaletteState(AppTheme.TARZ)
                val onDispose = DisposeAction(8, prevPaletteForControl)
                onDispose
            }
            // Draws nothing and returns Unit.
            18 -> {
                p1 as DrawScope
                Unit
            }
            // Creates a new TextureView on each call, using the given Context.
            19 -> TextureView(p1 as Context)
            20 -> {
                val pv = p1 as PlayerView
                // Kinds 20 and 28 are identical: each clears the view's player and returns Unit.
                pv.setPlayer(null)
            }
            28 -> {
                val pv = p1 as PlayerView
                pv.setPlayer(null)
            }
            else -> {
                val e = p1 as GiftDto
                e.id
            }
        }
    }
}
