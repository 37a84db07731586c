/*
 * Draws one Material3 TextButton whose click handler, enabled state and content depend on variant,
 * and each constructor fixes variant by its parameter types. The three variants reuse the same
 * fields with different types. source holds a Function2, a Function1 or an Integer; detail holds a
 * String or a Function0; extra holds a MutableState or a Function0. Variants 0 and 1 remember a
 * click callback built from source and the state and rebuild it only when a keyed input changes,
 * while variant 2 passes stored callbacks straight to the button.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import app.auth.DialogModeButtonKt;
import app.room3.ComposeCache;
import app.room.TextFieldStateInvoker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchableComposable implements Function2 {

    public final int variant;

    public final Object source;

    public final boolean primaryFlag;

    public final Object extra;

    public final Object detail;

    public final boolean secondaryFlag;

    /**
     * A Function1 first gives variant 1; the Function2 overload below gives variant 0 and the
     * Integer one gives variant 2. invoke casts the fields back to the types each constructor
     * stored, so a field must hold the type its variant expects.
     */
    public SwitchableComposable(Function1 function1, boolean z, androidx.compose.runtime.MutableState state, String str, boolean z2) {
        this.variant = 1;
        this.source = function1;
        this.primaryFlag = z;
        this.extra = state;
        this.detail = str;
        this.secondaryFlag = z2;
    }

    public SwitchableComposable(Function2 function2, String str, boolean z, androidx.compose.runtime.MutableState state, boolean z2) {
        this.variant = 0;
        this.source = function2;
        this.detail = str;
        this.primaryFlag = z;
        this.extra = state;
        this.secondaryFlag = z2;
    }

    public SwitchableComposable(Integer num, boolean z, boolean z2, Function0 function0, Function0 function02) {
        this.variant = 2;
        this.source = num;
        this.primaryFlag = z;
        this.secondaryFlag = z2;
        this.detail = function0;
        this.extra = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                Composer skipping;
                // When the low two bits of the changed int equal 2 and the composer is skipping,
                // the group is skipped and no button is emitted; the same check opens each
                // variant.
                if ((((Number) obj2).intValue() & 3) == 2 && (skipping = composer).getSkipping()) {
                    skipping.skipToGroupEnd();
                } else {
                    Composer composerImpl = (Composer) composer;
                    // Every path that reaches this startReplaceGroup call also reaches the endReplaceGroup below, so the
                    // two calls stay paired.
                    composerImpl.startReplaceGroup(81631954);
                    // source and detail are the remember keys. Composer.changed reports true when
                    // a key differs from the value recorded for it in the previous composition.
                    Function2 function2 = (Function2) this.source;
                    boolean changedInstance = composerImpl.changed(function2);
                    String str = (String) this.detail;
                    boolean changedInstance2 = changedInstance | composerImpl.changed(str);
                    Object next = composerImpl.rememberedValue();
                    // A new ChoiceCallback is built and stored only when a check on function2 or
                    // str is true, or when the slot holds Composer.Companion.getEmpty(). Otherwise the stored one is
                    // reused. The state is not part of the check, so a new state alone keeps the
                    // old callback.
                    if (changedInstance2 || next == Composer.Companion.getEmpty()) {
                        androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.extra;
                        next = new ChoiceCallback(function2, str, state, 0);
                        composerImpl.updateRememberedValue(next);
                    }
                    // The remembered value is cast to Function0 and used as onClick. The replace
                    // group is closed before TextButton is emitted.
                    Function0 function0 = (Function0) next;
                    composerImpl.endReplaceGroup();
                    boolean secondaryFlag = this.secondaryFlag;
                    boolean primaryFlag = this.primaryFlag;
                    // Mask 506 is 0b111111010, which leaves bits 0, 2 and 9 clear, so onClick,
                    // enabled (primaryFlag) and content are passed. 805306368 is 3 shifted left by
                    // 28, which fills the three-bit changed slot of the tenth parameter, content.
                    androidx.compose.material3.ButtonKt.TextButton(function0, null, primaryFlag, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(47917120, true, DialogModeButtonKt.DialogModeButton(2, secondaryFlag, primaryFlag), composerImpl, 54), composerImpl, 805306368, 506);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                Composer skipping2;
                if ((((Number) obj2).intValue() & 3) == 2 && (skipping2 = composer2).getSkipping()) {
                    skipping2.skipToGroupEnd();
                } else {
                    Composer composerImpl2 = (Composer) composer2;
                    // This group key differs from variant 0's, so the two remembered callbacks
                    // occupy separate slots.
                    composerImpl2.startReplaceGroup(-447896075);
                    Function1 function1 = (Function1) this.source;
                    boolean changedInstance3 = composerImpl2.changed(function1);
                    Object next2 = composerImpl2.rememberedValue();
                    // Only function1 is checked here, so a new state alone keeps the earlier
                    // TextFieldStateInvoker. The label still reaches RateHintContent directly.
                    if (changedInstance3 || next2 == Composer.Companion.getEmpty()) {
                        androidx.compose.runtime.MutableState state2 = (androidx.compose.runtime.MutableState) this.extra;
                        next2 = new TextFieldStateInvoker(function1, state2, 2);
                        composerImpl2.updateRememberedValue(next2);
                    }
                    Function0 function02 = (Function0) next2;
                    composerImpl2.endReplaceGroup();
                    String str2 = (String) this.detail;
                    boolean secondaryFlag2 = this.secondaryFlag;
                    boolean primaryFlag2 = this.primaryFlag;
                    // The content receives the label and both flags, and enabled again follows
                    // primaryFlag.
                    androidx.compose.material3.ButtonKt.TextButton(function02, null, primaryFlag2, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1592809167, true, new RateHintContent(str2, primaryFlag2, secondaryFlag2, 1), composerImpl2, 54), composerImpl2, 805306368, 506);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                Composer skipping3;
                if ((((Number) obj2).intValue() & 3) == 2 && (skipping3 = composer3).getSkipping()) {
                    skipping3.skipToGroupEnd();
                } else if ((Integer) this.source != null) {
                    Composer composerImpl3 = (Composer) composer3;
                    composerImpl3.startReplaceGroup(-2121568968);
                    boolean primaryFlag3 = this.primaryFlag;
                    boolean secondaryFlag3 = this.secondaryFlag;
                    // The button is enabled only when both flags are false. For example,
                    // primaryFlag true with secondaryFlag false gives a disabled button, whose
                    // click handler is detail.
                    boolean enabled = !primaryFlag3 && !secondaryFlag3;
                    androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(589539438, true, new DialogButtonContent(5, secondaryFlag3), composerImpl3, 54);
                    androidx.compose.material3.ButtonKt.TextButton((Function0) this.detail, null, enabled, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) content, composerImpl3, 805306368, 506);
                    composerImpl3.endReplaceGroup();
                } else {
                    Composer composerImpl4 = (Composer) composer3;
                    composerImpl4.startReplaceGroup(-2121407117);
                    androidx.compose.runtime.internal.ComposableLambdaImpl content2 = ComposeCache.buttonContent;
                    // The fallback renders enabled (the default mask 510 leaves modifier through
                    // interactionSource, enabled among them, at their defaults), with the shared
                    // ComposeCache.buttonContent, and wires the extra callback rather than detail.
                    androidx.compose.material3.ButtonKt.TextButton((Function0) this.extra, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) content2, composerImpl4, 805306368, 510);
                    composerImpl4.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
