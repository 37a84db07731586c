package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.family.CpState
import app.family.CpViewModel
import app.login.invokeComposable
import app.nav.AppNavigator
import app.palette.PaletteTheme
import app.ui.cp.CpUiUtils
import com.pelvalin.app.data.net.CpDto
import com.pelvalin.app.data.net.MyCpResponse

/**
 * The CP screen's items (app.social.RoomLambda kind 6). Kind 6, its head: "Henüz CP'in yok" while there is no active
 * CP. Kind 8: the active [cp] (its partners open their profiles) and "CP'yi
 * bitir", which ends it, waiting while the CP state is busy.
 */
class ScreenItemLambda private constructor(
    private val kind: Int,
    private val response: MyCpResponse?,
    private val navigator: AppNavigator,
    private val state: MutableState<*>,
    private val cp: CpDto?,
    private val viewModel: CpViewModel?,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    constructor(response: MyCpResponse, navigator: AppNavigator, firstState: MutableState<*>, secondState: MutableState<*>, kind: Int) :
        this(kind, response, navigator, firstState, null, null)

    constructor(kind: Int, listState: MutableState<*>, cp: CpDto, navigator: AppNavigator, viewModel: CpViewModel) :
        this(kind, null, navigator, listState, cp, viewModel)

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        if (kind == 8) {
            Column {
                CpUiUtils.CpStatusCard(cp!!, navigator::openUser)
                TextButton(onClick = viewModel!!::breakCp, enabled = !(state.value as CpState).busy) { Text("CP'yi bitir") }
            }
        } else Column {
            if (response!!.active == null) Text("Henüz CP'in yok", color = PaletteTheme.secondaryTextColor)
        }
    }
}
