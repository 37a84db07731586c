package app.admin;

import h0.d_2;

/**
 * Five d_2 wrappers around ChatLambdas contents. They are built once when the class is
 * initialised, so every caller shares the same instances.
 */
public abstract class ComposableLambdaHolder {

    public static final d_2 actionLambda;
    public static final d_2 bodyLambda;
    public static final d_2 dialogLambda;
    public static final d_2 footerLambda;
    public static final d_2 headerLambda;

    static {
        // Each wrapper pairs its own fixed integer with one ChatLambdas member and false.
        ChatLambdas chatLambdas = ChatLambdas.headerContent;
        headerLambda = new d_2(-340510046, chatLambdas, false);
        ChatLambdas chatLambdas2 = ChatLambdas.bodyContent;
        bodyLambda = new d_2(-1202814207, chatLambdas2, false);
        ChatLambdas chatLambdas3 = ChatLambdas.footerContent;
        footerLambda = new d_2(-674871125, chatLambdas3, false);
        ChatLambdas chatLambdas4 = ChatLambdas.dialogContent;
        dialogLambda = new d_2(-607991579, chatLambdas4, false);
        ChatLambdas chatLambdas5 = ChatLambdas.actionContent;
        actionLambda = new d_2(1421670182, chatLambdas5, false);
    }
}
