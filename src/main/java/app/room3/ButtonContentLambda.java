/*
 * Holds every argument of one BattleFrame call so that invoke can draw the frame again with the
 * same values. invoke takes the Composer from its first argument, recomputes the change mask from
 * the stored one, and forwards the fields in BattleFrame's parameter order.
 */
package app.room3;

// Recomposition entry for the battle frame.
public final class ButtonContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Boxed Integer, so it may be null; it is passed to BattleFrame unchanged.
     */
    public final Integer index;
    public final int total;
    public final boolean acceptEnabled;
    public final boolean denyEnabled;
    public final boolean pingEnabled;
    public final kotlin.jvm.functions.Function0 onAccept;
    public final kotlin.jvm.functions.Function2 onDeny;
    public final kotlin.jvm.functions.Function0 onPing;
    public final kotlin.jvm.functions.Function3 onEmote;
    public final kotlin.jvm.functions.Function0 onReady;
    /**
     * Change mask from the original call, stored as given; invoke adjusts it on each call rather
     * than storing an adjusted copy.
     */
    public final int changed;

    public ButtonContentLambda(Integer index, int total, boolean acceptEnabled, boolean denyEnabled, boolean pingEnabled, kotlin.jvm.functions.Function0 onAccept, kotlin.jvm.functions.Function2 onDeny, kotlin.jvm.functions.Function0 onPing, kotlin.jvm.functions.Function3 onEmote, kotlin.jvm.functions.Function0 onReady, int changed) {
        this.index = index;
        this.total = total;
        this.acceptEnabled = acceptEnabled;
        this.denyEnabled = denyEnabled;
        this.pingEnabled = pingEnabled;
        this.onAccept = onAccept;
        this.onDeny = onDeny;
        this.onPing = onPing;
        this.onEmote = onEmote;
        this.onReady = onReady;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Setting the lowest bit marks this call as a forced redraw. updateChangedFlags then
        // adjusts the mask before BattleFrame reads it.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments follow BattleFrame's parameter order. Several neighbours share a type (three
        // kotlin.jvm.functions.Function0, three booleans), so a swap would still compile.
        RoomScreenKt.BattleFrame(this.index, this.total, this.acceptEnabled, this.denyEnabled, this.pingEnabled, this.onAccept, this.onDeny, this.onPing, this.onEmote, this.onReady, composer, i);
        return kotlin.Unit.INSTANCE;
    }
}
