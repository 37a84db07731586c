/*
 * Item-content lambda for lazy lists and grids that receives a scope, an index, the Composer and
 * change flags. Kind 0 reads a ModAnalizSatiri from items and shows ModerationDetails with a
 * remembered ActionDispatcher. Any other kind reads a GiftDto and draws a gift card, marked
 * selected when its id equals selected.value, with a remembered SelectionCallback. Both paths
 * first fold the change flags into dirty bits and skip the body when nothing relevant changed.
 */
package app.admin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.actions.ActionDispatcher
import app.family.SelectionCallback
import app.login.invokeComposable
import app.room3.drawGiftCard
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.ModAnalizSatiri
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class ListItemContent3(
    private val items: List<Any?>,
    private val selected: MutableState<Long?>,
    private val kind: Int,
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val empty = Composer.Empty
        // Kind 0 renders a moderation analysis row, any other kind a gift card.
        when (kind) {
            0 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                // Mask 6 holds the scope parameter's bits; when the caller left them unset, 4
                // records "changed" and 2 records "same".
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // Mask 0x30 holds the index parameter's bits and is filled the same way, with 32
                // for changed and 16 for same.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // A masked value of 146 (0x92 = 128|16|2) needs both parameters reported same, bit
                // 128 set and bit 1 clear. If the scope changed, bit 4 is set instead of bit 2, so
                // the body runs; it is skipped only when the composer also allows skipping.
                if ((dirty and 0x93) == 146) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // items must hold a ModAnalizSatiri at every index this kind receives, or the cast
                // throws ClassCastException.
                val row = items[index] as ModAnalizSatiri
                val composerImpl = composer
                composerImpl.startReplaceGroup(-519029881)
                composerImpl.startReplaceGroup(-570931856)
                val rowChanged = composerImpl.changed(row)
                var onClick = composerImpl.rememberedValue()
                // A new ActionDispatcher is built and passed to updateRememberedValue only when rowChanged is true or
                // rememberedValue() returned Composer.Empty; otherwise the earlier one is reused.
                if (rowChanged || onClick == empty) {
                    onClick = ActionDispatcher(row, 16, selected)
                    composerImpl.updateRememberedValue(onClick)
                }
                // The remembered slot is untyped, so it is cast back to the zero-argument handler
                // that ModerationDetails takes.
                val onRowClick = onClick as () -> Unit
                // Each startReplaceGroup call is closed by one endReplaceGroup; keep the two in pairs.
                composerImpl.endReplaceGroup()
                invokeComposable(composer) { ModerationDetails(row, onRowClick) }
                composerImpl.endReplaceGroup()
                return
            }
            else -> {
                // Mirrors kind 0's dirty-bit and skip logic, with a LazyGridItemScope as the scope
                // parameter.
                val scope = p1 as LazyGridItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // items must hold a GiftDto at every index this kind receives, or the cast throws
                // ClassCastException.
                val gift = items[index] as GiftDto
                val composerImpl = composer
                composerImpl.startReplaceGroup(438924481)
                // Reading selected.value during composition subscribes this item, so a selection
                // change recomposes it and recomputes isSelected.
                val isSelected = gift.id == selected.value
                composerImpl.startReplaceGroup(-124387300)
                val giftChanged = composerImpl.changed(gift)
                var onSelect = composerImpl.rememberedValue()
                // The callback is keyed only on gift, because it holds the selected state itself
                // and a new selection does not require rebuilding it.
                if (giftChanged || onSelect == empty) {
                    onSelect = SelectionCallback(gift, selected, 1)
                    composerImpl.updateRememberedValue(onSelect)
                }
                val onGiftSelect = onSelect as () -> Unit
                composerImpl.endReplaceGroup()
                invokeComposable(composer) { drawGiftCard(gift, isSelected, onGiftSelect) }
                composerImpl.endReplaceGroup()
                return
            }
        }
    }
}
