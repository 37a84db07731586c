/*
 * A Compose content lambda for a dialog confirm button. It remembers a SubmitLambda built from the
 * submit callback, id, title, flag and a state holder, and draws a Material3 TextButton with that
 * click action and a DialogButtonContent built from 8 and the flag as its row content.
 */
package app.room3;

import app.admin.DialogButtonContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SubmitContentLambda implements Function2 {
    public final Function3 onSubmit;
    public final long id;
    public final String title;
    public final boolean flag;
    public final MutableState state;

    public SubmitContentLambda(Function3 f, long l, String s, boolean z, MutableState stateHolder) {
        this.onSubmit = f; this.id = l; this.title = s; this.flag = z; this.state = stateHolder;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer cs = (Composer) a;
        // With low two bits equal to 2 nothing changed, so a skipping composer jumps over the
        // whole button.
        if ((((Number) b).intValue() & 3) == 2 && cs.getSkipping()) {
            cs.skipToGroupEnd();
        } else {
            Composer composer = cs;
            composer.startReplaceGroup(1263247438);
            // The click action is rebuilt when the callback, id, title or flag changes; the state
            // holder is not compared, so replacing it alone keeps the old action.
            boolean changed = composer.changed(this.onSubmit) | composer.changed(this.id) | composer.changed(this.title) | composer.changed(this.flag);
            Object obj = composer.rememberedValue();
            if (changed || obj == Composer.Companion.getEmpty()) {
                Function3 function3 = this.onSubmit;
                long id = this.id;
                String title = this.title;
                boolean bl = this.flag;
                obj = new SubmitLambda(function3, id, title, bl, this.state);
                composer.updateRememberedValue(obj);
            }
            Function0 function0 = (Function0) obj;
            composer.endReplaceGroup();
            // The content object is created on each composition, not remembered.
            DialogButtonContent content = new DialogButtonContent(8, this.flag);
            // rememberComposableLambda wraps the row content so it forwards scope, composer and
            // mask to DialogButtonContent.Content.
            androidx.compose.material3.ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1463720748, true, (Function3<androidx.compose.foundation.layout.RowScope, Composer, Integer, Unit>) (scope, c, ch) -> { content.Content(scope, c, ch); return Unit.INSTANCE; }, composer, 54), composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
