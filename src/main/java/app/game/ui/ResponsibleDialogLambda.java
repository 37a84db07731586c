/*
 * Seven shared instances, one for each kind from 0 to 6, each drawing one small piece of content.
 * Kinds 0, 1 and 3 draw an icon, and kinds 2, 4, 5 and 6 draw a text label. Each branch casts the
 * first argument to the composer and the second to the change flags, and ends early when nothing
 * needs redrawing. ComposableLambdas and ComposableLambdasExtra wrap these instances as composable
 * lambdas.
 */
package app.game.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.HealthAndSafetyKt;
import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.runtime.Composer;
import app.admin.TextBridge;
import app.login.ComposeLambdaCallsKt;
import app.palette.PaletteTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable content bodies of the game screens, chosen by kind.
public final class ResponsibleDialogLambda implements Function2 {
    public static final ResponsibleDialogLambda responsibleGameA = new ResponsibleDialogLambda(0);
    public static final ResponsibleDialogLambda responsibleGameB = new ResponsibleDialogLambda(1);
    public static final ResponsibleDialogLambda ageVerifyDialog = new ResponsibleDialogLambda(2);
    public static final ResponsibleDialogLambda fallbackDialog = new ResponsibleDialogLambda(3);
    public static final ResponsibleDialogLambda dailyBetLimitDialog = new ResponsibleDialogLambda(4);
    public static final ResponsibleDialogLambda dailyLossLimitDialog = new ResponsibleDialogLambda(5);
    public static final ResponsibleDialogLambda roundVerifyDialog = new ResponsibleDialogLambda(6);
    /**
     * The kind is fixed at construction. Any value other than 0 to 5 takes the default branch,
     * which draws the round label.
     */
    public final int kind;

    public ResponsibleDialogLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the kind selects the branch, and the bodies read no other state, so a given
        // instance draws the same content every time.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // If the low two bits of the flags equal 2 and the composer reports it may skip,
                // the body ends its group and draws nothing. Flags of 6 give 6 & 3 = 2, so a
                // skipping composer skips. Flags of 7 give 3, so the icon is always drawn.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Draws the health-and-safety icon with a fixed content description and the
                // palette's text colour. Kind 1 draws the same icon.
                ComposeLambdaCallsKt.icon(HealthAndSafetyKt.getHealthAndSafety(Icons.Filled.INSTANCE), "Sorumlu oyun", null, PaletteTheme.getText(), composer, 48, 4);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposeLambdaCallsKt.icon(HealthAndSafetyKt.getHealthAndSafety(Icons.Filled.INSTANCE), "Sorumlu oyun", null, PaletteTheme.getText(), composer2, 48, 4);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Draws a plain text label with every style argument left at its default. Kinds 4,
                // 5 and 6 use the same call shape with other strings.
                TextBridge.text("Yaşını doğrula", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer4.getSkipping()) {
                        composer4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Draws the warning icon with no content description and a colour argument of 0,
                // whereas kinds 0 and 1 pass the palette's text colour.
                ComposeLambdaCallsKt.icon(WarningKt.getWarning(Icons.Filled.INSTANCE), null, null, 0L, composer4, 48, 12);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer5.getSkipping()) {
                        composer5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                TextBridge.text("Günlük bahis limiti (elmas)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer6.getSkipping()) {
                        composer6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                TextBridge.text("Günlük kayıp limiti (elmas)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer7.getSkipping()) {
                        composer7.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // This label is also drawn for any out-of-range kind, so a wrong kind shows it
                // instead of throwing.
                TextBridge.text("Tur kanıtı", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                return Unit.INSTANCE;
        }
    }
}
