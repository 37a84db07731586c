/*
 * Bundles the arguments of one of three composables so Compose can call them again when a scope
 * restarts. The second constructor serves kinds 0 and 1, and the first fixes kind 2. invoke reads
 * the composer from its first argument, adjusts the saved changed mask and forwards the stored
 * values in the callee's own argument order.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import app.family.LeagueUi;
import app.room3.RoomScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recompose lambda with two layouts. Kinds 0 and 1 hold a String, a Function0 and the id, and call
 * filterChip or StyledText. Kind 2 holds CheckinInfo and an androidx.compose.ui.Modifier for showCheckinStreak. payload
 * and extra are untyped, so each branch casts them back.
 */
public final class ComposeCheckinAction implements Function2 {
    /**
     * Set at construction. Any value other than 0 or 1 reaches the default branch, which casts
     * payload and extra to CheckinInfo and Modifier, so that branch pairs with the first
     * constructor.
     */
    public final int kind;
    public final Object payload;
    public final long id;
    public final Object extra;
    public final boolean flag;
    public final int changedFlags;
    public final int variant;

    public ComposeCheckinAction(com.pelvalin.app.data.net.CheckinInfo info, long id, androidx.compose.ui.Modifier modifier, boolean flag, int changedFlags, int variant) {
        this.kind = 2;
        this.payload = info;
        this.id = id;
        this.extra = modifier;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.variant = variant;
    }

    /**
     * Stores callback in extra, so extra holds a Function0 here but a Modifier when the other
     * constructor is used.
     */
    public ComposeCheckinAction(String text, long id, boolean flag, Function0 callback, int changedFlags, int variant, int kind) {
        this.kind = kind;
        this.payload = text;
        this.id = id;
        this.flag = flag;
        this.extra = callback;
        this.changedFlags = changedFlags;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                // The second argument is only cast to Integer, which throws if it is null or of
                // another type. Its value is never read.
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                // Sets bit 0 of the saved mask before updateChangedFlags, so a captured value of 6
                // becomes 7 here. variant goes through unchanged as the last argument.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                String text = (String) this.payload;
                Function0 callback = (Function0) this.extra;
                int variant = this.variant;
                AdminBannerEditor.filterChip(text, this.id, this.flag, callback, composer, flags, variant);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) o;
                ((Integer) o1).getClass();
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                text = (String) this.payload;
                callback = (Function0) this.extra;
                variant = this.variant;
                RoomScreenKt.StyledText(text, this.id, this.flag, callback, composer, flags, variant);
                return Unit.INSTANCE;
            default:
                composer = (Composer) o;
                ((Integer) o1).getClass();
                flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                boolean flag = this.flag;
                variant = this.variant;
                // showCheckinStreak takes the Modifier third and flag fourth, whereas kinds 0 and
                // 1 pass flag third and the callback fourth.
                LeagueUi.showCheckinStreak((com.pelvalin.app.data.net.CheckinInfo) this.payload, this.id, (androidx.compose.ui.Modifier) this.extra, flag, composer, flags, variant);
                return Unit.INSTANCE;
        }
    }
}
