package app.shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.palette.appColors
import app.ui.widgets.NoticeBanner
import app.util.formatAmount
import com.pelvalin.app.data.net.KasaHareketleriDto

/**
 * The dashboard's treasury sheet list (ModalSheetContent kind 1; R8's LambdaDispatcher kind 15): while
 * [kasa] is null the error in [errorState] or a spinner, an empty note when it has no moves, else one
 * row a move, keyed by its id; a move with a user hands the user to [onItemClick].
 */
fun ListContent(kasa: KasaHareketleriDto?, errorState: MutableState<*>, onItemClick: (Any?) -> Unit, kind: Int): LazyListScope.() -> Unit = {
    if (kasa == null) {
        item { (errorState.value as String?)?.let { NoticeBanner(it) } ?: CircularProgressIndicator(Modifier.padding(12.dp)) }
    } else if (kasa.items.isEmpty()) {
        item { NoticeBanner("Kasa hareketi yok") }
    } else {
        items(kasa.items, key = { it.id }) { move ->
            Column(Modifier.fillMaxWidth().clickable(enabled = move.user != null) { onItemClick(move.user) }.padding(vertical = 6.dp)) {
                Text("${if (move.amount > 0) "+" else ""}💎${formatAmount(move.amount)} · ${move.txType}", style = MaterialTheme.typography.bodyMedium)
                Text(listOfNotNull(move.user?.displayName, move.reason, move.createdAt).joinToString(" · "), color = appColors().textSecondary, style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}
