package panels

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import admin.ListNotice
import admin.PlainRow
import analysis.PersonRow
import app.family.FamilyChatState
import app.family.FamilyChatViewModel
import app.family.MainComposableCache
import app.login.composableAs
import app.login.invokeComposable
import app.nav.AppNavigator
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.AnalizKisi
import com.pelvalin.app.data.net.EarningFeatureDto
import family.EarningActions
import family.EarningUiState

// The lists' pieces that app.social.LazyListContent calls from this package, written from its calls.

/**
 * A single item over [state]: kind 8 the bot list's title, 9 and 10 the state's error, 15 the members' empty notice,
 * 19 the earnings' empty notice.
 */
class StateContent(private val kind: Int, private val state: MutableState<*>) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        when (kind) {
            8 -> Text((state.value as? String) ?: "Bot gönderimleri", Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
            9, 10 -> Text(state.value.toString(), Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
            15 -> ListNotice("Bu dönemde üye yok")
            else -> ListNotice("Henüz kazanç yok")
        }
    }
}

/** The family chat's older page (kind 9's last item, the top of the reversed list): the first commit's "Önceki mesajlar" (MainComposableCache slot 4). */
class LoadOlderContent(private val viewModel: FamilyChatViewModel, private val kind: Int, private val state: MutableState<FamilyChatState>) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        TextButton(onClick = viewModel::loadOlder, enabled = !state.value.loading, content = composableAs<@Composable RowScope.() -> Unit>(MainComposableCache.mainLambda4))
    }
}

/** A person of an analysis tab (kind 1) or a member of an organisation (kind 3); a tapped person goes to onClick. */
class TabItemContent(
    private val items: List<*>,
    private val tab: String,
    private val onClick: (Any?) -> Unit,
    private val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    constructor(items: List<*>, state: MutableState<*>, label: String, kind: Int) : this(items, label, {}, kind)

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = invokeComposable(composer) {
        val item = items[index]
        if (item is AnalizKisi) {
            PersonRow(item, tab != "yeni", subtitle = item.note?.takeIf { it.isNotEmpty() }) { onClick(item) }
        } else {
            // Kind 3, an organisation's member, is shown only.
            PlainRow(item, if (kind == 3) null else ({ onClick(item) }))
        }
    }
}

/** The earnings list's head (kind 12): its title and, where withdrawals are on, "Para çek" ([actions]). */
class EarningHeaderContent(
    private val kind: Int,
    private val state: MutableState<EarningUiState>,
    private val navigator: AppNavigator,
    private val feature: EarningFeatureDto,
    private val actions: EarningActions,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Kazançlarım", Modifier.weight(1f), color = PaletteTheme.palette.text, style = MaterialTheme.typography.titleMedium)
            if (feature.withdraw) TextButton(onClick = actions::withdraw) { Text("Para çek") }
        }
    }
}
