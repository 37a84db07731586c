package social

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.login.composableAs
import app.login.invokeComposable
import app.palette.PaletteTheme
import app.social.ComposableLambdas
import com.pelvalin.app.AppState

/*
 * The social pieces that app.room.RoomPanelItem's CP offer (kind 8), two-item menu (kind 9, a profile's "CP teklif et" and
 * "Şikayet et"), profile sheet (kind 10)
 * and moment race card (kind 11) call, written from those calls.
 */

/** The label of the button that takes back one's CP offer (kind 8): the first commit's "İptal et" (StoreComposableCache 3). */
object CpSlots {
    @JvmField val acceptLabel: @Composable RowScope.() -> Unit = composableAs(app.family.StoreComposableCache.storeLambda3)
}

/** The two items of another user's profile menu (kind 9): the first commit's CP offer and report labels. */
object MenuSlots {
    @JvmField val primaryItem: @Composable () -> Unit = ComposableLambdas.settingsLambda as @Composable () -> Unit
    @JvmField val secondaryItem: @Composable () -> Unit = ComposableLambdas.complaintLambda as @Composable () -> Unit
}

/** The moment race's card: [head] over [body] on the surface colour. */
object MomentCard {
    @JvmStatic
    fun Card(head: Any, body: Any, composer: Composer, changed: Int) = invokeComposable(composer) {
        Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(PaletteTheme.palette.surface).padding(12.dp)) {
            composableAs<@Composable () -> Unit>(head)()
            composableAs<@Composable () -> Unit>(body)()
        }
    }
}

/** My profile's sheet: my name and its rows, each a route that goes to [onAction]. */
object ProfileSheet {
    private val rows = listOf("\u270f\ufe0f Profili d\u00fczenle" to "profile/edit", "\ud83d\udcb0 C\u00fczdan" to "wallet", "\u2699\ufe0f Ayarlar" to "settings")

    @JvmStatic
    fun Content(app: AppState, onAction: (Any?) -> Unit, modifier: Modifier, composer: Composer, changed: Int) = invokeComposable(composer) {
        val me = app.profileStateFlow.collectAsState().value
        Column(modifier.fillMaxWidth().padding(16.dp)) {
            Text(me?.displayName ?: "", color = PaletteTheme.palette.text)
            rows.forEach { (label, route) ->
                Text(label, Modifier.fillMaxWidth().clickable { onAction(route) }.padding(vertical = 12.dp), color = PaletteTheme.palette.text)
            }
        }
    }
}
