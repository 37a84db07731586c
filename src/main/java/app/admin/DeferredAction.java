/*
 * Replays one of two composable calls with the arguments captured when it was built, in the shape
 * Compose uses for a restart lambda. The constructor used decides the target: the string
 * constructor targets AdminBannerEditor.EditorRow and the function constructor targets
 * ChatScreenBase.ScreenContent. Both fill the same Object-typed slots, and invoke casts each slot
 * back to the type its variant stored.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.login.ChatScreenBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredAction implements Function2 {
    /**
     * Picks the branch in invoke. Only the string constructor sets 0 and only the function
     * constructor sets 1; any value other than 0 takes the ScreenContent branch.
     */
    public final int variant;
    public final Function0 first;
    public final Object second;
    public final Function2 callback;
    public final Object third;
    public final boolean flagActive;
    public final boolean flagExtra;
    public final Object fourth;
    public final Object fifth;
    public final int flags;

    public DeferredAction(Function0 function0, Function0 function02, Function2 function2, Function0 function03, boolean z5, boolean z8, Function0 function04, Function1 function1, int i) {
        this.variant = 1;
        this.first = function0;
        this.second = function02;
        this.callback = function2;
        this.third = function03;
        this.flagActive = z5;
        this.flagExtra = z8;
        this.fourth = function04;
        this.fifth = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags;
        Unit unit;
        switch (this.variant) {
            case 0:
                // ORs 1 into the stored bits before updateChangedFlags, so the replayed call gets
                // the caller's bits plus the low bit. The second invoke argument is never read.
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AdminBannerEditor.EditorRow((String) this.second, (String) this.third, (String) this.fourth, this.flagActive, this.flagExtra, (String) this.fifth, this.first, this.callback, (Composer) obj, changedFlags);
                unit = Unit.INSTANCE;
                return unit;
            default:
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChatScreenBase.ScreenContent(this.first, (Function0) this.second, this.callback, (Function0) this.third, this.flagActive, this.flagExtra, (Function0) this.fourth, (Function1) this.fifth, (Composer) obj, changedFlags);
                unit = Unit.INSTANCE;
                return unit;
        }
    }

    /**
     * Sets variant 0. Each string lands in the slot that invoke casts back to String, in the order
     * EditorRow expects.
     */
    public DeferredAction(String str, String str2, String str3, boolean z5, boolean z8, String str4, Function0 function0, Function2 function2, int i) {
        this.variant = 0;
        this.second = str;
        this.third = str2;
        this.fourth = str3;
        this.flagActive = z5;
        this.flagExtra = z8;
        this.fifth = str4;
        this.first = function0;
        this.callback = function2;
        this.flags = i;
    }
}
