package settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.family.YrSatir
import app.family.showPlayerCard
import app.feature.formatGroupedNumber
import app.login.invokeComposable
import app.nav.AppNavigator
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.MomentRankingDto

/** The settings rows that app.room.RoomPanelItem kind 1 (the gift and entrance effects) draws. */
object SettingsRows {
    /** The rows the effects section holds. */
    @JvmField val rowCount: Int = 2

    /** A row of [label] with a switch at [checked]; a change goes to [onToggle]. */
    @JvmStatic
    fun ToggleRow(changed: Int, composer: Composer, onToggle: (Any?) -> Unit, label: String, checked: Boolean) = invokeComposable(composer) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), color = PaletteTheme.palette.text)
            Switch(checked, onToggle)
        }
    }
}

/**
 * The two bodies of the moment race's card (app.room.RoomPanelItem kind 11): kind 21 its head (the pool and the end of
 * the cycle; "?" shows the rules through [arg], a Boolean state), kind 22 its ranking, each row the first commit's player
 * card (showPlayerCard over its YrSatir), a tap opening the user through [arg], the navigator.
 */
class SlotContent(private val moment: MomentRankingDto, private val kind: Int, private val arg: Any?) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer) {
        if (kind == 21) {
            val rules = arg as MutableState<Any?>
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("\ud83c\udfc6 An\u0131 yar\u0131\u015f\u0131 \u00b7 havuz " + formatGroupedNumber(moment.pool), Modifier.weight(1f), color = PaletteTheme.palette.text)
                TextButton({ rules.value = true }) { Text("?") }
            }
            if (moment.cycleEnds.isNotEmpty()) Text("Biti\u015f: " + moment.cycleEnds, color = PaletteTheme.palette.muted)
        } else {
            val navigator = arg as AppNavigator
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                moment.entries.forEach { entry ->
                    showPlayerCard(YrSatir(entry.rank, entry.displayName, entry.avatarUrl, formatGroupedNumber(entry.score), entry.userId), navigator::openUser)
                }
            }
        }
    }
}
