package app.admin;

import h0.d_2;

/**
 * Two shared d_2 wrappers, built once at class initialisation, over ChatLambdas.RetryDialogButton
 * and LabelRenderer.labelContent.
 */
public abstract class ComposableLambdaStore {

    public static final d_2 iconLambda;
    public static final d_2 labelLambda;

    static {
        ChatLambdas chatLambdas = ChatLambdas.RetryDialogButton;
        iconLambda = new d_2(1589775230, chatLambdas, false);
        LabelRenderer labelRenderer = LabelRenderer.labelContent;
        labelLambda = new d_2(-598576293, labelRenderer, false);
    }
}
