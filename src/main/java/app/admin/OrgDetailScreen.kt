/*
 * Draws one organisation's detail page as a single Column: a top bar, period and online chips, a
 * totals row, a share selector or read-only share, a dismissible message, the member list and a
 * legend. Every value shown is read from caller-owned state holders during composition, so writes
 * to selectedKey, onlineOnly, membersState or giftMessage elsewhere redraw the matching part.
 * Clicks write to those holders, call the caller's onClick, or run PaymentSuccessAction objects,
 * which get the scope, session and gift holders. This class starts no coroutine itself.
 */
package app.admin

import com.pelvalin.app.AppState as AppSession
import com.pelvalin.app.data.net.OrgMemberDto
import com.pelvalin.app.data.net.OrgMembersDto
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import members.MemberListContent
import app.palette.palette
import app.theme.appBackgroundBrush as screenBackground
import app.feature.formatGroupedNumber
import app.admin.AdminComposables.periodOptions as memberFilterOptions
import app.admin.AdminComposables.showStatusText as OptionButton
import app.admin.AdminComposables.showTitledText as StatText
import app.admin.PaymentSuccessAction as ShareOptionClick

/**
 * Renders one organisation's detail page (AdminComposables.showAdminDialog's page as a screen: its period chips,
 * totals and share, run through PaymentSuccessAction and startLoading; [giftAmount] is the member a row selects,
 * [onGiftSent] the reload counter). All mutable UI state lives in MutableState holders owned
 * by the caller, so this object holds no state of its own between recompositions.
 */
class OrgDetailScreen(
    private val orgType: String,
    private val onClick: () -> Unit,
    private val orgName: String,
    private val canManage: Boolean,
    private val giftState: MutableState<Boolean>,
    private val selectedKey: MutableState<String?>,
    private val onlineOnly: MutableState<Boolean>,
    private val membersState: MutableState<OrgMembersDto?>,
    private val scope: CoroutineScope,
    private val session: AppSession,
    private val userId: Long,
    private val pendingGift: MutableState<Boolean>,
    private val giftMessage: MutableState<String?>,
    private val giftAmount: MutableState<OrgMemberDto?>,
    private val onGiftSent: MutableIntState,
) {
    @Composable
    operator fun invoke() {
        // The system bar paddings come after the background, so the brush fills behind the status
        // and navigation bars while the content is inset from them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(screenBackground())
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton(onClick = onClick, content = OrgDetailIcons.back)
                // weight(1f) gives the title all the width left after the buttons, and one
                // ellipsized line keeps a long name from pushing the action button off the row.
                Text(
                    "👥 $orgName",
                    modifier = Modifier.weight(1f),
                    color = palette().text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )
                // The family action needs both conditions, so canManage true with orgType "agency"
                // shows nothing; pressing it only sets giftState for the caller to react to.
                if (canManage && orgType == "family") {
                    TextButton(onClick = { giftState.value = true }, content = OrgDetailIcons.familyAction)
                }
            }

            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                for ((key, label) in memberFilterOptions) {
                    OptionButton(label, selectedKey.value == key, { selectedKey.value = key })
                }
                Spacer(Modifier.width(8.dp))
                // Both chips share one Boolean, so exactly one of them is always shown selected,
                // and tapping either one sets the value rather than toggling it.
                OptionButton("🟢 Online", onlineOnly.value, { onlineOnly.value = true })
                OptionButton("Tüm üyeler", !onlineOnly.value, { onlineOnly.value = false })
            }

            // The totals row is left out while membersState or its totals is null, so the rows
            // below move down once data arrives.
            val orgTotals = membersState.value?.totals
            if (orgTotals != null) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    StatText("Üye", orgTotals.members.toString(), Modifier.weight(1f))
                    StatText("Online", orgTotals.online.toString(), Modifier.weight(1f))
                    StatText("🎁 Aldı", formatGroupedNumber(orgTotals.received), Modifier.weight(1f))
                    StatText("💎 Attı", formatGroupedNumber(orgTotals.sent), Modifier.weight(1f))
                }
            }

            // Share is kept in basis points (100 = 1%).
            val myShare = membersState.value?.shareBp ?: 0
            // Before members load, myShare falls back to 0, so a manager of a non-agency org sees
            // "Yok" selected and an agency manager sees no option selected.
            Row(
                modifier = Modifier.padding(horizontal = 12.dp).horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    if (orgType == "agency") "Ajans kâr payı:" else "Reis kâr payı:",
                    color = palette().textMuted,
                    fontSize = 13.sp
                )
                if (canManage) {
                    // Agency options start at 500, while every other orgType also offers 0 for no
                    // share.
                    val options = if (orgType == "agency") listOf(500, 1_000, 1_500, 2_000) else listOf(0, 500, 1_000, 1_500, 2_000)
                    for (bp in options) {
                        // Integer division gives whole percents: 1_500 becomes "%15", and 0
                        // becomes "Yok".
                        val label = if (bp == 0) "Yok" else "%${bp / 100}"
                        // Only an exact match highlights an option, so a stored share of 1_250
                        // leaves every option unselected.
                        val selected = myShare == bp
                        // The remember keys leave out the gift holders, which are this object's
                        // vals and so fixed for its lifetime; a new bp or session builds a new
                        // handler.
                        val onSelect = remember(scope, orgType, session, userId, bp) {
                            ShareOptionClick(bp, orgType, session, userId, scope, pendingGift, giftMessage, giftAmount, onGiftSent)
                        }
                        // The unchecked cast hands the handler object to OptionButton as a plain
                        // click lambda.
                        @Suppress("UNCHECKED_CAST")
                        OptionButton(label, selected, onSelect as () -> Unit)
                    }
                } else {
                    // One decimal digit is kept by truncation: 1_250 gives "%12,5", 1_234 gives
                    // "%12,3", and 1_205 gives "%12,0" because 5 / 10 is 0.
                    val receivedPct = "%${myShare / 100}" + if (myShare % 100 != 0) ",${(myShare % 100) / 10}" else ""
                    Text(receivedPct, color = palette().accent, fontWeight = FontWeight.Bold)
                }
            }

            Text(
                "Üyelerin aldığı hediyenin bu kadarı platformdan ek olarak ödenir; üyeden kesilmez.",
                modifier = Modifier.padding(horizontal = 12.dp),
                color = palette().textMuted,
                fontSize = 11.sp
            )
            Spacer(Modifier.height(6.dp))

            val msg = giftMessage.value
            // The message stays until it is tapped, which writes null back to giftMessage and
            // removes it on the next composition.
            if (msg != null) {
                Text(
                    msg,
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(palette().surface)
                        .clickable { giftMessage.value = null }
                        .padding(10.dp),
                    color = palette().text,
                    fontSize = 13.sp
                )
            }

            // The list takes the leftover height, keeping the header rows and the legend on
            // screen. Its content is remembered only per orgType and is handed the state holders
            // rather than their values.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = remember(orgType) { MemberListContent(8, membersState, giftAmount, orgType, onlineOnly) }
            )

            // The legend comes after the weighted list, so it stays at the bottom of the screen.
            Text(
                "🎁 aldığı hediye · 💎 gönderdiği hediye (elmas)",
                modifier = Modifier.padding(12.dp),
                color = palette().textMuted,
                fontSize = 11.sp
            )
        }
    }
}
