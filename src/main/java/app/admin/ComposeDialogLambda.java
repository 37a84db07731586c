/*
 * Composable content that draws a TextButton for a dialog's submit action and its label. Branch 0
 * enables the button whenever dialogExpanded is false. Branch 1 also requires the trimmed
 * dialogText to be at least three characters long. In both, the click handler is a
 * TextFieldStateInvoker built from action and dialogText, remembered across recompositions and
 * rebuilt only when its keys change. The label content comes from LabeledTextButton with
 * submitLabel and the dialogExpanded flag.
 */
package app.admin;

import app.login.ComposeCalls;
import kotlin.Unit;
import app.room.TextFieldStateInvoker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ComposeDialogLambda implements Function2 {
    public final int classId;
    public final Function1 action;
    public final boolean dialogExpanded;
    public final MutableState dialogText;
    public final String submitLabel;

    /**
     * Sets classId 1, the branch with the length check; the second constructor sets 0. Java tells
     * them apart by whether the boolean or the Function1 comes first.
     */
    public ComposeDialogLambda(Function1 action, boolean dialogExpanded, MutableState dialogText, String submitLabel) {
        this.classId = 1;
        this.action = action;
        this.dialogExpanded = dialogExpanded;
        this.dialogText = dialogText;
        this.submitLabel = submitLabel;
    }

    public ComposeDialogLambda(boolean dialogExpanded, Function1 action, MutableState dialogText, String submitLabel) {
        this.classId = 0;
        this.dialogExpanded = dialogExpanded;
        this.action = action;
        this.dialogText = dialogText;
        this.submitLabel = submitLabel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                // When the low two bits of the changed flags equal 2 and the composer reports
                // skipping, nothing is drawn and the group is closed with skipToGroupEnd.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                boolean expanded = this.dialogExpanded;
                boolean enabled = !expanded;
                Composer composerImpl2 = composer;
                composerImpl2.startReplaceGroup(1323085727);
                // A change of either action or the dialogText holder rebuilds the click handler.
                boolean changed = composerImpl2.changed(this.action) | composerImpl2.changed(this.dialogText);
                Object remembered = composerImpl2.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new TextFieldStateInvoker(this.action, this.dialogText, 3);
                    composerImpl2.updateRememberedValue(remembered);
                }
                Function0 function0 = (Function0) remembered;
                composerImpl2.endReplaceGroup();
                androidx.compose.material3.ButtonKt.TextButton(function0, null, enabled, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposeCalls.rememberLambda(-1854463508, new LabeledTextButton(0, this.submitLabel, expanded).getContent(), composerImpl2), composerImpl2, 805306368, 506);
                return Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl3 = composer;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Composer composerImpl4 = composer;
                composerImpl4.startReplaceGroup(-2042567266);
                // Only action is a key here, so a new dialogText holder with the same action keeps
                // the handler built with the old one.
                boolean changed2 = composerImpl4.changed(this.action);
                Object remembered2 = composerImpl4.rememberedValue();
                if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                    remembered2 = new TextFieldStateInvoker(this.action, this.dialogText, 4);
                    composerImpl4.updateRememberedValue(remembered2);
                }
                Function0 function02 = (Function0) remembered2;
                composerImpl4.endReplaceGroup();
                // dialogText must hold a non-null String. Example: "  ab " trims to "ab", length
                // 2, so the button is disabled; "abc" enables it unless dialogExpanded is true.
                int length = kotlin.text.StringsKt.trim((CharSequence) (String) this.dialogText.getValue()).toString().length();
                boolean expanded2 = this.dialogExpanded;
                androidx.compose.material3.ButtonKt.TextButton(function02, null, length >= 3 && !expanded2, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposeCalls.rememberLambda(1675347751, new LabeledTextButton(expanded2, this.submitLabel).getContent(), composerImpl4), composerImpl4, 805306368, 506);
                return Unit.INSTANCE;
        }
    }
}
