package app.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.feature.formatGroupedNumber
import app.login.invokeComposable
import app.palette.appColors
import com.pelvalin.app.data.net.AnalizDto
import com.pelvalin.app.data.net.AnalizKisi
import com.pelvalin.app.data.net.AnalizYetki
import com.pelvalin.app.data.net.MomentRaceBanItem

// The analysis' and the moment ranking's lazy items, written from RoomStateHandler's lists that build them.

/**
 * A row of two counts of the period's analysis ([data]), by [kind] in the groups AdminPanelSlot heads: members (3-5),
 * diamonds bought (6, 7), spent (8, 0), logins and the microphone (1, 2). A count with its list of people puts the
 * list, under the count's label, in [detail] when tapped.
 */
class RoomItemLambda(private val data: AnalizDto, private val detail: MutableState<*>, private val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        val d = data
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            when (kind) {
                3 -> { Count("Toplam üye", d.totalMembers, d.allMemberList); Count("Yeni üye", d.newMembers, d.newMembersList) }
                4 -> { Count("Yeni kadın", d.newFemale, null); Count("Yeni erkek", d.newMale, null) }
                5 -> { Count("Yeni misafir", d.newGuests, d.guestList); Count("Aktif", d.activeUsers, d.activeList) }
                6 -> { Count("Yükleme", d.purchases, d.purchaseList); Count("Alan kişi", d.buyers, d.topBuyers) }
                7 -> { Count("Alınan elmas", d.diamondsBought, null); Count("Gelir", null, null, d.revenue) }
                8 -> { Count("Harcanan elmas", d.diamondsSpent, null); Count("Harcayan", d.spenders, d.topSpenders) }
                0 -> { Count("Hediye elması", d.giftDiamonds, d.giftSenderList); Count("Kazanılan gold", d.goldEarned, d.earnerList) }
                1 -> { Count("Giriş", d.loginUsers, d.loginList); Count("Çıkış", d.logoutUsers, d.logoutList) }
                else -> { Count("Mikrofon (dk)", d.micSeconds / 60, null); Count("Mikrofona çıkan", d.micUsers, d.micList) }
            }
        }
    }

    @Composable
    private fun RowScope.Count(label: String, value: Long?, people: List<AnalizKisi>?, text: String? = null) {
        @Suppress("UNCHECKED_CAST")
        val open = people?.let { { (detail as MutableState<Any?>).value = label to it } }
        Column(
            Modifier.weight(1f).clip(RoundedCornerShape(12.dp)).background(appColors().surface)
                .clickable(enabled = open != null) { open?.invoke() }.padding(10.dp),
        ) {
            Text(text ?: formatGroupedNumber(value ?: 0), style = MaterialTheme.typography.titleMedium)
            Text(label, style = MaterialTheme.typography.labelSmall, color = appColors().textMuted)
        }
    }
}

/**
 * A row of one of RoomStateHandler's lists by [kind]: 0 a staff member's use of a power in the analysis (AnalizYetki:
 * name, role, the action with its count and its last time), 13 one taken out of the status race this round
 * (MomentRaceBanItem: name, reason, time); a tap hands the item to [onClick].
 */
class GridItemLambda(private val items: List<*>, private val onClick: (Any?) -> Any?, private val kind: Int) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = invokeComposable(composer) {
        val item = items[index]
        if (kind == 13) {
            val ban = item as MomentRaceBanItem
            Column(Modifier.fillMaxWidth().clickable { onClick(ban) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(ban.displayName, style = MaterialTheme.typography.bodyMedium)
                Text("${ban.reason} · ${ban.createdAt}", style = MaterialTheme.typography.labelSmall, color = appColors().textMuted)
            }
        } else {
            val use = item as AnalizYetki
            Column(Modifier.fillMaxWidth().clickable { onClick(use) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text("${use.actorName} · ${use.role}", style = MaterialTheme.typography.bodyMedium)
                Text("${use.action} × ${use.count} · ${use.lastAt}", style = MaterialTheme.typography.labelSmall, color = appColors().textMuted)
            }
        }
    }
}

/** A person of the analysis (kind 0) or an entry of the moment ranking (kind 1) as a lazy item: ListItemContent2's row. */
class HostCenterState(private val kind: Int, private val state: MutableState<*>, private val onClick: (Any?) -> Any?, private val items: List<*>) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = invokeComposable(composer) {
        ListItemContent2(kind, state, { onClick(it) }, items as List<Any>)(scope, index)
    }
}
