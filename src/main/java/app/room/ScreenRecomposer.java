package app.room;

import com.pelvalin.app.data.net.LuckyApi;

import app.live.RoomViewModel;

/**
 * Passes its captured arguments to b_2.B; both index branches are identical.
 */
public final class ScreenRecomposer implements f7.e_2 {

    public final int index;
    public final RoomViewModel viewModel;
    public final LuckyApi api;
    public final long timestamp;
    public final boolean visible;
    public final boolean loading;
    public final f7.a onClickFirst;
    public final f7.a onClickSecond;
    public final f7.a onClickThird;
    public final int flags;

    public ScreenRecomposer(RoomViewModel viewModel, LuckyApi api, long timestamp, boolean visible, boolean loading, f7.a onClickFirst, f7.a onClickSecond, f7.a onClickThird, int i, int index) {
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
        Z.m_2 composer = (Z.m_2) composerObject;
        ((Integer) changedObject).intValue();
        switch (this.index) {
            case 0:
                // The low bit of flags is always set before the value goes through Z.y_2.L.
                changedFlags = Z.y_2.L(this.flags | 1);
                android.support.v4.media.session.b_2.B(this.viewModel, this.api, this.timestamp, this.visible, this.loading, this.onClickFirst, this.onClickSecond, this.onClickThird, composer, changedFlags);
                return R6.D_2.a;
            default:
                changedFlags = Z.y_2.L(this.flags | 1);
                android.support.v4.media.session.b_2.B(this.viewModel, this.api, this.timestamp, this.visible, this.loading, this.onClickFirst, this.onClickSecond, this.onClickThird, composer, changedFlags);
                return R6.D_2.a;
        }
    }
}
