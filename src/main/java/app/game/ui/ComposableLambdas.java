/*
 * Wraps eight composable bodies in Compose lambda instances once, when the class is first loaded,
 * so every reader of a field gets the same shared object. Four wrap ResponsibleDialogLambda kinds
 * and four wrap slots read from the SlotRenderer singleton. Each has its own fixed integer key and
 * is created with tracking off.
 */
package app.game.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {
    public static final ComposableLambda keyGameA;
    public static final ComposableLambda keyGameB;
    public static final ComposableLambda keyGameC;
    public static final ComposableLambda keyGameD;
    public static final ComposableLambda keyGameE;
    public static final ComposableLambda keyGameF;
    public static final ComposableLambda keyGameG;
    public static final ComposableLambda keyResponsibleGame;

    static {
        // The assignments run in a different order from the declarations, which is harmless
        // because no initializer reads another field of this class.
        keyResponsibleGame = ComposableLambdaKt.composableLambdaInstance(802492259, false, ResponsibleDialogLambda.responsibleGameA);
        keyGameA = ComposableLambdaKt.composableLambdaInstance(-182168421, false, SlotRenderer.INSTANCE.getITEM_SLOT());
        keyGameB = ComposableLambdaKt.composableLambdaInstance(-1154663691, false, SlotRenderer.INSTANCE.getHEADER_SLOT());
        keyGameC = ComposableLambdaKt.composableLambdaInstance(807895061, false, ResponsibleDialogLambda.responsibleGameB);
        keyGameD = ComposableLambdaKt.composableLambdaInstance(-1488209669, false, SlotRenderer.INSTANCE.getSAVE_BUTTON());
        keyGameE = ComposableLambdaKt.composableLambdaInstance(-813049543, false, SlotRenderer.INSTANCE.getCANCEL_BUTTON());
        keyGameF = ComposableLambdaKt.composableLambdaInstance(1275284820, false, ResponsibleDialogLambda.ageVerifyDialog);
        keyGameG = ComposableLambdaKt.composableLambdaInstance(1383593694, false, ResponsibleDialogLambda.fallbackDialog);
    }
}
