package app.shared

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.image.painter.LambdaDispatcher
import com.pelvalin.app.data.net.KasaHareketleriDto

/**
 * The dashboard's treasury sheet list (ModalSheetContent kind 1): the first commit's LambdaDispatcher [kind] 15 — while
 * [kasa] is null the banner over [errorState], an empty note when it has no moves, else one row a move
 * (AdminListItemContent kind 8), keyed by its id; a move with a user hands the user to [onItemClick].
 */
@Suppress("UNCHECKED_CAST")
fun ListContent(kasa: KasaHareketleriDto?, errorState: MutableState<*>, onItemClick: (Any?) -> Unit, kind: Int): LazyListScope.() -> Unit =
    LambdaDispatcher(onItemClick, kasa, errorState, kind) as LazyListScope.() -> Unit
