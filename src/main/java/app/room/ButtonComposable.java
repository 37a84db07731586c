package app.room;

import V.R1_2;

import app.ui.rows.ButtonStyles;
import app.ui.rows.JetonUiKt;
import app.ui.screen.UiScreenConstants;

/**
 * One button renderer shared by several menu items: kind picks the content and the rule for
 * R1_2.i's third argument. Any kind other than 0–3 uses the default branch.
 */
public final class ButtonComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.runtime.MutableState state;

    public ButtonComposable(kotlin.jvm.functions.Function0 function0, androidx.compose.runtime.MutableState mutableState, int n) {
        this.kind = n;
        this.onClick = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                Z.r_2 composerImpl;
                if ((((Number)object2).intValue() & 3) == 2 && (composerImpl = (Z.r_2)composer).D()) {
                    composerImpl.V();
                } else {
                    // The third argument is the negation of JetonUiKt.readFlag, so it is true only
                    // while that flag is false.
                    boolean bl2 = !JetonUiKt.readFlag(this.state);
                    h0.d_2 content = ButtonStyles.BUTTON_CONTENT;
                    R1_2.i(this.onClick, null, bl2, null, null, null, null, null, null, content, composer, 805306368, 506);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                Z.r_2 composerImpl;
                if ((((Number)object2).intValue() & 3) == 2 && (composerImpl = (Z.r_2)composer).D()) {
                    composerImpl.V();
                } else {
                    // Here it is the negation of the state check in b_2.i.
                    boolean bl2 = !android.support.v4.media.session.b_2.i(this.state);
                    h0.d_2 content = UiScreenConstants.EMPTY_CONTENT;
                    R1_2.i(this.onClick, null, bl2, null, null, null, null, null, null, content, composer, 805306368, 506);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                Z.r_2 composerImpl;
                if ((((Number)object2).intValue() & 3) == 2 && (composerImpl = (Z.r_2)composer).D()) {
                    composerImpl.V();
                } else {
                    // The state must hold a non-null Boolean, otherwise the unboxing throws.
                    boolean bl2 = !(Boolean)this.state.getValue();
                    h0.d_2 content = PlayerMenuItems.TOGGLE_ITEM;
                    R1_2.i(this.onClick, null, bl2, null, null, null, null, null, null, content, composer, 805306368, 506);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                Z.r_2 composerImpl;
                if ((((Number)object2).intValue() & 3) == 2 && (composerImpl = (Z.r_2)composer).D()) {
                    composerImpl.V();
                } else {
                    Z.r_2 bl2 = (Z.r_2)composer;
                    // The wrapped action is keyed only on onClick. A different state holder alone
                    // does not rebuild it.
                    bl2.b0(-1255683357);
                    kotlin.jvm.functions.Function0 onClick = this.onClick;
                    boolean bl = bl2.f(onClick);
                    Object object5 = bl2.P();
                    if (bl || object5 == Z.l_2.a) {
                        object5 = new StatefulClickAction(onClick, this.state, 4);
                        bl2.m0(object5);
                    }
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0)object5;
                    bl2.p(false);
                    // Unlike the other kinds, this one always passes false as the third argument
                    // and 510 as the last.
                    R1_2.i(action, null, false, null, null, null, null, null, null, PlayerMenuItems.ACTION_ITEM, bl2, 805306368, 510);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                Z.r_2 composerImpl;
                if ((((Number)object2).intValue() & 3) == 2 && (composerImpl = (Z.r_2)composer).D()) {
                    composerImpl.V();
                } else {
                    // Same rule as kind 2: true only while the Boolean state is false.
                    boolean bl2 = !(Boolean)this.state.getValue();
                    h0.d_2 content = LinkMenuItems.LINK_ITEM;
                    R1_2.i(this.onClick, null, bl2, null, null, null, null, null, null, content, composer, 805306368, 506);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
