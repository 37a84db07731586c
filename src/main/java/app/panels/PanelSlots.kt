package app.panels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.login.composableAs
import app.room.TextButtonContent

/*
 * The labels of StateContent's panel and sheet buttons and the CP offer's note field (kind 25), written from it.
 */

/** StateContent kind 26's button label. */
object DialogSlots {
    @JvmField
    val button: Any = TextButtonContent.DISMISS
}

/** The button label of StateContent's kinds past 28. */
object MenuSlots {
    @JvmField
    val button: Any = TextButtonContent.DISMISS
}

/** StateContent kinds 21 and 22's button labels. */
object PanelSlots {
    @JvmField
    val button: Any = TextButtonContent.DISMISS
    @JvmField
    val secondButton: Any = TextButtonContent.CANCEL
}

/** StateContent kind 24's button label. */
object SheetSlots {
    @JvmField
    val button: Any = TextButtonContent.DISMISS
}

/** The CP offer's note field label (StateContent kind 25): the first commit's "Mesajın (isteğe bağlı)" (StoreComposableCache 7). */
object ProposalSlots {
    @JvmField
    val inputLabel: @Composable () -> Unit = composableAs(app.family.StoreComposableCache.storeLambda7)
}

/** A dismiss button's click (StateContent's kinds past 28): the dialog [state] shows closes. */
class PanelStateLambda(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
