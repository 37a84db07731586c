/*
 * Composable content lambdas that each draw one fixed label through TextBridge.text. The two
 * shared singletons differ only in variant and are reused by OdaIdComposables and
 * ModerationComposables.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputPromptLambda implements Function2 {
    public static final InputPromptLambda roomIdLabel = new InputPromptLambda(0);
    public static final InputPromptLambda reasonLabel = new InputPromptLambda(1);
    public final int variant;

    public InputPromptLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str;
        // Variant 0 draws "Oda ID", and any other value draws the reason prompt. Both branches
        // apply the same test to the low two bits of the Integer argument.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Skip recomposition when nothing changed
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    str = "Oda ID";
                    TextBridge.text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // For example, a value of 2 with a skipping composer skips. A value of 0 or 3
                // always draws, since 0 & 3 and 3 & 3 are not 2.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    str = "Gerekçe (en az 5 harf)";
                    TextBridge.text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
