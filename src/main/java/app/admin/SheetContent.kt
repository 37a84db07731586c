/*
 * Draws one of two list headers from a single Function3 class, choosing by kind. Each public
 * constructor keeps only the arguments it draws: the host-centre constructor keeps the centre, the
 * earning features and the caller's kind, while the moment constructor fixes kind 0 and keeps the
 * moment. invoke casts first and second back to these types.
 */
package app.admin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.family.DetailViewModel
import app.feature.formatGroupedNumber
import app.login.invokeComposable
import app.nav.AppNavigator
import app.palette.PaletteTheme
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.EarningFeatureDto
import com.pelvalin.app.data.net.HostCenterDto
import com.pelvalin.app.data.net.MomentDto

/**
 * The head item of two lists app.auth.ContentBuilder builds: the host centre's (kind 5: the gold balance, followers,
 * the room's places, and the way to a withdrawal when the earning features allow one) and a moment's (its author,
 * who opens their profile, and its text; [kind] 0).
 */
class SheetContent private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val navigator: AppNavigator,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Kind must be 5 for this constructor, because every other kind takes the moment branch and
     * casts the host centre to MomentDto.
     */
    constructor(
        appState: AppState, center: HostCenterDto, loading: MutableState<Any?>, features: EarningFeatureDto,
        hostState: MutableState<Any?>, navigator: AppNavigator, kind: Int,
    ) : this(kind, center, features, navigator)

    constructor(
        moment: MomentDto, viewModel: DetailViewModel, navigator: AppNavigator, onHeart: (Any?) -> Any?,
        loading: MutableState<Any?>, error: MutableState<Any?>,
    ) : this(0, moment, viewModel, navigator)

    /**
     * Kind 5 selects the host-centre layout; any other value is treated as a moment.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        if (kind == 5) {
            val center = first as HostCenterDto
            Column(Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
                Text("🪙 " + formatGroupedNumber(center.goldBalance), color = PaletteTheme.text, style = MaterialTheme.typography.headlineSmall)
                Text("Takipçi: ${center.followerCount}", color = PaletteTheme.secondaryTextColor)
                // Without a room, the line is left out. For example, publicRoomId 123 with dayRank
                // 4 and a null weekRank gives "Oda ID 123 · günlük #4".
                center.room?.let { room ->
                    Text("Oda ID ${room.publicRoomId}" + (room.dayRank?.let { " · günlük #$it" } ?: "") + (room.weekRank?.let { " · haftalık #$it" } ?: ""), color = PaletteTheme.secondaryTextColor)
                }
                // The withdrawal button appears only when the earning features have withdraw set,
                // and a tap calls navigator.openWithdraw.
                if ((second as EarningFeatureDto).withdraw) Button(navigator::openWithdraw, Modifier.padding(top = 8.dp)) { Text("Para çek") }
            }
        } else {
            val moment = first as MomentDto
            Column(Modifier.fillMaxWidth().padding(12.dp)) {
                // A tap on the author's name opens their profile by userId.
                Text(moment.author.displayName, Modifier.clickable { navigator.openUser(moment.author.userId) }, color = PaletteTheme.text, fontWeight = FontWeight.Bold)
                // A null body draws no text line.
                moment.body?.let { Text(it, color = PaletteTheme.text) }
            }
        }
    }
}
