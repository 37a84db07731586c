/*
 * Holds nine shared composable lambdas, each wrapping one AdminPanelSlot block under its own fixed
 * group key. All nine are built once, when the class is initialised, and every caller reuses the
 * same instances.
 */
package app.admin;

/**
 * Declared abstract and has only static fields, so it is used only through those statics.
 */
public abstract class ModerationActionItems {

    /**
     * The integer is the key of this lambda's composition group, and false means it is created
     * untracked; each of the nine uses a different key.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl actionItem1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1863766346, false, AdminPanelSlot.membersItem);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl actionItem2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(686379826, false, AdminPanelSlot.diamondsItem);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl actionItem3 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1525247631, false, AdminPanelSlot.spentDiamondsItem);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl actionItem4 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-34079533, false, AdminPanelSlot.loginItem);
    /**
     * Items five to eight wrap four separate empty-history blocks, each under its own key.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl actionItem5 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1680422175, false, AdminPanelSlot.emptyHistoryOne);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl actionItem6 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1026155909, false, AdminPanelSlot.emptyHistoryTwo);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl actionItem7 = new androidx.compose.runtime.internal.ComposableLambdaImpl(575620664, false, AdminPanelSlot.emptyHistoryThree);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl actionItem8 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1079063332, false, AdminPanelSlot.emptyHistoryFour);
    /**
     * The last item wraps the close-button block.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl actionItem9 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1756600481, false, AdminPanelSlot.closeButton);
}
