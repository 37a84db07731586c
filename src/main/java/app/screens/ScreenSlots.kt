package app.screens

import androidx.compose.runtime.MutableState
import app.admin.DesignTokens
import app.choices.ChoiceList
import app.room.TextButtonContent

/*
 * What StateContent's bodies call in this package, written from it: button labels, the reset's "SIFIRLA" field label
 * (the admin's first-commit one), the click lambdas that close a dialog's state (or, "Ekle", open it) and the text
 * fields' changes.
 */

/** StateContent kind 6's button label. */
object ConfirmSlots {
    @JvmField
    val button: Any = TextButtonContent.DISMISS
}

/** StateContent kinds 17 and 18's button labels. */
object EditorSlots {
    @JvmField
    val button: Any = TextButtonContent.DISMISS
    @JvmField
    val secondButton: Any = TextButtonContent.CANCEL
}

/** StateContent kind 16's button label. */
object ListSlots {
    @JvmField
    val button: Any = TextButtonContent.DISMISS
}

/** StateContent kind 12's button label. */
object NoticeSlots {
    @JvmField
    val button: Any = TextButtonContent.DISMISS
}

/** StateContent kind 14's button label. */
object PromptSlots {
    @JvmField
    val button: Any = TextButtonContent.DISMISS
}

/** StateContent kind 13's button label. */
object ReviewSlots {
    @JvmField
    val button: Any = TextButtonContent.DISMISS
}

/** The points reset's labels: kinds 7 and 11's buttons and kind 10's confirmation field ("SIFIRLA"). */
object ResetSlots {
    @JvmField
    val button: Any = TextButtonContent.DISMISS
    @JvmField
    val secondButton: Any = TextButtonContent.CANCEL
    @JvmField
    val inputLabel: Any = DesignTokens.styleSlot40
}

/** The list StateContent kind 8's report text goes with: the report reasons. */
object SharedLists {
    @JvmField
    val items: List<*> = ChoiceList.items
}

/** A dismiss button's click (StateContent kinds 7, 11, 12): the dialog [state] shows closes. */
class ScreenStateLambda(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}

/** A button's click (StateContent kinds 16-19): "Ekle" (kind 28) opens what [state] shows, the others close it. */
class EditorStateLambda(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = kind == 28
    }
}

/** A button's click (StateContent kinds 13, 14): turns the Boolean [state] over. */
class ToggleStateLambda(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = !(state.value as Boolean)
    }
}

/** The reset's confirmation field (StateContent kind 10): the typed text becomes the [state]'s value. */
class ResetTextLambda(private val kind: Int, private val state: MutableState<Any?>) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}

/** A text field's change (StateContent kinds 25, 27, 28): the typed text becomes the [state]'s value. */
class TextUpdateLambda(private val kind: Int, private val state: MutableState<Any?>) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}
