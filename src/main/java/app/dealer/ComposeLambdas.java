package app.dealer;

/**
 * Holds twelve shared composable lambdas, each built once in the static initializer from one
 * ComposableSlot or FormLabels value, an integer key and false. Other classes refer to the fields
 * by name. For example, ButtonLambda passes lambda9 and lambda4.
 */
public abstract class ComposeLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda2;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda3;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda4;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda5;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda6;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda7;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda8;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda9;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda10;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda11;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda12;

    static {
        // ComposableSlot's buttons are composable lambdas already (the Kotlin compiler makes each one), so they are
        // held as they are; the FormLabels are wrapped with their keys.
        // Each field pairs one slot or label with its own distinct integer key. Keep each key with
        // its slot when editing or reordering.
        Object buttonCancel = ComposableSlot.BUTTON_CANCEL;
        lambda1 = (androidx.compose.runtime.internal.ComposableLambda) buttonCancel;

        FormLabels convertGoldLabel = FormLabels.convertGoldLabel;
        lambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-595684909, false, convertGoldLabel);

        FormLabels goldAmountHint = FormLabels.goldAmountHint;
        lambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1035695588, false, goldAmountHint);

        Object cancelSecondary = ComposableSlot.BUTTON_CANCEL_SECONDARY;
        lambda4 = (androidx.compose.runtime.internal.ComposableLambda) cancelSecondary;

        FormLabels transferGoldLabel = FormLabels.transferGoldLabel;
        lambda5 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(164526491, false, transferGoldLabel);

        FormLabels dealerIdLabel = FormLabels.dealerIdLabel;
        lambda6 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1692969173, false, dealerIdLabel);

        Object change = ComposableSlot.BUTTON_CHANGE;
        lambda7 = (androidx.compose.runtime.internal.ComposableLambda) change;

        FormLabels fallbackLabel = FormLabels.fallbackLabel;
        lambda8 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(599226704, false, fallbackLabel);

        Object cancelDefault = ComposableSlot.BUTTON_CANCEL_DEFAULT;
        lambda9 = (androidx.compose.runtime.internal.ComposableLambda) cancelDefault;

        FormLabels sendDiamondsLabel = FormLabels.sendDiamondsLabel;
        lambda10 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1681854607, false, sendDiamondsLabel);

        FormLabels recipientIdLabel = FormLabels.recipientIdLabel;
        lambda11 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-128144730, false, recipientIdLabel);

        FormLabels diamondAmountLabel = FormLabels.diamondAmountLabel;
        lambda12 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1415930110, false, diamondAmountLabel);
    }
}
