/*
 * Draws one Material3 TextButton inside a composition. Each instance chooses which content lambda
 * to show and how the enabled state is derived from the single MutableState it holds. Every branch
 * first honours the composer's skip request. Only kind 1 wraps the click handler, remembering a
 * StatefulClickAction keyed on onClick; the other kinds pass onClick straight through. The kind is
 * fixed at construction, so one instance takes the same branch on every call.
 */
package app.room;

import app.ui.rows.ButtonStyles;
import app.ui.rows.JetonUiKt;
import app.ui.screen.UiScreenConstants;

/**
 * One button renderer shared by several menu items: kind picks the content and the rule for
 * TextButton's third argument. Any kind other than 0–3 uses the default branch.
 */
public final class ButtonComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Read only by the switch in invoke; any value not matched by a case falls to the default
     * branch.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * The value it must hold depends on kind. Kinds 0 and 2 unbox it as a Boolean, kind 3 hands it
     * to b_2.i, the default hands it to JetonUiKt.readFlag, and kind 1 only passes it into the
     * remembered action.
     */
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
                androidx.compose.runtime.Composer composerImpl;
                // When the low two bits of the changed flags equal 2 and the composer permits
                // skipping, the earlier output is kept and TextButton is not called again.
                if ((((Number)object2).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Enabled is the negation of JetonUiKt.readFlag, so the button can be clicked
                    // only while that reader returns false.
                    boolean bl2 = !JetonUiKt.readFlag(this.state);
                    androidx.compose.runtime.internal.ComposableLambdaImpl content = ButtonStyles.BUTTON_CONTENT;
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, bl2, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) content, composer, 805306368, 506);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                androidx.compose.runtime.Composer composerImpl;
                if ((((Number)object2).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Enabled is the negation of b_2.i applied to the same state; the content is
                    // UiScreenConstants.EMPTY_CONTENT.
                    boolean bl2 = !android.support.v4.media.session.b_2.i(this.state);
                    androidx.compose.runtime.internal.ComposableLambdaImpl content = UiScreenConstants.EMPTY_CONTENT;
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, bl2, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) content, composer, 805306368, 506);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                androidx.compose.runtime.Composer composerImpl;
                if ((((Number)object2).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Unboxing requires a non-null Boolean in the state, and null throws
                    // NullPointerException here. A stored true disables the button and false
                    // enables it.
                    boolean bl2 = !(Boolean)this.state.getValue();
                    androidx.compose.runtime.internal.ComposableLambdaImpl content = PlayerMenuItems.TOGGLE_ITEM;
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, bl2, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) content, composer, 805306368, 506);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                androidx.compose.runtime.Composer composerImpl;
                if ((((Number)object2).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    androidx.compose.runtime.Composer bl2 = composer;
                    // The replace group brackets the remember lookup so its slot keeps its
                    // position between recompositions; endReplaceGroup below must run on this same
                    // path.
                    bl2.startReplaceGroup(-1255683357);
                    kotlin.jvm.functions.Function0 onClick = this.onClick;
                    boolean bl = bl2.changed(onClick);
                    Object object5 = bl2.rememberedValue();
                    // A new StatefulClickAction is built only when onClick changes or the slot
                    // still holds Composer.Empty on first composition. The state is not a key, so
                    // a different state object alone keeps the old action. The literal 4 is
                    // forwarded unchanged to the constructor.
                    if (bl || object5 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        object5 = new StatefulClickAction(onClick, this.state, 4);
                        bl2.updateRememberedValue(object5);
                    }
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0)object5;
                    bl2.endReplaceGroup();
                    // Unlike the other branches, this one passes the literal false in TextButton's
                    // enabled position and 510 rather than 506 as the final argument.
                    androidx.compose.material3.ButtonKt.TextButton(action, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) PlayerMenuItems.ACTION_ITEM, bl2, 805306368, 510);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                androidx.compose.runtime.Composer composerImpl;
                if ((((Number)object2).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Same rule as kind 2, where a stored true disables the button, but with
                    // LinkMenuItems.LINK_ITEM as the content.
                    boolean bl2 = !(Boolean)this.state.getValue();
                    androidx.compose.runtime.internal.ComposableLambdaImpl content = LinkMenuItems.LINK_ITEM;
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, bl2, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) content, composer, 805306368, 506);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
