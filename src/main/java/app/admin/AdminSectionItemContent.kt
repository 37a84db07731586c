package app.admin

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feature.ListFooter
import app.palette.appColors

/**
 * Item content of the admin list: kind 0 is the history header, kind 1 the
 * effect keyed on the audit size plus its footer, any other kind the
 * moderators header.
 */
internal class AdminSectionItemContent(
    private val state: AdminState,
    private val viewModel: AdminViewModel,
    private val kind: Int,
) {
    /**
     * This secondary constructor always uses kind 0, the history header.
     */
    constructor(viewModel: AdminViewModel, state: AdminState) : this(state, viewModel, 0)

    @Composable
    fun LazyItemScope.Content() {
        // Any kind other than 0 or 1, including negatives, shows the moderators header.
        when (kind) {
            0 -> Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "Geçmiş",
                    Modifier.weight(1f),
                    color = appColors().text,
                    style = MaterialTheme.typography.labelLarge,
                )
                // remember(viewModel) keeps one click reference across recompositions until the
                // view model changes.
                TextButton(onClick = remember(viewModel) { viewModel::loadNotifications }) {
                    HistoryButtonLabel(state)
                }
            }
            1 -> {
                // The effect restarts only when the audit size changes, so onAuditSizeChanged runs
                // on first composition and after each size change, not on every recomposition.
                LaunchedEffect(state.modActions.size) { viewModel.onAuditSizeChanged() }
                ListFooter(Modifier.fillMaxWidth().height(48.dp))
            }
            else -> Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "Moderatörler (${state.moderators.size})",
                    Modifier.weight(1f),
                    color = appColors().text,
                    style = MaterialTheme.typography.titleSmall,
                )
                TextButton(onClick = remember(viewModel) { viewModel::loadBadges }) {
                    ModeratorsButtonLabel(state)
                }
            }
        }
    }
}

/** The history header's button label: "Yenile", or a dot while the hub loads. */
@Composable
fun HistoryButtonLabel(state: AdminState) = Text(if (state.loading) "…" else "Yenile", color = appColors().accent)

/** The moderators header's button label, as the history one. */
@Composable
fun ModeratorsButtonLabel(state: AdminState) = Text(if (state.loading) "…" else "Yenile", color = appColors().accent)
