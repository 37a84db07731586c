/*
 * Replays one of four calls with a stored object and int whenever it is invoked with a Composer
 * and an Integer; the kind chooses both the target and the type that item must have. Each branch
 * null-checks the passed Integer, discards it, and passes the stored changedFlags with bit 0 set
 * through updateChangedFlags.
 */
package app.room;

import app.family.SharedLinkUi;
import app.family.VideoPlatform;
import app.room3.RoomScreenKt;

public final class ComposeIntActionDispatcher implements kotlin.jvm.functions.Function2 {

    /**
     * Holds a Function1, VideoPlatform, list or String depending on kind, and is cast only in
     * invoke.
     */
    public final Object item;
    public final int kind;
    public final int changedFlags;
    /**
     * The int handed to every target; it goes first in kind 0 and second in every other kind.
     */
    public final int value;

    /**
     * This constructor always builds kind 0, whose item must be an kotlin.jvm.functions.Function1.
     */
    public ComposeIntActionDispatcher(int value, int changedFlags, kotlin.jvm.functions.Function1 item) {
        this.kind = 0;
        this.value = value;
        this.item = item;
        this.changedFlags = changedFlags;
    }

    /**
     * General constructor that accepts any kind and item without checks.
     */
    public ComposeIntActionDispatcher(Object item, int value, int changedFlags, int kind) {
        this.kind = kind;
        this.item = item;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        int i = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        Integer flags = (Integer) flagsObj;
        switch (i) {
            case 0: {
                flags.intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                android.support.v4.media.session.b_2.v(value, (kotlin.jvm.functions.Function1) this.item, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                flags.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SharedLinkUi.platformBadge((VideoPlatform) this.item, value, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                flags.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // R8's T6.b_2, a class of the Kotlin collections' packages: a list (ListBuilder or EnumEntries) either way.
                RoomScreenKt.LabeledChipGrid((java.util.List) this.item, value, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                flags.intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Any kind other than 0, 1 or 2 lands here, and item must then be a String.
                RoomScreenKt.renderLabelWithCount((String) this.item, value, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
