/*
 * Supplies Compose content as a two-argument function object: each instance holds a kind number
 * and one MutableState, and invoke takes the composer and the change mask, then picks a body by
 * kind. Most kinds emit a TextButton whose click handler is a lambda object over the same state,
 * kept in the composer's slot table. Other kinds draw an icon or a counter from the state's
 * current value. The rest emit column and row layout nodes holding texts, text fields and radio
 * options that write back into the state. Each body reads and writes slots in a fixed order, so
 * the sequence of group starts, remembers and node emissions must match on every pass.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.room

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.admin.text
import app.login.ComposeCalls
import app.login.composableAs
import app.login.icon
import app.login.invokeComposable
import app.ui.rows.textField
import app.account.AccountFormState
import app.account.AccountSlots
import app.actions.ActionStateLambda
import app.choices.ChoiceList
import app.dialogs.DialogStateLambda
import app.forms.FormTextLambda
import app.labels.LabelSlots
import app.panels.DialogSlots
import app.panels.MenuSlots
import app.panels.PanelSlots
import app.panels.PanelStateLambda
import app.panels.ProposalSlots
import app.panels.SheetSlots
import app.screens.ConfirmSlots
import app.screens.EditorSlots
import app.screens.EditorStateLambda
import app.screens.ListSlots
import app.screens.NoticeSlots
import app.screens.PromptSlots
import app.screens.ResetSlots
import app.screens.ResetTextLambda
import app.screens.ReviewSlots
import app.screens.ScreenStateLambda
import app.screens.SharedLists
import app.screens.TextUpdateLambda
import app.screens.ToggleStateLambda
import app.palette.AppColors
import app.feature.ComposeWidgets as UiHelpers

/**
 * Composable content bodies that all work on one bound state; [kind] picks which body runs.
 */
class StateContent(
    @JvmField val kind: Int,
    @JvmField val state: MutableState<Any?>,
) : (Any?, Any?) -> Any? {

    /**
     * Kind 23 body: a column with one clickable row for each ChoiceList entry, and each row holds
     * a RadioButton and the entry's label. The state holds the selected key as a String, so a row
     * shows as selected only when state.value equals that row's key. Tapping either the row or its
     * radio runs a SelectKeyLambda built for that key. Example: with entries ("a", "A") and ("b",
     * "B") and a state of "b", only the second radio is checked.
     */
    private fun radioOptionList(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        // When the low two bits of the change mask are 2 and composer.skipping is true, the whole
        // body is skipped and the earlier output stays in place. Example: a mask of 6 gives 6 and
        // 3 = 2, so skipping is allowed. A mask of 1 gives 1, so the body always runs.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifierCompanion = Modifier
            // The measure policy is built before the node opens because the SetMeasurePolicy
            // update below needs it. Top arrangement with start alignment stacks the rows with no
            // gaps between them.
            val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            // Folds the 64-bit composite key hash into an Int. It is compared with a remembered
            // copy below, so the node is only told about the hash when it differs.
            val keyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val impl = composer
            val localMap = impl.currentCompositionLocalMap
            val columnModifier = ComposeCalls.materializeModifier(composer, modifierCompanion)
            val factory = ComposeUiNode.Constructor
            // Opens a reusable layout node. On first insertion a new ComposeUiNode is created from
            // the factory, and on later passes the node already at this position is reused.
            // Everything emitted before the matching endNode becomes a child of this column, so
            // each startReusableNode must stay paired with one endNode.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            // Measure policy and resolved composition locals are pushed on every pass. Updater.set
            // applies a value to the node only when inserting or when the value differs from the
            // one it stored last time.
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied directly rather than through Updater.set, but by the same
            // rule: it is written when inserting or when the remembered copy differs. The new copy
            // is stored in the slot so the next pass can compare against it.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                run { impl.updateRememberedValue(keyHash); impl.apply(keyHash, setKeyHash) }
            }
            // The column's modifier is the bare Modifier, so the column adds no size or padding of
            // its own.
            Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
            // Rows are matched to slots by position inside this group, with no per-item key. If
            // ChoiceList.items is reordered, each row reuses the slots of whichever entry held its
            // position before. The changed(key) checks below are what rebuild the handlers in that
            // case.
            impl.startReplaceGroup(1990581527)
            // Each Pair holds the key first and the shown label second.
            for (option in ChoiceList.items) {
                val key = option.first
                val label = option.second
                val rowWidth = modifierCompanion.fillMaxWidth(1.0f)
                // The row's click handler is remembered per row. It is rebuilt when either the
                // state object or the row's key differs from the last pass, so a row that now
                // shows another entry never keeps a handler for the old key.
                impl.startReplaceGroup(-1720987254)
                val selectedState = this.state
                val rowChanged = impl.changed(selectedState) or impl.changed(key)
                var rowClickValue = impl.rememberedValue()
                val empty = Composer.Empty
                if (rowChanged || rowClickValue === empty) {
                    // The row handler gets 17 and the radio handler below gets 18. Both are built
                    // from the same key and state.
                    rowClickValue = SelectKeyLambda(key, selectedState, 17)
                    impl.updateRememberedValue(rowClickValue)
                }
                val rowClick = rowClickValue as () -> Unit
                impl.endReplaceGroup()
                // The whole row is the tap target: full width and clickable. The 2dp vertical
                // padding comes after clickable, so the padded strip also responds to taps.
                val rowModifier = (rowWidth.clickable(onClick = rowClick)).padding(vertical = 2f.dp)
                val centerVertically = Alignment.CenterVertically
                // Row children are centred vertically, so the radio and its label line up whatever
                // the label's height.
                val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val rowKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val rowLocalMap = impl.currentCompositionLocalMap
                val rowMaterialized = ComposeCalls.materializeModifier(composer, rowModifier)
                val rowFactory = ComposeUiNode.Constructor
                // Nested node: the row becomes a child of the column opened above and is closed by
                // the endNode at the end of each loop pass.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(rowFactory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setRowKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    run { impl.updateRememberedValue(rowKeyHash); impl.apply(rowKeyHash, setRowKeyHash) }
                }
                Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                // Selection is plain String equality with the row's key. A key that matches no
                // entry leaves every radio unchecked, and a null or non-String state fails this
                // cast at runtime.
                val isSelected = (selectedState.value as String) == key
                // The radio gets its own remembered handler in a separate group, rebuilt on the
                // same conditions as the row's handler.
                impl.startReplaceGroup(354831209)
                val radioChanged = impl.changed(selectedState) or impl.changed(key)
                var radioClickValue = impl.rememberedValue()
                if (radioChanged || radioClickValue === empty) {
                    radioClickValue = SelectKeyLambda(key, selectedState, 18)
                    impl.updateRememberedValue(radioClickValue)
                }
                val radioClick = radioClickValue as () -> Unit
                impl.endReplaceGroup()
                // Selected radios take AppColors.accent, and every other radio color comes from
                // RadioButtonDefaults.
                invokeComposable(composer) { RadioButton(isSelected, radioClick, colors = RadioButtonDefaults.colors(selectedColor = AppColors.accent)) }
                // The label is drawn in primaryText after the radio, so it sits to the radio's
                // right inside the row.
                text(label, null, AppColors.palette().primaryText.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131066)
                // Closes this row's node. The column stays open until after the loop's replace
                // group ends.
                impl.endNode()
            }
            impl.endReplaceGroup()
            // Closes the column node; every row emitted in the loop is its child.
            impl.endNode()
        }
        return Unit
    }

    /**
     * Kind 25 body: a column with 8dp between its children, holding a small note text and a
     * full-width text field bound to the state string. Edits reach the state through a
     * TextUpdateLambda remembered once for this slot. The field's label comes from
     * ProposalSlots.inputLabel and its colors from UiHelpers.textFieldColors.
     */
    private fun proposalNote(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val spacing = Arrangement.spacedBy(8f.dp)
            val modifierCompanion = Modifier
            // spacedBy(8dp) puts 8dp between each pair of children, here between the note and the
            // field, and none above the first or below the last.
            val columnPolicy = ComposeCalls.columnMeasurePolicy(spacing, Alignment.Start, composer, 6)
            val keyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val impl = composer
            val localMap = impl.currentCompositionLocalMap
            val columnModifier = ComposeCalls.materializeModifier(composer, modifierCompanion)
            val factory = ComposeUiNode.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                run { impl.updateRememberedValue(keyHash); impl.apply(keyHash, setKeyHash) }
            }
            Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
            // The amount in the note comes from UiHelpers.formatAmount(31200L), recomputed each
            // pass, so its shape follows that helper's number format.
            text(
                "Teklif i\u00e7in \ud83d\udc8e ${UiHelpers.formatAmount(31200L)} y\u00fcz\u00fck bedeli ayr\u0131l\u0131r. Kabul edilirse y\u00fcz\u00fck tak\u0131l\u0131r; reddedilir, iptal edilir ya da 48 saatte yan\u0131t gelmezse elmaslar\u0131n iade edilir.",
                null, AppColors.palette().secondaryText.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (impl.consume(ComposeCalls.localTypography()) as Typography).bodySmall, composer, 0, 0, 65530
            )
            // The field shows the state's current string. Reading value during composition also
            // ties this body to later changes of the state, so a new value triggers another pass.
            val offerState = this.state
            val value = offerState.value as String
            val colors: TextFieldColors = UiHelpers.textFieldColors(composer)
            val fieldModifier = modifierCompanion.fillMaxWidth(1.0f)
            // There is no changed() check, so the handler is created on the first composition of
            // this slot and reused after that.
            impl.startReplaceGroup(-1080749339)
            var valueChangeValue = impl.rememberedValue()
            if (valueChangeValue === Composer.Empty) {
                valueChangeValue = TextUpdateLambda(23, offerState)
                impl.updateRememberedValue(valueChangeValue)
            }
            val valueChange = valueChangeValue as (String) -> Unit
            impl.endReplaceGroup()
            // The label slot is the composable held in ProposalSlots, and colors come from the
            // shared helper. The other positional arguments stay null or false.
            textField(value, valueChange, fieldModifier, false, false, null, ProposalSlots.inputLabel, null, null, null, null, null,
                null, false, null, null, null, false, 0, 2, null, null, colors, composer, 1573296, 805306368, 0, 3669944)
            // Closes the column; the note and the field are its only children.
            impl.endNode()
        }
        return Unit
    }

    /**
     * Kind 27 body: an explanatory text, then a spacer, then a full-width text field for the
     * message bound to the state.
     */
    private fun removalMessage(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifierCompanion = Modifier
            // A plain top-start column with no spacing; the gap between the text and the field
            // comes from the explicit spacer instead.
            val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val impl = composer
            val localMap = impl.currentCompositionLocalMap
            val columnModifier = ComposeCalls.materializeModifier(composer, modifierCompanion)
            val factory = ComposeUiNode.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                run { impl.updateRememberedValue(keyHash); impl.apply(keyHash, setKeyHash) }
            }
            Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
            // The text uses secondaryText with no typography passed, unlike the kind 3 and kind 10
            // texts, which use bodySmall.
            text(
                "Bu turun durum yar\u0131\u015f\u0131ndan \u00e7\u0131kar; alttaki s\u0131ra y\u00fckselir. Ki\u015fiye \u015fu mesaj gider:",
                null, AppColors.palette().secondaryText.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 131066
            )
            // A fixed 8dp spacer is emitted as its own child of the column, between the text and
            // the field.
            ComposeCalls.spacer(composer, modifierCompanion.height(8f.dp))
            val messageState = this.state
            val value = messageState.value as String
            // A TextUpdateLambda over the same state is built once for this slot. Typing writes
            // through it, and the new value comes back into the field on the next pass.
            impl.startReplaceGroup(1750093702)
            var valueChangeValue = impl.rememberedValue()
            if (valueChangeValue === Composer.Empty) {
                valueChangeValue = TextUpdateLambda(24, messageState)
                impl.updateRememberedValue(valueChangeValue)
            }
            val valueChange = valueChangeValue as (String) -> Unit
            impl.endReplaceGroup()
            // Unlike the kind 25 and kind 28 fields, this one gets no label and no colors, so
            // those come from whatever the helper uses when they are null.
            textField(value, valueChange, modifierCompanion.fillMaxWidth(1.0f), false, false, null,
                null, null, null, null, null, null, null, false, null, null, null, false, 0, 2, null, null, null, composer,
                432, 805306368, 0, 7864312)
            impl.endNode()
        }
        return Unit
    }

    /**
     * Kind 28 body: one full-width text field bound to the state string. It has no layout node of
     * its own, so it is placed directly in whatever layout calls this body. Text changes reach the
     * state through a TextUpdateLambda remembered once for this slot.
     */
    private fun plainTextField(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val textState = this.state
            val value = textState.value as String
            val colors: TextFieldColors = UiHelpers.textFieldColors(composer)
            // The field's modifier is only fillMaxWidth, so its width follows the parent and its
            // height follows the helper.
            val fieldModifier = Modifier.fillMaxWidth(1.0f)
            val impl = composer
            impl.startReplaceGroup(-649418236)
            var valueChangeValue = impl.rememberedValue()
            if (valueChangeValue === Composer.Empty) {
                valueChangeValue = TextUpdateLambda(28, textState)
                impl.updateRememberedValue(valueChangeValue)
            }
            val valueChange = valueChangeValue as (String) -> Unit
            impl.endReplaceGroup()
            // Same call shape as the kind 25 field, but with no label and 3 in the position where
            // that field passes 2.
            textField(value, valueChange, fieldModifier, false, false, null, null, null, null, null, null, null, null, false, null,
                null, null, false, 0, 3, null, null, colors, impl, 432, 805306368, 0, 3670008)
        }
        return Unit
    }

    /**
     * Called with the composer and the change mask, it dispatches on kind and always returns Unit.
     * Kinds 23, 25, 27 and 28 go to the private helpers, and kinds 0 to 22, 24 and 26 are written
     * inline. Any other number, such as 29 or -1, falls to the else branch. Each branch casts
     * composerArg to Composer and changedArg to Number, so other argument types throw a
     * ClassCastException.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // These are read once up front and shared by the branches: the bare Modifier, the Empty
        // sentinel that marks a slot never written, and the bound state.
        val modifierCompanion = Modifier
        val empty = Composer.Empty
        val boundState = this.state
        when (this.kind) {
            // Kind 0: a TextButton whose content is RoomSlots.button. Its click handler is a
            // RoomStateLambda built with 8 over the state, created the first time this slot is
            // composed and reused after that.
            0 -> {
                val composer = composerArg as Composer
                // Nothing changed since the last composition: skip this body.
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer
                // Each branch uses its own group key. If a call site switches to an instance of
                // another kind, this group's slots are replaced rather than another kind's handler
                // being reused.
                impl.startReplaceGroup(-1255679305)
                var clickValue = impl.rememberedValue()
                // Composer.Empty means this slot was never written. Only then is a handler built,
                // so one handler instance lasts across recompositions.
                if (clickValue === empty) {
                    clickValue = RoomStateLambda(8, boundState)
                    impl.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.endReplaceGroup()
                // The TextButton is run with this composer, and the stored RoomSlots.button serves
                // as its RowScope content.
                invokeComposable(impl) { TextButton(onClick, content = composableAs<@Composable RowScope.() -> Unit>(RoomSlots.button)) }
                return Unit
            }
            1 -> {
                // Kind 1: here the state holds an AccountFormState rather than a String, and a
                // different type fails the cast below.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // The icon switches on AccountFormState.visible, which is read fresh on each pass (R8's d5.b_2.Q and
                // E4.a.u: the shown password offers to hide it).
                icon(if ((boundState.value as AccountFormState).visible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility, null, null,
                    AppColors.palette().secondaryText.value.toLong(), composer, 48, 4)
                return Unit
            }
            2 -> {
                // Kind 2: AccountSlots.button as content, with a RoomStateLambda built with 19
                // over the same state and created once for the slot.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer
                impl.startReplaceGroup(-1320826300)
                var clickValue = impl.rememberedValue()
                if (clickValue === empty) {
                    clickValue = RoomStateLambda(19, boundState)
                    impl.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.endReplaceGroup()
                invokeComposable(impl) { TextButton(onClick, content = composableAs<@Composable RowScope.() -> Unit>(AccountSlots.button)) }
                return Unit
            }
            3 -> {
                // Kind 3: a column holding a bodySmall warning text in secondaryText, a 12dp
                // spacer, and then an input bound to the state string with its own label string.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val impl = composer
                val localMap = impl.currentCompositionLocalMap
                val columnModifier = ComposeCalls.materializeModifier(composer, modifierCompanion)
                val factory = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    run { impl.updateRememberedValue(keyHash); impl.apply(keyHash, setKeyHash) }
                }
                Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                // Typography is read from the composition local on each pass, so the warning
                // follows the current theme's bodySmall.
                text(
                    "Profilin, takip ili\u015fkilerin, mesajlar\u0131n ve ki\u015fisel verilerin silinir. Kalan elmas ve Gold bakiyen geri al\u0131namaz. Bu i\u015flem geri al\u0131namaz.",
                    null, AppColors.palette().secondaryText.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (impl.consume(ComposeCalls.localTypography()) as Typography).bodySmall, composer, 6, 0, 65530
                )
                // The gap here is 12dp, compared with 8dp in kind 27. The spacer is a separate
                // child of the column.
                ComposeCalls.spacer(composer, modifierCompanion.height(12f.dp))
                val value = boundState.value as String
                // A FormTextLambda built with 8 over the state is created once and handed on as
                // the change callback.
                impl.startReplaceGroup(-1784248420)
                var valueChangeValue = impl.rememberedValue()
                if (valueChangeValue === empty) {
                    valueChangeValue = FormTextLambda(8, boundState)
                    impl.updateRememberedValue(valueChangeValue)
                }
                val valueChange = valueChangeValue as (String) -> Unit
                impl.endReplaceGroup()
                // The call to s gets the mask 432, the composer, the remembered callback, the
                // current value and a label string, in that order; keep that order if this line is
                // edited.
                android.support.v4.media.session.s(432, composer, valueChange, value, "Onay i\u00e7in \u015fifren")
                // Closes the column; the text, the spacer and the input are its children.
                impl.endNode()
                return Unit
            }
            4 -> {
                // Kind 4: AccountSlots.secondButton, with a RoomStateLambda built with 21 and
                // created once for the slot.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer
                impl.startReplaceGroup(-1320883226)
                var clickValue = impl.rememberedValue()
                if (clickValue === empty) {
                    clickValue = RoomStateLambda(21, boundState)
                    impl.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.endReplaceGroup()
                invokeComposable(impl) { TextButton(onClick, content = composableAs<@Composable RowScope.() -> Unit>(AccountSlots.secondButton)) }
                return Unit
            }
            5 -> {
                // Kind 5: the same radio list as kind 23, with three differences. Rows have 6dp
                // vertical padding instead of 2dp, and the radio keeps the default colors. The
                // remembered handlers are rebuilt only when the row key changes, not when the
                // state object does.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val impl = composer
                val localMap = impl.currentCompositionLocalMap
                val columnModifier = ComposeCalls.materializeModifier(composer, modifierCompanion)
                val factory = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    run { impl.updateRememberedValue(keyHash); impl.apply(keyHash, setKeyHash) }
                }
                Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                impl.startReplaceGroup(193411563)
                for (option in ChoiceList.items) {
                    val key = option.first
                    val label = option.second
                    val rowWidth = modifierCompanion.fillMaxWidth(1.0f)
                    impl.startReplaceGroup(-1658434841)
                    val rowChanged = impl.changed(key)
                    var rowClickValue = impl.rememberedValue()
                    if (rowChanged || rowClickValue === empty) {
                        // Built with 2 for the row here and with 3 for the radio below, and both
                        // hold the same key and state.
                        rowClickValue = SelectKeyLambda(key, boundState, 2)
                        impl.updateRememberedValue(rowClickValue)
                    }
                    val rowClick = rowClickValue as () -> Unit
                    impl.endReplaceGroup()
                    val rowModifier = (rowWidth.clickable(onClick = rowClick)).padding(vertical = 6f.dp)
                    val centerVertically = Alignment.CenterVertically
                    val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val rowKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val rowLocalMap = impl.currentCompositionLocalMap
                    val rowMaterialized = ComposeCalls.materializeModifier(composer, rowModifier)
                    val rowFactory = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(rowFactory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setRowKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        run { impl.updateRememberedValue(rowKeyHash); impl.apply(rowKeyHash, setRowKeyHash) }
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                    // Example: a state of "b" with keys "a", "b" and "c" checks only the middle
                    // radio. A state matching no key leaves all three unchecked.
                    val isSelected = (boundState.value as String) == key
                    impl.startReplaceGroup(-1603066714)
                    val radioChanged = impl.changed(key)
                    var radioClickValue = impl.rememberedValue()
                    if (radioChanged || radioClickValue === empty) {
                        radioClickValue = SelectKeyLambda(key, boundState, 3)
                        impl.updateRememberedValue(radioClickValue)
                    }
                    val radioClick = radioClickValue as () -> Unit
                    impl.endReplaceGroup()
                    // The radio here is passed no colors argument, so every color comes from its
                    // defaults.
                    invokeComposable(composer) { RadioButton(isSelected, radioClick) }
                    text(label, null, AppColors.palette().primaryText.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131066)
                    // Closes the row node. The loop group and then the column close after the last
                    // entry.
                    impl.endNode()
                }
                impl.endReplaceGroup()
                impl.endNode()
                return Unit
            }
            6 -> {
                // Kind 6: ConfirmSlots.button, with a DialogStateLambda built with 25 over the
                // state and created once.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer
                impl.startReplaceGroup(-1452416780)
                var clickValue = impl.rememberedValue()
                if (clickValue === empty) {
                    clickValue = DialogStateLambda(25, boundState)
                    impl.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.endReplaceGroup()
                invokeComposable(impl) { TextButton(onClick, content = composableAs<@Composable RowScope.() -> Unit>(ConfirmSlots.button)) }
                return Unit
            }
            7 -> {
                // Kind 7: ResetSlots.button, with a ScreenStateLambda built with 7 and created
                // once for the slot.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer
                impl.startReplaceGroup(-402232052)
                var clickValue = impl.rememberedValue()
                if (clickValue === empty) {
                    clickValue = ScreenStateLambda(7, boundState)
                    impl.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.endReplaceGroup()
                invokeComposable(impl) { TextButton(onClick, content = composableAs<@Composable RowScope.() -> Unit>(ResetSlots.button)) }
                return Unit
            }
            8 -> {
                // Kind 8: a character counter against a limit of 500, drawn as a single labelSmall
                // text with no layout node of its own.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val sharedItems: List<*> = SharedLists.items
                // Example: a 42-character value gives "42 / 500". A 612-character value gives "612
                // / 500", because the count is not clamped to the limit.
                val counter = "${(boundState.value as String).length} / 500"
                // The color switches at the limit: 499 characters keep secondaryText, while 500 or
                // more turn AppColors.danger. Both reads cast the state to String, so a null state
                // fails here.
                val counterColor = if ((boundState.value as String).length >= 500) {
                    AppColors.danger
                } else {
                    AppColors.palette().secondaryText
                }
                // The typography local is read through composer.consume, so labelSmall follows the
                // current theme.
                val typographyLocal = ComposeCalls.localTypography()
                text(counter, null, counterColor.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(typographyLocal) as Typography).labelSmall, composer, 0, 0, 65530)
                return Unit
            }
            9 -> {
                // Kind 9: a toggle icon whose state is a Boolean. True shows Close and false shows
                // Search, with the same content description either way.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                icon(if (boundState.value as Boolean) Icons.Filled.Close else Icons.Filled.Search, "ID ile ara", null,
                    AppColors.palette().primaryText.value.toLong(), composer, 48, 4)
                return Unit
            }
            10 -> {
                // Kind 10: a column spaced 8dp, holding a bodySmall explanation, a labelMedium
                // instruction line and a full-width field bound to the state and labelled by
                // ResetSlots.inputLabel.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.spacedBy(8f.dp), Alignment.Start, composer, 6)
                val keyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val impl = composer
                val localMap = impl.currentCompositionLocalMap
                val columnModifier = ComposeCalls.materializeModifier(composer, modifierCompanion)
                val factory = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    run { impl.updateRememberedValue(keyHash); impl.apply(keyHash, setKeyHash) }
                }
                Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                // The secondary color and the typography local are read once and shared by both
                // texts.
                val secondaryText = AppColors.palette().secondaryText
                val typographyLocal = ComposeCalls.localTypography()
                text(
                    "Herkesin Pop\u00fclerlik ve Refah puan\u0131 0 olur; seviyeler Pop\u00fclerlik 1, Refah 0'a iner. Bu i\u015flem geri al\u0131namaz.",
                    null, secondaryText.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (impl.consume(typographyLocal) as Typography).bodySmall, composer, 6, 0, 65530
                )
                // The instruction uses primaryText with labelMedium, so it differs in color and
                // style from the secondaryText explanation above it.
                text("Onaylamak i\u00e7in SIFIRLA yaz.", null, AppColors.palette().primaryText.value.toLong(), 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, (impl.consume(typographyLocal) as Typography).labelMedium, composer, 6, 0, 65530)
                val value = boundState.value as String
                val colors: TextFieldColors = UiHelpers.textFieldColors(composer)
                val fieldModifier = modifierCompanion.fillMaxWidth(1.0f)
                // A ResetTextLambda built with 1 over the state handles edits and is created once
                // for the slot.
                impl.startReplaceGroup(1883481402)
                var valueChangeValue = impl.rememberedValue()
                if (valueChangeValue === empty) {
                    valueChangeValue = ResetTextLambda(1, boundState)
                    impl.updateRememberedValue(valueChangeValue)
                }
                val valueChange = valueChangeValue as (String) -> Unit
                impl.endReplaceGroup()
                // This field passes true where the kind 25 and kind 28 fields pass false, and 0
                // where they pass 2 or 3.
                textField(value, valueChange, fieldModifier, false, false, null, ResetSlots.inputLabel, null, null, null, null,
                    null, null, false, null, null, null, true, 0, 0, null, null, colors, composer, 1573296, 12582912, 0,
                    4063160)
                impl.endNode()
                return Unit
            }
            11 -> {
                // Kind 11: ResetSlots.secondButton. Unlike kind 7, the handler is rebuilt whenever
                // changed(state) reports a different state object, so it always closes over this
                // instance's state.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer
                impl.startReplaceGroup(-257104262)
                // changed compares the state with the value stored at this slot on the last pass
                // and stores the new one. It runs on every pass, so the slots after it stay
                // aligned.
                val stateChanged = impl.changed(boundState)
                var clickValue = impl.rememberedValue()
                if (stateChanged || clickValue === empty) {
                    clickValue = ScreenStateLambda(17, boundState)
                    impl.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.endReplaceGroup()
                invokeComposable(impl) { TextButton(onClick, content = composableAs<@Composable RowScope.() -> Unit>(ResetSlots.secondButton)) }
                return Unit
            }
            12 -> {
                // Kind 12: NoticeSlots.button, with a ScreenStateLambda built with 21 and created
                // once.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer
                impl.startReplaceGroup(-1262032777)
                var clickValue = impl.rememberedValue()
                if (clickValue === empty) {
                    clickValue = ScreenStateLambda(21, boundState)
                    impl.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.endReplaceGroup()
                invokeComposable(impl) { TextButton(onClick, content = composableAs<@Composable RowScope.() -> Unit>(NoticeSlots.button)) }
                return Unit
            }
            13 -> {
                // Kind 13: ReviewSlots.button, with a ToggleStateLambda built with 18 and rebuilt
                // when the state object changes.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer
                impl.startReplaceGroup(-450310558)
                val stateChanged = impl.changed(boundState)
                var clickValue = impl.rememberedValue()
                if (stateChanged || clickValue === empty) {
                    clickValue = ToggleStateLambda(18, boundState)
                    impl.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.endReplaceGroup()
                invokeComposable(impl) { TextButton(onClick, content = composableAs<@Composable RowScope.() -> Unit>(ReviewSlots.button)) }
                return Unit
            }
            14 -> {
                // Kind 14: PromptSlots.button, with a ToggleStateLambda built with 26 and created
                // once.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer
                impl.startReplaceGroup(-529224944)
                var clickValue = impl.rememberedValue()
                if (clickValue === empty) {
                    clickValue = ToggleStateLambda(26, boundState)
                    impl.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.endReplaceGroup()
                invokeComposable(impl) { TextButton(onClick, content = composableAs<@Composable RowScope.() -> Unit>(PromptSlots.button)) }
                return Unit
            }
            15 -> {
                // Kind 15: a counter against 600 with no layout node of its own, drawn with the
                // default style where kind 8 uses labelSmall.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // Worked example: a 120-character value shows "120 / 600". Unlike kind 8, the
                // color stays secondaryText at any length, and the same text bridge draws it.
                text("${(boundState.value as String).length} / 600", null, AppColors.palette().secondaryText.value.toLong(), 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
                return Unit
            }
            16 -> {
                // Kind 16: ListSlots.button, with an EditorStateLambda built with 0 and created
                // once.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer
                impl.startReplaceGroup(74624302)
                var clickValue = impl.rememberedValue()
                if (clickValue === empty) {
                    clickValue = EditorStateLambda(0, boundState)
                    impl.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.endReplaceGroup()
                invokeComposable(impl) { TextButton(onClick, content = composableAs<@Composable RowScope.() -> Unit>(ListSlots.button)) }
                return Unit
            }
            17 -> {
                // Kinds 17 and 18 both use EditorSlots. This one shows EditorSlots.button with an
                // EditorStateLambda built with 4.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer
                impl.startReplaceGroup(2089798026)
                var clickValue = impl.rememberedValue()
                if (clickValue === empty) {
                    clickValue = EditorStateLambda(4, boundState)
                    impl.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.endReplaceGroup()
                invokeComposable(impl) { TextButton(onClick, content = composableAs<@Composable RowScope.() -> Unit>(EditorSlots.button)) }
                return Unit
            }
            18 -> {
                // Kind 18: EditorSlots.secondButton, with an EditorStateLambda built with 5.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer
                impl.startReplaceGroup(2089948422)
                var clickValue = impl.rememberedValue()
                if (clickValue === empty) {
                    clickValue = EditorStateLambda(5, boundState)
                    impl.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.endReplaceGroup()
                invokeComposable(impl) { TextButton(onClick, content = composableAs<@Composable RowScope.() -> Unit>(EditorSlots.secondButton)) }
                return Unit
            }
            19 -> {
                // Kind 19: a clickable text instead of a TextButton, so the tap target is just the
                // text plus its padding.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                // This is a fixed color constant for the text, so it does not follow the palette.
                val addColor = Color(4294551764L)
                val impl = composer
                // The handler is an EditorStateLambda built with 28, created once for this slot.
                impl.startReplaceGroup(192432088)
                var clickValue = impl.rememberedValue()
                if (clickValue === empty) {
                    clickValue = EditorStateLambda(28, boundState)
                    impl.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.endReplaceGroup()
                // clickable comes before the 10dp horizontal padding, so the padded area is part
                // of the tap target too.
                text(
                    "Ekle",
                    (modifierCompanion.clickable(onClick = onClick)).padding(horizontal = 10f.dp),
                    addColor.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 390, 0, 131064
                )
                return Unit
            }
            20 -> {
                // Kind 20: LabelSlots.button, with an ActionStateLambda built with 2 and created
                // once.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer
                impl.startReplaceGroup(-1189133983)
                var clickValue = impl.rememberedValue()
                if (clickValue === empty) {
                    clickValue = ActionStateLambda(2, boundState)
                    impl.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.endReplaceGroup()
                invokeComposable(impl) { TextButton(onClick, content = composableAs<@Composable RowScope.() -> Unit>(LabelSlots.button)) }
                return Unit
            }
            21 -> {
                // Kinds 21 and 22 both use PanelSlots. This one is PanelSlots.button with an
                // ActionStateLambda built with 8.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer
                impl.startReplaceGroup(-392283924)
                var clickValue = impl.rememberedValue()
                if (clickValue === empty) {
                    clickValue = ActionStateLambda(8, boundState)
                    impl.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.endReplaceGroup()
                invokeComposable(impl) { TextButton(onClick, content = composableAs<@Composable RowScope.() -> Unit>(PanelSlots.button)) }
                return Unit
            }
            22 -> {
                // Kind 22: PanelSlots.secondButton, with an ActionStateLambda built with 9.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer
                impl.startReplaceGroup(-392233811)
                var clickValue = impl.rememberedValue()
                if (clickValue === empty) {
                    clickValue = ActionStateLambda(9, boundState)
                    impl.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.endReplaceGroup()
                invokeComposable(impl) { TextButton(onClick, content = composableAs<@Composable RowScope.() -> Unit>(PanelSlots.secondButton)) }
                return Unit
            }
            // The helpers receive the raw arguments and do their own casting and skip check.
            23 -> return radioOptionList(composerArg, changedArg)
            24 -> {
                // Kind 24: SheetSlots.button, with an ActionStateLambda built with 12 and created
                // once.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer
                impl.startReplaceGroup(426722900)
                var clickValue = impl.rememberedValue()
                if (clickValue === empty) {
                    clickValue = ActionStateLambda(12, boundState)
                    impl.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.endReplaceGroup()
                invokeComposable(impl) { TextButton(onClick, content = composableAs<@Composable RowScope.() -> Unit>(SheetSlots.button)) }
                return Unit
            }
            25 -> return proposalNote(composerArg, changedArg)
            26 -> {
                // Kind 26: DialogSlots.button, with an ActionStateLambda built with 17 and created
                // once.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer
                impl.startReplaceGroup(106969725)
                var clickValue = impl.rememberedValue()
                if (clickValue === empty) {
                    clickValue = ActionStateLambda(17, boundState)
                    impl.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.endReplaceGroup()
                invokeComposable(impl) { TextButton(onClick, content = composableAs<@Composable RowScope.() -> Unit>(DialogSlots.button)) }
                return Unit
            }
            27 -> return removalMessage(composerArg, changedArg)
            28 -> return plainTextField(composerArg, changedArg)
            else -> {
                // Covers every kind not matched above: MenuSlots.button with a PanelStateLambda
                // built with 0 over the state. An unexpected kind therefore renders this button
                // rather than failing.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer
                impl.startReplaceGroup(317320917)
                var clickValue = impl.rememberedValue()
                if (clickValue === empty) {
                    clickValue = PanelStateLambda(0, boundState)
                    impl.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.endReplaceGroup()
                invokeComposable(impl) { TextButton(onClick, content = composableAs<@Composable RowScope.() -> Unit>(MenuSlots.button)) }
                return Unit
            }
        }
    }
}
