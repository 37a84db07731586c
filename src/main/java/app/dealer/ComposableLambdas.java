package app.dealer;

import app.compose.ComposableBlock;

/**
 * Holds composable blocks that are built once when the class loads and shared by every caller.
 */
public abstract class ComposableLambdas {

    public static final ComposableBlock lambda1;

    public static final ComposableBlock lambda2;

    public static final ComposableBlock lambda3;

    public static final ComposableBlock lambda4;

    public static final ComposableBlock lambda5;

    public static final ComposableBlock lambda6;

    public static final ComposableBlock lambda7;

    public static final ComposableBlock lambda8;

    public static final ComposableBlock lambda9;

    public static final ComposableBlock lambda10;

    static {
        // Five of these blocks wrap the shared FormLabels constants, so a label's index decides
        // what those blocks show.
        ComposableSlot slot = ComposableSlot.EMPTY_ITEM;
        lambda1 = new ComposableBlock(-1651514315, slot, false);
        lambda2 = new ComposableBlock(267184401, ComposableSlot.EMPTY_MONTH_ITEM, false);
        lambda3 = new ComposableBlock(-312488748, FormLabels.goldAmountLabel, false);
        lambda4 = new ComposableBlock(-202899372, ComposableSlot.BUTTON_ALL, false);
        lambda5 = new ComposableBlock(-1040704854, ComposableSlot.BUTTON_DISMISS, false);
        lambda6 = new ComposableBlock(477723281, FormLabels.fullNameLabel, false);
        lambda7 = new ComposableBlock(1719230005, FormLabels.phoneLabel, false);
        lambda8 = new ComposableBlock(1426463277, FormLabels.tcNumberLabel, false);
        lambda9 = new ComposableBlock(-1729825366, FormLabels.ibanPlaceholder, false);
        lambda10 = new ComposableBlock(1131981336, FormLabels.ibanRequiredLabel, false);
    }
}
