/*
 * Fourteen static composable lambdas, each created once at class load from a fixed int key, a
 * false tracking flag and a content block. Ten take a LabelRenderer or DialogButtonContent2 block
 * directly; the other four first pass a ChatLambdas block through ScreenComposables.slot.
 */
package app.admin;

public abstract class AdminKeyRegistry {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl saveKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1749981690, false, DialogButtonContent2.SaveAltLabel);
    /**
     * ScreenComposables.slot runs during static initialization, so if it throws, loading
     * AdminKeyRegistry fails and every field becomes unavailable, not just this one.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl cancelDialogKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(1041887300, false, ScreenComposables.slot(ChatLambdas.CancelDialogButton));
    /**
     * This entry and the next three use LabelRenderer's EditFrame blocks, while the three after
     * them use the NewFrame blocks; keep each key paired with its block when editing either group.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl editFrameKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(1978920287, false, LabelRenderer.EditFrameTitle);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl frameNameKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(2068770286, false, LabelRenderer.EditFrameName);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl priceGemsKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(-608189389, false, LabelRenderer.EditFramePrice);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl durationDaysKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(2028496087, false, LabelRenderer.EditFrameDuration);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl frameNameLabelKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(1191075105, false, LabelRenderer.NewFrameName);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl priceGemsFieldKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(750148869, false, LabelRenderer.NewFramePrice);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl durationDaysFieldKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(373431740, false, LabelRenderer.NewFrameDuration);
    /**
     * The icon and button entries below mix direct blocks with slot-wrapped ChatLambdas blocks;
     * the form an entry uses is fixed here, not by its name.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl editIconKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1071334668, false, DialogButtonContent2.EditIconLabel);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl trashIconKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(2057568939, false, ScreenComposables.slot(ChatLambdas.TrashIconButton));
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl deleteKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(1501451965, false, ScreenComposables.slot(ChatLambdas.DeleteButton));
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl cancelKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(219279679, false, ScreenComposables.slot(ChatLambdas.CancelButton));
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl deleteConfirmKey = new androidx.compose.runtime.internal.ComposableLambdaImpl(60293124, false, LabelRenderer.DeleteConfirmTitle);
}
