package app.game.ui;

import compose.ComposableLambda;

/**
 * Each holder pairs a fixed int key with a body. Keys must stay unique and unchanged so the
 * composer can match the same group across recompositions.
 */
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
        // keyResponsibleGame and keyGameC wrap different instances whose bodies draw the same
        // icon.
        keyResponsibleGame = new ComposableLambda(802492259, ResponsibleDialogLambda.responsibleGameA, false);
        keyGameA = new ComposableLambda(-182168421, SlotRenderer.ITEM_SLOT, false);
        keyGameB = new ComposableLambda(-1154663691, SlotRenderer.HEADER_SLOT, false);
        keyGameC = new ComposableLambda(807895061, ResponsibleDialogLambda.responsibleGameB, false);
        keyGameD = new ComposableLambda(-1488209669, SlotRenderer.SAVE_BUTTON, false);
        keyGameE = new ComposableLambda(-813049543, SlotRenderer.CANCEL_BUTTON, false);
        keyGameF = new ComposableLambda(1275284820, ResponsibleDialogLambda.ageVerifyDialog, false);
        keyGameG = new ComposableLambda(1383593694, ResponsibleDialogLambda.fallbackDialog, false);
    }
}
