package app.game.ui;

import compose.ComposableLambda;

/**
 * These holders use the same key-and-body pairing as ComposableLambdas, and no key here repeats
 * one there. New keys must not collide with either class.
 */
public abstract class ComposableLambdasExtra {
    public static final ComposableLambda keyExtraA;
    public static final ComposableLambda keyExtraB;
    public static final ComposableLambda keyExtraC;
    public static final ComposableLambda keyExtraD;

    static {
        keyExtraA = new ComposableLambda(1959878957, ResponsibleDialogLambda.dailyBetLimitDialog, false);
        keyExtraB = new ComposableLambda(-4652508, ResponsibleDialogLambda.dailyLossLimitDialog, false);
        keyExtraC = new ComposableLambda(209549000, SlotRenderer.CLOSE_BUTTON, false);
        keyExtraD = new ComposableLambda(-359641759, ResponsibleDialogLambda.roundVerifyDialog, false);
    }
}
