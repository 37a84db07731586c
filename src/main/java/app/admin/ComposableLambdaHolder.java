/*
 * Builds five ComposableLambdaImpl wrappers in one static initialiser, each over one ChatLambdas
 * content object, and publishes them as static finals so every reader gets the same objects. The
 * first read of any field runs the whole initialiser once, which also initialises ChatLambdas; if
 * that fails, this class fails to initialise and later reads throw.
 */
package app.admin;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Five ComposableLambdaImpl wrappers around ChatLambdas contents. They are built once when the class is
 * initialised, so every caller shares the same instances.
 */
public abstract class ComposableLambdaHolder {

    public static final ComposableLambdaImpl actionLambda;
    public static final ComposableLambdaImpl bodyLambda;
    public static final ComposableLambdaImpl dialogLambda;
    public static final ComposableLambdaImpl footerLambda;
    public static final ComposableLambdaImpl headerLambda;

    static {
        // Each pair reads one ChatLambdas field and wraps it with its own fixed key and false; the
        // wrappers are built in this order, header first.
        Object chatLambdas = ChatLambdas.headerContent;
        headerLambda = new ComposableLambdaImpl(-340510046, false, chatLambdas);
        Object chatLambdas2 = ChatLambdas.bodyContent;
        bodyLambda = new ComposableLambdaImpl(-1202814207, false, chatLambdas2);
        Object chatLambdas3 = ChatLambdas.footerContent;
        footerLambda = new ComposableLambdaImpl(-674871125, false, chatLambdas3);
        Object chatLambdas4 = ChatLambdas.dialogContent;
        dialogLambda = new ComposableLambdaImpl(-607991579, false, chatLambdas4);
        Object chatLambdas5 = ChatLambdas.actionContent;
        actionLambda = new ComposableLambdaImpl(1421670182, false, chatLambdas5);
    }
}
