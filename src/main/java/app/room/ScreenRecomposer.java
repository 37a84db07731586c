/*
 * Captures the arguments of one call to b_2.B so that the call can be repeated later as a
 * two-argument function taking a Compose Composer and an int. Each invoke passes the captured
 * values unchanged, so every repeat receives the values from construction, not current ones.
 */
package app.room;

import com.pelvalin.app.data.net.LuckyApi;

import app.room3.RoomViewModel;

public final class ScreenRecomposer implements kotlin.jvm.functions.Function2 {

    public final int index;
    public final RoomViewModel viewModel;
    public final LuckyApi api;
    public final long timestamp;
    public final boolean visible;
    public final boolean loading;
    public final kotlin.jvm.functions.Function0 onClickFirst;
    public final kotlin.jvm.functions.Function0 onClickSecond;
    public final kotlin.jvm.functions.Function0 onClickThird;
    /**
     * Set from constructor parameter i; invoke ORs 1 into it before use.
     */
    public final int flags;

    public ScreenRecomposer(RoomViewModel viewModel, LuckyApi api, long timestamp, boolean visible, boolean loading, kotlin.jvm.functions.Function0 onClickFirst, kotlin.jvm.functions.Function0 onClickSecond, kotlin.jvm.functions.Function0 onClickThird, int i, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.api = api;
        this.timestamp = timestamp;
        this.visible = visible;
        this.loading = loading;
        this.onClickFirst = onClickFirst;
        this.onClickSecond = onClickSecond;
        this.onClickThird = onClickThird;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int changedFlags;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Both branches make the identical call, so index does not change the outcome.
        switch (this.index) {
            case 0:
                // Example: flags 6 becomes 6 | 1 = 7 before updateChangedFlags, and flags 7 stays
                // 7.
                changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                android.support.v4.media.session.b_2.B(this.viewModel, this.api, this.timestamp, this.visible, this.loading, this.onClickFirst, this.onClickSecond, this.onClickThird, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                android.support.v4.media.session.b_2.B(this.viewModel, this.api, this.timestamp, this.visible, this.loading, this.onClickFirst, this.onClickSecond, this.onClickThird, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
