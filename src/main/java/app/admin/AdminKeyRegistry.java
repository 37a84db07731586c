package app.admin;

/**
 * Keys built once at class load. Each pairs its own integer with one content object, and all use
 * sites share these instances rather than building new ones.
 */
public abstract class AdminKeyRegistry {
    public static final h0.d_2 saveKey = new h0.d_2(-1749981690, DialogButtonContent2.SaveAltLabel, false);
    public static final h0.d_2 cancelDialogKey = new h0.d_2(1041887300, ChatLambdas.CancelDialogButton, false);
    public static final h0.d_2 editFrameKey = new h0.d_2(1978920287, LabelRenderer.EditFrameLabel, false);
    public static final h0.d_2 frameNameKey = new h0.d_2(2068770286, LabelRenderer.FrameName, false);
    public static final h0.d_2 priceGemsKey = new h0.d_2(-608189389, LabelRenderer.PriceGemsLabel, false);
    public static final h0.d_2 durationDaysKey = new h0.d_2(2028496087, LabelRenderer.DurationDays, false);
    public static final h0.d_2 frameNameLabelKey = new h0.d_2(1191075105, LabelRenderer.FrameNameLabel, false);
    public static final h0.d_2 priceGemsFieldKey = new h0.d_2(750148869, LabelRenderer.PriceGemsField, false);
    public static final h0.d_2 durationDaysFieldKey = new h0.d_2(373431740, LabelRenderer.DurationDaysField, false);
    public static final h0.d_2 editIconKey = new h0.d_2(-1071334668, DialogButtonContent2.EditIconLabel, false);
    public static final h0.d_2 trashIconKey = new h0.d_2(2057568939, ChatLambdas.TrashIconButton, false);
    public static final h0.d_2 deleteKey = new h0.d_2(1501451965, ChatLambdas.DeleteButton, false);
    public static final h0.d_2 cancelKey = new h0.d_2(219279679, ChatLambdas.CancelButton, false);
    public static final h0.d_2 deleteConfirmKey = new h0.d_2(60293124, LabelRenderer.DeleteConfirm, false);
}
