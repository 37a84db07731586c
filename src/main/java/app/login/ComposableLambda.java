/*
 * Supplies the bodies for a set of shared composable slots. The variant picks an empty body, a
 * back-arrow icon, a person icon or one of two text blocks drawn with TextBridge. The five static
 * instances are the ones the two cache classes wrap in ComposableLambda instances, so each body
 * runs under whichever Composer invokes it. Every body first checks whether it may skip. Colours
 * come from PaletteTheme.getPalette() at the time of each call, not at construction.
 */
package app.login;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.PersonKt;
import app.admin.TextBridge;
import app.palette.PaletteTheme;

public final class ComposableLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable body invoke runs
    public final int variant;
    /**
     * Variants 0 to 4 are the only ones built here. Any variant other than 0 to 3 runs the default
     * branch, which draws the long guest message.
     */
    public static final ComposableLambda emptyContent = new ComposableLambda(0);
    public static final ComposableLambda backContent = new ComposableLambda(1);
    public static final ComposableLambda profileIconContent = new ComposableLambda(2);
    public static final ComposableLambda guestWarningContent = new ComposableLambda(3);
    public static final ComposableLambda guestMessageContent = new ComposableLambda(4);

    public ComposableLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // The low two bits of the changed mask equal 2 when the caller reports no change
                // and no forced run. A mask of 6 gives 6 & 3 = 2 and allows skipping; a mask of 7
                // gives 3 and falls through.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    // Case 0 emits nothing either way; skipping only tells the composer to move
                    // past the group it would have filled.
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.getSkipping()) {
                        // Returning here skips the icon call entirely, so nothing is drawn anew on
                        // this run.
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // The tint is the palette's muted colour and a description string is passed; case
                // 2 passes null there and uses the text colour instead.
                ComposeLambdaCallsKt.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Geri", null, PaletteTheme.getPalette().muted, composer, 48, 4);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                ComposeLambdaCallsKt.icon(PersonKt.getPerson(Icons.Filled.INSTANCE), null, null, PaletteTheme.getPalette().text, composer, 48, 4);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // Only the string and colour are supplied; every other style slot is passed as
                // zero, null or false.
                TextBridge.text("\u00dcye ol", null, PaletteTheme.getPalette().muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // Unlike case 3, this call passes the TextAlign of 5 (Start) and a different final int,
                // and uses the text colour instead of the muted one.
                TextBridge.text("Misafir olarak yaln\u0131zca odalar\u0131 gezip durumlara bakabilirsin. Yazmak, konu\u015fmak, mikrofona \u00e7\u0131kmak ve hediye g\u00f6ndermek i\u00e7in \u00fccretsiz \u00fcye ol.", null, PaletteTheme.getPalette().text, 0L, null, null, null, 0L, null, TextBridge.textAlign(5), 0L, 0, false, 0, 0, null, null, composer, 6, 0, 130554);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
