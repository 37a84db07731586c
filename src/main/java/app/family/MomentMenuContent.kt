/*
 * Builds the entries of a moment's dropdown menu inside a column. The moment's owner sees only an
 * edit entry, while everyone else gets a report entry plus optional pin and delete entries. Each
 * entry's click callback is stored in the composer's remembered slots so it survives
 * recomposition. Every path opens and closes replace groups in matched pairs around its items.
 */
package app.family

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.room.StateResetAction
import com.pelvalin.app.data.net.MomentDto

/**
 * The MutableState fields are handed to the menu callbacks together with onDismiss. onReport is
 * the only plain function, and the only input whose change causes its callback to be rebuilt.
 */
class MomentMenuContent(
    val moment: MomentDto,
    val onReport: () -> Unit,
    val canPin: Boolean,
    val canShare: Boolean,
    val onDismiss: MutableState<Boolean>,
    val onEditClick: MutableState<Boolean>,
    val onPinClick: MutableState<Boolean>,
    val onDeleteClick: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, intValue: Int) {
        // Skips when the low bit is clear, 0x10 is set and the composer is skipping, leaving the
        // earlier menu output in place.
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The owner path returns early, so owners never see the report, pin or delete entries. Its
        // group is closed before the return so that start and end calls stay balanced.
        if (moment.mine) {
            composer.startReplaceGroup(-1773138837)
            val editLabel = TextStyles.editLabel
            composer.startReplaceGroup(-1773136668)
            var objRememberedValue = composer.rememberedValue()
            // The callback is created only on the first composition. Later passes reuse the stored
            // object even if different state objects are passed in.
            if (objRememberedValue === Composer.Empty) {
                objRememberedValue = MenuAction(onDismiss, onEditClick, 11)
                composer.updateRememberedValue(objRememberedValue)
            }
            composer.endReplaceGroup()
            dropdownMenuItem(
                editLabel,
                objRememberedValue as () -> Unit,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                composer,
                54,
                508
            )
            composer.endReplaceGroup()
            return
        }
        composer.startReplaceGroup(867421284)
        val reportLabel = TextStyles.reportLabel
        composer.startReplaceGroup(-1773131910)
        // Unlike the other items, the report callback is rebuilt whenever onReport differs from
        // the value seen in the previous pass.
        val r5_2 = composer.changed(onReport)
        var objRememberedValue2 = composer.rememberedValue()
        if (r5_2 || objRememberedValue2 === Composer.Empty) {
            objRememberedValue2 = StateResetAction(onReport, onDismiss, 13)
            composer.updateRememberedValue(objRememberedValue2)
        }
        composer.endReplaceGroup()
        dropdownMenuItem(
            reportLabel,
            objRememberedValue2 as () -> Unit,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            composer,
            6,
            508
        )
        // This group is opened and closed whether or not canPin holds, so the slot layout of the
        // entries that follow stays the same in both cases.
        composer.startReplaceGroup(-1773127085)
        if (canPin) {
            val pinLabel = TextStyles.pinLabel
            composer.startReplaceGroup(-1773123671)
            var objRememberedValue3 = composer.rememberedValue()
            if (objRememberedValue3 === Composer.Empty) {
                objRememberedValue3 = MenuAction(onDismiss, onPinClick, 12)
                composer.updateRememberedValue(objRememberedValue3)
            }
            composer.endReplaceGroup()
            dropdownMenuItem(
                pinLabel,
                objRememberedValue3 as () -> Unit,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                composer,
                54,
                508
            )
        }
        composer.endReplaceGroup()
        // The delete entry is shown only when canShare is true. It uses onDeleteClick with the
        // same create-once caching as the pin entry.
        if (canShare) {
            val deleteLabel = TextStyles.deleteLabel
            composer.startReplaceGroup(-1773116706)
            var objRememberedValue4 = composer.rememberedValue()
            if (objRememberedValue4 === Composer.Empty) {
                objRememberedValue4 = MenuAction(onDismiss, onDeleteClick, 13)
                composer.updateRememberedValue(objRememberedValue4)
            }
            composer.endReplaceGroup()
            dropdownMenuItem(
                deleteLabel,
                objRememberedValue4 as () -> Unit,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                composer,
                54,
                508
            )
        }
        // Closes the group opened before the report entry.
        composer.endReplaceGroup()
    }
}
