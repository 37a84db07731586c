package app.dealer;

/**
 * Holds twelve shared h0.d_2 instances, each built once in the static initializer from one
 * ComposableSlot or FormLabels value, an integer key and false. Other classes refer to the fields
 * by name. For example, ButtonLambda passes lambda9 and lambda4.
 */
public abstract class ComposeLambdas {
    public static final h0.d_2 lambda1;
    public static final h0.d_2 lambda2;
    public static final h0.d_2 lambda3;
    public static final h0.d_2 lambda4;
    public static final h0.d_2 lambda5;
    public static final h0.d_2 lambda6;
    public static final h0.d_2 lambda7;
    public static final h0.d_2 lambda8;
    public static final h0.d_2 lambda9;
    public static final h0.d_2 lambda10;
    public static final h0.d_2 lambda11;
    public static final h0.d_2 lambda12;

    static {
        // Each field pairs one slot or label with its own distinct integer key. Keep each key with
        // its slot when editing or reordering.
        ComposableSlot buttonCancel = ComposableSlot.BUTTON_CANCEL;
        lambda1 = new h0.d_2(-1033705010, buttonCancel, false);

        FormLabels convertGoldLabel = FormLabels.convertGoldLabel;
        lambda2 = new h0.d_2(-595684909, convertGoldLabel, false);

        FormLabels goldAmountHint = FormLabels.goldAmountHint;
        lambda3 = new h0.d_2(1035695588, goldAmountHint, false);

        ComposableSlot cancelSecondary = ComposableSlot.BUTTON_CANCEL_SECONDARY;
        lambda4 = new h0.d_2(-273493610, cancelSecondary, false);

        FormLabels transferGoldLabel = FormLabels.transferGoldLabel;
        lambda5 = new h0.d_2(164526491, transferGoldLabel, false);

        FormLabels dealerIdLabel = FormLabels.dealerIdLabel;
        lambda6 = new h0.d_2(-1692969173, dealerIdLabel, false);

        ComposableSlot change = ComposableSlot.BUTTON_CHANGE;
        lambda7 = new h0.d_2(1742149591, change, false);

        FormLabels fallbackLabel = FormLabels.fallbackLabel;
        lambda8 = new h0.d_2(599226704, fallbackLabel, false);

        ComposableSlot cancelDefault = ComposableSlot.BUTTON_CANCEL_DEFAULT;
        lambda9 = new h0.d_2(-515831252, cancelDefault, false);

        FormLabels sendDiamondsLabel = FormLabels.sendDiamondsLabel;
        lambda10 = new h0.d_2(-1681854607, sendDiamondsLabel, false);

        FormLabels recipientIdLabel = FormLabels.recipientIdLabel;
        lambda11 = new h0.d_2(-128144730, recipientIdLabel, false);

        FormLabels diamondAmountLabel = FormLabels.diamondAmountLabel;
        lambda12 = new h0.d_2(1415930110, diamondAmountLabel, false);
    }
}
