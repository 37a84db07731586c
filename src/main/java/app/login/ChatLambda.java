/*
 * Holds the arguments for one ChatScreenBase.showInputField call and replays it when invoked with
 * a Composer, so the input field can be drawn again from the same captured values. Nothing changes
 * after construction: each invoke reads the final fields and forwards them in the order the
 * constructor took them.
 */
package app.login;

public final class ChatLambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final int $$default;
    public final androidx.compose.ui.graphics.vector.ImageVector $backgroundColor;
    public final int $borderStroke;
    public final boolean $contentColor;
    public final boolean $containerColor;
    public final kotlin.jvm.functions.Function1 $cursorBrush;
    public final String $modifier;
    public final String $onClose;

    public ChatLambda(String onClose, kotlin.jvm.functions.Function1 cursorBrush, String modifier, androidx.compose.ui.graphics.vector.ImageVector backgroundColor, int borderStroke, boolean contentColor, boolean containerColor, int changed, int defaults) {
        this.$onClose = onClose;
        this.$cursorBrush = cursorBrush;
        this.$modifier = modifier;
        this.$backgroundColor = backgroundColor;
        this.$borderStroke = borderStroke;
        this.$contentColor = contentColor;
        this.$containerColor = containerColor;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming changed argument is ignored; the captured mask is used instead.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Only the changed mask gets its lowest bit set. The defaults mask $$default is forwarded
        // unaltered as the last argument, so a caller's 0 stays 0.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        String onClose = this.$onClose;
        kotlin.jvm.functions.Function1 cursorBrush = this.$cursorBrush;
        String modifier = this.$modifier;
        androidx.compose.ui.graphics.vector.ImageVector backgroundColor = this.$backgroundColor;
        int borderStroke = this.$borderStroke;
        boolean contentColor = this.$contentColor;
        ChatScreenBase.showInputField(onClose, cursorBrush, modifier, backgroundColor, borderStroke, contentColor, this.$containerColor, composer, updateChangedFlags, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
