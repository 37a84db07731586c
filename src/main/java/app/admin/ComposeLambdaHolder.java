/*
 * Holds static Compose lambda wrappers. Each is built once at class load with a fixed integer key
 * and tracking off, and every caller shares it. Two wrap DialogButtonContent2 labels through
 * rowContent; the rest wrap ready-made bodies from ContentLambdas and LabelRenderer.
 */
package app.admin;

public abstract class ComposeLambdaHolder {

    /** The store item form's save (FrameSettingsContent variant 0): "Kaydet". */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl firstLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(680763552, false, rowContent(DialogButtonContent2.SaveLabel));

    /** The store item form's second button (FrameSettingsContent variant 1): "Kaydet". */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl alternateButtonContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-9067940, false, rowContent(DialogButtonContent2.SaveTextButton));

    /** A label as a button's content (called with its RowScope): Kotlin's cast takes a slot that is also a two-argument function for one. */
    private static kotlin.jvm.functions.Function3<Object, androidx.compose.runtime.Composer, Integer, kotlin.Unit> rowContent(DialogButtonContent2 label) {
        // The wrapper forwards the row scope, composer and changed flags unchanged. It returns
        // Unit whatever the label returns, so it fits the Function3 shape that
        // ComposableLambdaImpl is given.
        return (scope, composer, changed) -> {
            label.invoke(scope, composer, changed);
            return kotlin.Unit.INSTANCE;
        };
    }

    /**
     * This key differs by one from firstLambda's (680763551 against 680763552), and lambda2's
     * differs by one from alternateButtonContent's (-9067939 against -9067940). Each key is handed
     * to ComposableLambdaImpl for its lambda, so keep keys distinct when adding entries.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(680763551, false, ContentLambdas.lambda1);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-9067939, false, ContentLambdas.lambda2);

    /**
     * lambda3 to lambda6 take their bodies from LabelRenderer; the entries before and after them
     * come from ContentLambdas.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda3 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-61724104, false, LabelRenderer.lambda3);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda4 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1102970233, false, LabelRenderer.lambda4);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda5 = new androidx.compose.runtime.internal.ComposableLambdaImpl(588097036, false, LabelRenderer.lambda5);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda6 = new androidx.compose.runtime.internal.ComposableLambdaImpl(376315824, false, LabelRenderer.lambda6);

    /**
     * Like the fields above, this one is created when the class is initialised, so every screen
     * that reads it gets the same ComposableLambdaImpl instance.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda7 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-528478688, false, ContentLambdas.lambda7);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda8 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1218310178, false, ContentLambdas.lambda8);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda9 = new androidx.compose.runtime.internal.ComposableLambdaImpl(914362062, false, ContentLambdas.lambda9);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda10 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1596802121, false, ContentLambdas.lambda10);

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda11 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1700604302, false, ContentLambdas.lambda11);
}
