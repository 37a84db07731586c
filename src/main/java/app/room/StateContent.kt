package app.room

import V.B1
import V.P1_2
import V.R1_2
import V.g3_2
import V.l3_2
import V.q3_2
import V.r3_2
import Z.d1_2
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
import app.util.UiHelpers

/**
 * Composable content bodies that all work on one bound state; [kind] picks which body runs.
 */
class StateContent(
    @JvmField val kind: Int,
    @JvmField val state: Z.d0_2,
) : (Any?, Any?) -> Any? {

    /**
     * Kind 23 body: a column with one row per ChoiceList entry, each row holding a radio button
     * and its label. A row counts as selected when the state's String value equals the entry's
     * first element. An empty list gives an empty column, and two entries with the same key both
     * show as selected.
     */
    private fun radioOptionList(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Z.m_2
        // The body is skipped only when the low two bits of changedArg equal 2 and D() also
        // returns true. For example, changedArg 6 (6 and 3 = 2) can skip, while 3 or 0 always runs
        // the body.
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as Z.r_2).D()) {
            (composer as Z.r_2).V()
        } else {
            val modifierCompanion = l0.p_2.a
            val columnPolicy = D.A_2.a(D.l_2.c, l0.d_2.x, composer, 0)
            val keyHash = Z.y_2.t(composer)
            val impl = composer as Z.r_2
            val localMap = impl.l()
            val columnModifier = l0.a.d(composer, modifierCompanion)
            val factory = K0.j_2.b
            // This f0 is matched by the p(true) at the end of the else branch. The b0 before the
            // loop is matched by the p(false) after it. Keep both pairs intact when adding
            // children.
            impl.f0()
            if (impl.S) {
                impl.k(factory)
            } else {
                impl.p0()
            }
            Z.y_2.I(composer, K0.j_2.f, columnPolicy)
            Z.y_2.I(composer, K0.j_2.e, localMap)
            val setKeyHash = K0.j_2.g
            if (impl.S || impl.P() != keyHash) {
                t0.d_2.k(keyHash, impl, keyHash, setKeyHash)
            }
            Z.y_2.I(composer, K0.j_2.d, columnModifier)
            impl.b0(1990581527)
            // The cast checks only that items is a List; the element types are not checked at this
            // point. Each Pair holds the key first and the shown label second.
            for (option in ChoiceList.items as List<Pair<String, String>>) {
                val key = option.first
                val label = option.second
                val rowWidth = androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0f)
                impl.b0(-1720987254)
                val selectedState = this.state
                // The row's click lambda is rebuilt when impl.f reports a change in either the
                // state object or the key, or when the value read is the empty marker. Otherwise
                // the SelectKeyLambda from the last pass is reused.
                val rowChanged = impl.f(selectedState) or impl.f(key)
                var rowClickValue = impl.P()
                val empty = Z.l_2.a
                if (rowChanged || rowClickValue === empty) {
                    rowClickValue = SelectKeyLambda(key, selectedState, 17)
                    impl.m0(rowClickValue)
                }
                val rowClick = rowClickValue as () -> Unit
                impl.p(false)
                // rowClick is passed into the row's modifier chain, so the row carries its own
                // SelectKeyLambda separate from the radio's.
                val rowModifier = androidx.compose.foundation.layout.a.p(
                    androidx.compose.foundation.a.f(rowWidth, false, null, rowClick, 7), 0.0f, 2f, 1
                )
                val centerVertically = l0.d_2.v
                val rowPolicy = D.u0_2.a(D.l_2.a, centerVertically, composer, 48)
                val rowKeyHash = Z.y_2.t(composer)
                val rowLocalMap = impl.l()
                val rowMaterialized = l0.a.d(composer, rowModifier)
                val rowFactory = K0.j_2.b
                impl.f0()
                if (impl.S) {
                    impl.k(rowFactory)
                } else {
                    impl.p0()
                }
                Z.y_2.I(composer, K0.j_2.f, rowPolicy)
                Z.y_2.I(composer, K0.j_2.e, rowLocalMap)
                val setRowKeyHash = K0.j_2.g
                if (impl.S || impl.P() != rowKeyHash) {
                    t0.d_2.k(rowKeyHash, impl, rowKeyHash, setRowKeyHash)
                }
                Z.y_2.I(composer, K0.j_2.d, rowMaterialized)
                // Equality is by String content and is read on every pass, so a new state value
                // shows here without rebuilding the click lambdas.
                val isSelected = (selectedState.value as String) == key
                impl.b0(354831209)
                val radioChanged = impl.f(selectedState) or impl.f(key)
                var radioClickValue = impl.P()
                if (radioChanged || radioClickValue === empty) {
                    // The radio gets its own SelectKeyLambda with 18, while the row's uses 17.
                    // Both carry the same key and state.
                    radioClickValue = SelectKeyLambda(key, selectedState, 18)
                    impl.m0(radioClickValue)
                }
                val radioClick = radioClickValue as () -> Unit
                impl.p(false)
                // Colors come from AppColors.accent() here; kind 5 passes null in this position.
                P1_2.a(isSelected, radioClick, null, false, R1_2.k(AppColors.accent(), composer), null, composer, 0, 44)
                g1.v_2.h(label, null, AppColors.palette().primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131066)
                // Matches the f0 opened for this row in the same loop iteration.
                impl.p(true)
            }
            // p(false) matches b0(1990581527) before the loop, and p(true) matches the column's
            // f0.
            impl.p(false)
            impl.p(true)
        }
        return Unit
    }

    /**
     * Kind 25 body: a note text above a full-width text field bound to the state's String value.
     */
    private fun proposalNote(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Z.m_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as Z.r_2).D()) {
            (composer as Z.r_2).V()
        } else {
            val spacing = D.l_2.g(8f)
            val modifierCompanion = l0.p_2.a
            val columnPolicy = D.A_2.a(spacing, l0.d_2.x, composer, 6)
            val keyHash = Z.y_2.t(composer)
            val impl = composer as Z.r_2
            val localMap = impl.l()
            val columnModifier = l0.a.d(composer, modifierCompanion)
            val factory = K0.j_2.b
            impl.f0()
            if (impl.S) {
                impl.k(factory)
            } else {
                impl.p0()
            }
            Z.y_2.I(composer, K0.j_2.f, columnPolicy)
            Z.y_2.I(composer, K0.j_2.e, localMap)
            val setKeyHash = K0.j_2.g
            if (impl.S || impl.P() != keyHash) {
                t0.d_2.k(keyHash, impl, keyHash, setKeyHash)
            }
            Z.y_2.I(composer, K0.j_2.d, columnModifier)
            // The amount in the note comes from UiHelpers.formatNumber(31200L), recomputed each
            // pass, so its shape follows that helper's number format.
            g1.v_2.h(
                "Teklif i\u00e7in \ud83d\udc8e ${UiHelpers.formatNumber(31200L)} y\u00fcz\u00fck bedeli ayr\u0131l\u0131r. Kabul edilirse y\u00fcz\u00fck tak\u0131l\u0131r; reddedilir, iptal edilir ya da 48 saatte yan\u0131t gelmezse elmaslar\u0131n iade edilir.",
                null, AppColors.palette().secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (impl.j(r3_2.a) as q3_2).l, composer, 0, 0, 65530
            )
            val offerState = this.state
            val value = offerState.value as String
            val colors: g3_2 = UiHelpers.textFieldColors(composer)
            val fieldModifier = androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0f)
            impl.b0(-1080749339)
            // The change callback is built only when the value read is the empty marker; it is not
            // keyed on offerState. Later passes keep the first TextUpdateLambda(23).
            var valueChangeValue = impl.P()
            if (valueChangeValue === Z.l_2.a) {
                valueChangeValue = TextUpdateLambda(23, offerState)
                impl.m0(valueChangeValue)
            }
            val valueChange = valueChangeValue as (String) -> Unit
            impl.p(false)
            // The field shows the state's current value each pass; edits reach the state only
            // through valueChange.
            B1.b(value, valueChange, fieldModifier, false, false, null, ProposalSlots.inputLabel, null, null, null, null, null,
                null, false, null, null, null, false, 0, 2, null, null, colors, composer, 1573296, 805306368, 0, 3669944)
            impl.p(true)
        }
        return Unit
    }

    /**
     * Kind 27 body: an explanatory text, then D.e_2.b, then a full-width text field for the
     * message bound to the state.
     */
    private fun removalMessage(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Z.m_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as Z.r_2).D()) {
            (composer as Z.r_2).V()
        } else {
            val modifierCompanion = l0.p_2.a
            val columnPolicy = D.A_2.a(D.l_2.c, l0.d_2.x, composer, 0)
            val keyHash = Z.y_2.t(composer)
            val impl = composer as Z.r_2
            val localMap = impl.l()
            val columnModifier = l0.a.d(composer, modifierCompanion)
            val factory = K0.j_2.b
            impl.f0()
            if (impl.S) {
                impl.k(factory)
            } else {
                impl.p0()
            }
            Z.y_2.I(composer, K0.j_2.f, columnPolicy)
            Z.y_2.I(composer, K0.j_2.e, localMap)
            val setKeyHash = K0.j_2.g
            if (impl.S || impl.P() != keyHash) {
                t0.d_2.k(keyHash, impl, keyHash, setKeyHash)
            }
            Z.y_2.I(composer, K0.j_2.d, columnModifier)
            g1.v_2.h(
                "Bu turun durum yar\u0131\u015f\u0131ndan \u00e7\u0131kar; alttaki s\u0131ra y\u00fckselir. Ki\u015fiye \u015fu mesaj gider:",
                null, AppColors.palette().secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 131066
            )
            D.e_2.b(composer, androidx.compose.foundation.layout.c_2.h(modifierCompanion, 8f))
            val messageState = this.state
            val value = messageState.value as String
            impl.b0(1750093702)
            var valueChangeValue = impl.P()
            if (valueChangeValue === Z.l_2.a) {
                valueChangeValue = TextUpdateLambda(24, messageState)
                impl.m0(valueChangeValue)
            }
            val valueChange = valueChangeValue as (String) -> Unit
            impl.p(false)
            // null goes in the position where proposalNote and plainTextField pass
            // UiHelpers.textFieldColors.
            B1.b(value, valueChange, androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0f), false, false, null,
                null, null, null, null, null, null, null, false, null, null, null, false, 0, 2, null, null, null, composer,
                432, 805306368, 0, 7864312)
            impl.p(true)
        }
        return Unit
    }

    /**
     * Kind 28 body: a single full-width text field with no column around it, so no f0/p(true) pair
     * is opened or closed here.
     */
    private fun plainTextField(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Z.m_2
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as Z.r_2).D()) {
            (composer as Z.r_2).V()
        } else {
            val textState = this.state
            val value = textState.value as String
            val colors: g3_2 = UiHelpers.textFieldColors(composer)
            val fieldModifier = androidx.compose.foundation.layout.c_2.f(l0.p_2.a, 1.0f)
            val impl = composer as Z.r_2
            impl.b0(-649418236)
            var valueChangeValue = impl.P()
            if (valueChangeValue === Z.l_2.a) {
                valueChangeValue = TextUpdateLambda(28, textState)
                impl.m0(valueChangeValue)
            }
            val valueChange = valueChangeValue as (String) -> Unit
            impl.p(false)
            B1.b(value, valueChange, fieldModifier, false, false, null, null, null, null, null, null, null, null, false, null,
                null, null, false, 0, 3, null, null, colors, impl, 432, 805306368, 0, 3670008)
        }
        return Unit
    }

    /**
     * Draws one body chosen by kind and always returns Unit. Kinds 23, 25, 27 and 28 go to the
     * private methods. Any kind outside 0..28, negatives included, falls to the else branch.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val modifierCompanion = l0.p_2.a
        val empty = Z.l_2.a
        // Every body reads this one state, but the expected value type differs by kind: String for
        // most, AccountFormState for 1, and Boolean for 9. A value of another type, or null where
        // a non-null type is cast, throws at the cast.
        val boundState = this.state
        when (this.kind) {
            0 -> {
                val composer = composerArg as Z.m_2
                // Nothing changed since the last composition: skip this body.
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val impl = composer as Z.r_2
                // Built only when the value read is the empty marker; later passes reuse the same
                // RoomStateLambda(8). It is given the state object, not its current value.
                impl.b0(-1255679305)
                var clickValue = impl.P()
                if (clickValue === empty) {
                    clickValue = RoomStateLambda(8, boundState)
                    impl.m0(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.p(false)
                R1_2.i(onClick, null, false, null, null, null, null, null, null, RoomSlots.button, impl, 805306374, 510)
                return Unit
            }
            1 -> {
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                // The icon switches on AccountFormState.visible, which is read fresh on each pass.
                V.B0_2.a(if ((boundState.value as AccountFormState).visible) d5.b_2.Q() else E4.a.u(), null, null,
                    AppColors.palette().secondaryText, composer, 48, 4)
                return Unit
            }
            2 -> {
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val impl = composer as Z.r_2
                impl.b0(-1320826300)
                var clickValue = impl.P()
                if (clickValue === empty) {
                    clickValue = RoomStateLambda(19, boundState)
                    impl.m0(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.p(false)
                R1_2.i(onClick, null, false, null, null, null, null, null, null, AccountSlots.button, impl, 805306374, 510)
                return Unit
            }
            3 -> {
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val columnPolicy = D.A_2.a(D.l_2.c, l0.d_2.x, composer, 0)
                val keyHash = Z.y_2.t(composer)
                val impl = composer as Z.r_2
                val localMap = impl.l()
                val columnModifier = l0.a.d(composer, modifierCompanion)
                val factory = K0.j_2.b
                impl.f0()
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.p0()
                }
                Z.y_2.I(composer, K0.j_2.f, columnPolicy)
                Z.y_2.I(composer, K0.j_2.e, localMap)
                val setKeyHash = K0.j_2.g
                if (impl.S || impl.P() != keyHash) {
                    t0.d_2.k(keyHash, impl, keyHash, setKeyHash)
                }
                Z.y_2.I(composer, K0.j_2.d, columnModifier)
                g1.v_2.h(
                    "Profilin, takip ili\u015fkilerin, mesajlar\u0131n ve ki\u015fisel verilerin silinir. Kalan elmas ve Gold bakiyen geri al\u0131namaz. Bu i\u015flem geri al\u0131namaz.",
                    null, AppColors.palette().secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (impl.j(r3_2.a) as q3_2).l, composer, 6, 0, 65530
                )
                D.e_2.b(composer, androidx.compose.foundation.layout.c_2.h(modifierCompanion, 12f))
                val value = boundState.value as String
                impl.b0(-1784248420)
                var valueChangeValue = impl.P()
                if (valueChangeValue === empty) {
                    valueChangeValue = FormTextLambda(8, boundState)
                    impl.m0(valueChangeValue)
                }
                val valueChange = valueChangeValue as (String) -> Unit
                impl.p(false)
                // Arguments run in a different order from B1.b: the flags come first, then the
                // composer, callback, current value, and the label text.
                android.support.v4.media.session.b_2.s(432, composer, valueChange, value, "Onay i\u00e7in \u015fifren")
                impl.p(true)
                return Unit
            }
            4 -> {
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val impl = composer as Z.r_2
                impl.b0(-1320883226)
                var clickValue = impl.P()
                if (clickValue === empty) {
                    clickValue = RoomStateLambda(21, boundState)
                    impl.m0(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.p(false)
                R1_2.i(onClick, null, false, null, null, null, null, null, null, AccountSlots.secondButton, impl, 805306374,
                    510)
                return Unit
            }
            5 -> {
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val columnPolicy = D.A_2.a(D.l_2.c, l0.d_2.x, composer, 0)
                val keyHash = Z.y_2.t(composer)
                val impl = composer as Z.r_2
                val localMap = impl.l()
                val columnModifier = l0.a.d(composer, modifierCompanion)
                val factory = K0.j_2.b
                impl.f0()
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.p0()
                }
                Z.y_2.I(composer, K0.j_2.f, columnPolicy)
                Z.y_2.I(composer, K0.j_2.e, localMap)
                val setKeyHash = K0.j_2.g
                if (impl.S || impl.P() != keyHash) {
                    t0.d_2.k(keyHash, impl, keyHash, setKeyHash)
                }
                Z.y_2.I(composer, K0.j_2.d, columnModifier)
                impl.b0(193411563)
                // Same row layout as radioOptionList, but the click lambdas are keyed on key only,
                // not on boundState. They use SelectKeyLambda variants 2 and 3.
                for (option in ChoiceList.items as List<Pair<String, String>>) {
                    val key = option.first
                    val label = option.second
                    val rowWidth = androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0f)
                    impl.b0(-1658434841)
                    val rowChanged = impl.f(key)
                    var rowClickValue = impl.P()
                    if (rowChanged || rowClickValue === empty) {
                        rowClickValue = SelectKeyLambda(key, boundState, 2)
                        impl.m0(rowClickValue)
                    }
                    val rowClick = rowClickValue as () -> Unit
                    impl.p(false)
                    // 6f is passed here where radioOptionList passes 2f.
                    val rowModifier = androidx.compose.foundation.layout.a.p(
                        androidx.compose.foundation.a.f(rowWidth, false, null, rowClick, 7), 0.0f, 6f, 1
                    )
                    val centerVertically = l0.d_2.v
                    val rowPolicy = D.u0_2.a(D.l_2.a, centerVertically, composer, 48)
                    val rowKeyHash = Z.y_2.t(composer)
                    val rowLocalMap = impl.l()
                    val rowMaterialized = l0.a.d(composer, rowModifier)
                    val rowFactory = K0.j_2.b
                    impl.f0()
                    if (impl.S) {
                        impl.k(rowFactory)
                    } else {
                        impl.p0()
                    }
                    Z.y_2.I(composer, K0.j_2.f, rowPolicy)
                    Z.y_2.I(composer, K0.j_2.e, rowLocalMap)
                    val setRowKeyHash = K0.j_2.g
                    if (impl.S || impl.P() != rowKeyHash) {
                        t0.d_2.k(rowKeyHash, impl, rowKeyHash, setRowKeyHash)
                    }
                    Z.y_2.I(composer, K0.j_2.d, rowMaterialized)
                    val isSelected = (boundState.value as String) == key
                    impl.b0(-1603066714)
                    val radioChanged = impl.f(key)
                    var radioClickValue = impl.P()
                    if (radioChanged || radioClickValue === empty) {
                        radioClickValue = SelectKeyLambda(key, boundState, 3)
                        impl.m0(radioClickValue)
                    }
                    val radioClick = radioClickValue as () -> Unit
                    impl.p(false)
                    P1_2.a(isSelected, radioClick, null, false, null, null, composer, 0, 60)
                    g1.v_2.h(label, null, AppColors.palette().primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131066)
                    impl.p(true)
                }
                // Same pairing as radioOptionList: p(false) closes b0(193411563) and p(true)
                // closes the column's f0.
                impl.p(false)
                impl.p(true)
                return Unit
            }
            6 -> {
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val impl = composer as Z.r_2
                impl.b0(-1452416780)
                var clickValue = impl.P()
                if (clickValue === empty) {
                    clickValue = DialogStateLambda(25, boundState)
                    impl.m0(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.p(false)
                R1_2.i(onClick, null, false, null, null, null, null, null, null, ConfirmSlots.button, impl, 805306374, 510)
                return Unit
            }
            7 -> {
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val impl = composer as Z.r_2
                impl.b0(-402232052)
                var clickValue = impl.P()
                if (clickValue === empty) {
                    clickValue = ScreenStateLambda(7, boundState)
                    impl.m0(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.p(false)
                R1_2.i(onClick, null, false, null, null, null, null, null, null, ResetSlots.button, impl, 805306374, 510)
                return Unit
            }
            8 -> {
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val sharedItems: List<*> = SharedLists.items
                // Worked example: a 42-character value shows "42 / 500". Only the length is shown;
                // the value itself is not changed here.
                val counter = "${(boundState.value as String).length} / 500"
                // At 500 characters or more the counter uses AppColors.danger; at 499 it stays
                // secondaryText.
                val counterColor = if ((boundState.value as String).length >= 500) {
                    AppColors.danger
                } else {
                    AppColors.palette().secondaryText
                }
                val typographyLocal: d1_2 = r3_2.a
                g1.v_2.h(counter, null, counterColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((composer as Z.r_2).j(typographyLocal) as q3_2).o, composer, 0, 0, 65530)
                return Unit
            }
            9 -> {
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                // The icon switches on the Boolean state, while the text argument stays "ID ile
                // ara" in both cases.
                V.B0_2.a(if (boundState.value as Boolean) h7.a.u() else d5.b_2.T(), "ID ile ara", null,
                    AppColors.palette().primaryText, composer, 48, 4)
                return Unit
            }
            10 -> {
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val columnPolicy = D.A_2.a(D.l_2.g(8f), l0.d_2.x, composer, 6)
                val keyHash = Z.y_2.t(composer)
                val impl = composer as Z.r_2
                val localMap = impl.l()
                val columnModifier = l0.a.d(composer, modifierCompanion)
                val factory = K0.j_2.b
                impl.f0()
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.p0()
                }
                Z.y_2.I(composer, K0.j_2.f, columnPolicy)
                Z.y_2.I(composer, K0.j_2.e, localMap)
                val setKeyHash = K0.j_2.g
                if (impl.S || impl.P() != keyHash) {
                    t0.d_2.k(keyHash, impl, keyHash, setKeyHash)
                }
                Z.y_2.I(composer, K0.j_2.d, columnModifier)
                val secondaryText = AppColors.palette().secondaryText
                val typographyLocal: d1_2 = r3_2.a
                g1.v_2.h(
                    "Herkesin Pop\u00fclerlik ve Refah puan\u0131 0 olur; seviyeler Pop\u00fclerlik 1, Refah 0'a iner. Bu i\u015flem geri al\u0131namaz.",
                    null, secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (impl.j(typographyLocal) as q3_2).l, composer, 6, 0, 65530
                )
                // This body only shows the instruction and records input through
                // ResetTextLambda(1). It does not compare the typed value with the word in this
                // text, so editing the text alone changes nothing else.
                g1.v_2.h("Onaylamak i\u00e7in SIFIRLA yaz.", null, AppColors.palette().primaryText, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, (impl.j(typographyLocal) as q3_2).n, composer, 6, 0, 65530)
                val value = boundState.value as String
                val colors: g3_2 = UiHelpers.textFieldColors(composer)
                val fieldModifier = androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0f)
                impl.b0(1883481402)
                var valueChangeValue = impl.P()
                if (valueChangeValue === empty) {
                    valueChangeValue = ResetTextLambda(1, boundState)
                    impl.m0(valueChangeValue)
                }
                val valueChange = valueChangeValue as (String) -> Unit
                impl.p(false)
                B1.b(value, valueChange, fieldModifier, false, false, null, ResetSlots.inputLabel, null, null, null, null,
                    null, null, false, null, null, null, true, 0, 0, null, null, colors, composer, 1573296, 12582912, 0,
                    4063160)
                impl.p(true)
                return Unit
            }
            11 -> {
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val impl = composer as Z.r_2
                impl.b0(-257104262)
                // Unlike most click bodies, this callback is also rebuilt whenever impl.f reports
                // that boundState changed, as in kind 13.
                val stateChanged = impl.f(boundState)
                var clickValue = impl.P()
                if (stateChanged || clickValue === empty) {
                    clickValue = ScreenStateLambda(17, boundState)
                    impl.m0(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.p(false)
                // 805306368 is passed here where most button bodies pass 805306374; kind 13 does
                // the same.
                R1_2.i(onClick, null, false, null, null, null, null, null, null, ResetSlots.secondButton, impl, 805306368,
                    510)
                return Unit
            }
            12 -> {
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val impl = composer as Z.r_2
                impl.b0(-1262032777)
                var clickValue = impl.P()
                if (clickValue === empty) {
                    clickValue = ScreenStateLambda(21, boundState)
                    impl.m0(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.p(false)
                R1_2.i(onClick, null, false, null, null, null, null, null, null, NoticeSlots.button, impl, 805306374, 510)
                return Unit
            }
            13 -> {
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val impl = composer as Z.r_2
                impl.b0(-450310558)
                val stateChanged = impl.f(boundState)
                var clickValue = impl.P()
                if (stateChanged || clickValue === empty) {
                    clickValue = ToggleStateLambda(18, boundState)
                    impl.m0(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.p(false)
                R1_2.i(onClick, null, false, null, null, null, null, null, null, ReviewSlots.button, impl, 805306368, 510)
                return Unit
            }
            14 -> {
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val impl = composer as Z.r_2
                impl.b0(-529224944)
                var clickValue = impl.P()
                if (clickValue === empty) {
                    clickValue = ToggleStateLambda(26, boundState)
                    impl.m0(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.p(false)
                R1_2.i(onClick, null, false, null, null, null, null, null, null, PromptSlots.button, impl, 805306374, 510)
                return Unit
            }
            15 -> {
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                // Worked example: a 120-character value shows "120 / 600". Unlike kind 8, the
                // color stays secondaryText at any length, and l3_2.b is used instead of g1.v_2.h.
                l3_2.b("${(boundState.value as String).length} / 600", null, AppColors.palette().secondaryText, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
                return Unit
            }
            16 -> {
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val impl = composer as Z.r_2
                impl.b0(74624302)
                var clickValue = impl.P()
                if (clickValue === empty) {
                    clickValue = EditorStateLambda(0, boundState)
                    impl.m0(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.p(false)
                R1_2.i(onClick, null, false, null, null, null, null, null, null, ListSlots.button, impl, 805306374, 510)
                return Unit
            }
            17 -> {
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val impl = composer as Z.r_2
                impl.b0(2089798026)
                var clickValue = impl.P()
                if (clickValue === empty) {
                    clickValue = EditorStateLambda(4, boundState)
                    impl.m0(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.p(false)
                R1_2.i(onClick, null, false, null, null, null, null, null, null, EditorSlots.button, impl, 805306374, 510)
                return Unit
            }
            18 -> {
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val impl = composer as Z.r_2
                impl.b0(2089948422)
                var clickValue = impl.P()
                if (clickValue === empty) {
                    clickValue = EditorStateLambda(5, boundState)
                    impl.m0(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.p(false)
                R1_2.i(onClick, null, false, null, null, null, null, null, null, EditorSlots.secondButton, impl, 805306374,
                    510)
                return Unit
            }
            19 -> {
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val addColor = s0.N_2.d(4294551764L)
                val impl = composer as Z.r_2
                impl.b0(192432088)
                var clickValue = impl.P()
                if (clickValue === empty) {
                    clickValue = EditorStateLambda(28, boundState)
                    impl.m0(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.p(false)
                // The text carries onClick in its own modifier chain, with no separate button.
                // EditorStateLambda(28) is built once and then reused.
                l3_2.b(
                    "Ekle",
                    androidx.compose.foundation.layout.a.p(
                        androidx.compose.foundation.a.f(modifierCompanion, false, null, onClick, 7), 10f, 0.0f, 2
                    ),
                    addColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 390, 0, 131064
                )
                return Unit
            }
            20 -> {
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val impl = composer as Z.r_2
                impl.b0(-1189133983)
                var clickValue = impl.P()
                if (clickValue === empty) {
                    clickValue = ActionStateLambda(2, boundState)
                    impl.m0(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.p(false)
                R1_2.i(onClick, null, false, null, null, null, null, null, null, LabelSlots.button, impl, 805306374, 510)
                return Unit
            }
            21 -> {
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val impl = composer as Z.r_2
                impl.b0(-392283924)
                var clickValue = impl.P()
                if (clickValue === empty) {
                    clickValue = ActionStateLambda(8, boundState)
                    impl.m0(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.p(false)
                R1_2.i(onClick, null, false, null, null, null, null, null, null, PanelSlots.button, impl, 805306374, 510)
                return Unit
            }
            22 -> {
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val impl = composer as Z.r_2
                impl.b0(-392233811)
                var clickValue = impl.P()
                if (clickValue === empty) {
                    clickValue = ActionStateLambda(9, boundState)
                    impl.m0(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.p(false)
                R1_2.i(onClick, null, false, null, null, null, null, null, null, PanelSlots.secondButton, impl, 805306374,
                    510)
                return Unit
            }
            // Delegates so that the column and row layout lives in one method with its own open
            // and close pairs.
            23 -> return radioOptionList(composerArg, changedArg)
            24 -> {
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val impl = composer as Z.r_2
                impl.b0(426722900)
                var clickValue = impl.P()
                if (clickValue === empty) {
                    clickValue = ActionStateLambda(12, boundState)
                    impl.m0(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.p(false)
                R1_2.i(onClick, null, false, null, null, null, null, null, null, SheetSlots.button, impl, 805306374, 510)
                return Unit
            }
            25 -> return proposalNote(composerArg, changedArg)
            26 -> {
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val impl = composer as Z.r_2
                impl.b0(106969725)
                var clickValue = impl.P()
                if (clickValue === empty) {
                    clickValue = ActionStateLambda(17, boundState)
                    impl.m0(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.p(false)
                R1_2.i(onClick, null, false, null, null, null, null, null, null, DialogSlots.button, impl, 805306374, 510)
                return Unit
            }
            27 -> return removalMessage(composerArg, changedArg)
            28 -> return plainTextField(composerArg, changedArg)
            else -> {
                // Any kind not matched above lands here and draws MenuSlots.button with
                // PanelStateLambda(0).
                val composer = composerArg as Z.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Z.r_2
                    if (skipping.D()) {
                        skipping.V()
                        return Unit
                    }
                }
                val impl = composer as Z.r_2
                impl.b0(317320917)
                var clickValue = impl.P()
                if (clickValue === empty) {
                    clickValue = PanelStateLambda(0, boundState)
                    impl.m0(clickValue)
                }
                val onClick = clickValue as () -> Unit
                impl.p(false)
                R1_2.i(onClick, null, false, null, null, null, null, null, null, MenuSlots.button, impl, 805306374, 510)
                return Unit
            }
        }
    }
}
