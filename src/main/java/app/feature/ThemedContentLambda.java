package app.feature;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.MutableState;

import app.earn.SupportCallback;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 builds SupportCallback with 3 and shows firstButtonContent; any other kind uses 4 and
 * secondButtonContent.
 */
public final class ThemedContentLambda implements Function2 {
    public final int kind;
    public final Context context;

    public final MutableState state;

    public ThemedContentLambda(Context context, MutableState state, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the second argument equal 2 and the composer is skipping,
                // only skipToGroupEnd() runs.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Composer composerImpl = composer;
                    // Each branch passes its own group key, and the group ends once the click
                    // action is chosen.
                    composerImpl.startReplaceGroup(-1419966503);
                    Context context = this.context;
                    boolean contextChanged = composerImpl.changedInstance(context);
                    MutableState state = this.state;
                    Object remembered = composerImpl.rememberedValue();
                    // SupportCallback is rebuilt only when the context changed or nothing is remembered
                    // yet; a new state with the same context keeps the old object.
                    if (contextChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new SupportCallback(context, state, 3);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composerImpl.endReplaceGroup();
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, CompressResult.firstButtonContent, composerImpl, 805306368, 510);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Composer composerImpl2 = composer2;
                    // Same steps as kind 0, with a different b0 constant.
                    composerImpl2.startReplaceGroup(-1419962342);
                    Context context2 = this.context;
                    boolean contextChanged2 = composerImpl2.changedInstance(context2);
                    MutableState state2 = this.state;
                    Object remembered2 = composerImpl2.rememberedValue();
                    if (contextChanged2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new SupportCallback(context2, state2, 4);
                        composerImpl2.updateRememberedValue(remembered2);
                    }
                    Function0 function0 = (Function0) remembered2;
                    composerImpl2.endReplaceGroup();
                    ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, CompressResult.secondButtonContent, composerImpl2, 805306368, 510);
                }
                return Unit.INSTANCE;
        }
    }
}
