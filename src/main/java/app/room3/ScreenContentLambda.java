package app.room3;

import app.overlay.TrackRequest;
import java.util.List;

// Recomposition entry for the audio track picker.
public final class ScreenContentLambda implements f7.e_2 {
    public final List items;
    public final boolean loading;
    public final f7.a onRetry;
    public final boolean hasMore;
    public final f7.c_2 onLoadMore;
    public final f7.c_2 onAction;
    public final String label;
    public final TrackRequest request;
    public final int count;
    public final int total;
    public final boolean playing;
    public final boolean muted;
    public final f7.c_2 onSelect;
    public final f7.a onEmpty;
    public final f7.a onError;
    public final f7.c_2 onActiveChange;
    public final f7.c_2 onIndexChange;
    public final f7.a onHighlight;
    public final String contentType;
    public final f7.a onPickerItem;
    public final boolean visible;
    public final f7.c_2 onVisibleChange;
    /**
     * The three changed words go after the composer in this order: changed, changed1, changed2.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * items keeps the same List reference the caller passed in.
     */
    public ScreenContentLambda(List items, boolean loading, f7.a onRetry, boolean hasMore, f7.c_2 onLoadMore, f7.c_2 onAction, String label, TrackRequest request, int count, int total, boolean playing, boolean muted, f7.c_2 onSelect, f7.a onEmpty, f7.a onError, f7.c_2 onActiveChange, f7.c_2 onIndexChange, f7.a onHighlight, String contentType, f7.a onPickerItem, boolean visible, f7.c_2 onVisibleChange, int changed, int changed1, int changed2) {
        this.items = items;
        this.loading = loading;
        this.onRetry = onRetry;
        this.hasMore = hasMore;
        this.onLoadMore = onLoadMore;
        this.onAction = onAction;
        this.label = label;
        this.request = request;
        this.count = count;
        this.total = total;
        this.playing = playing;
        this.muted = muted;
        this.onSelect = onSelect;
        this.onEmpty = onEmpty;
        this.onError = onError;
        this.onActiveChange = onActiveChange;
        this.onIndexChange = onIndexChange;
        this.onHighlight = onHighlight;
        this.contentType = contentType;
        this.onPickerItem = onPickerItem;
        this.visible = visible;
        this.onVisibleChange = onVisibleChange;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Z.m_2 composer = (Z.m_2) obj;
        ((Integer) obj2).getClass();
        // Only the first word gets its lowest bit set; changed1 and changed2 pass through
        // unaltered.
        int i = Z.y_2.L(this.changed | 1);
        int i2 = Z.y_2.L(this.changed1);
        int i3 = Z.y_2.L(this.changed2);
        // Argument order must match AudioTrackPicker exactly. Runs of f7.c_2, f7.a and boolean
        // values sit side by side, so two swapped arguments would compile and quietly rewire the
        // picker.
        RoomScreenKt.AudioTrackPicker(this.items, this.loading, this.onRetry, this.hasMore, this.onLoadMore, this.onAction, this.label, this.request, this.count, this.total, this.playing, this.muted, this.onSelect, this.onEmpty, this.onError, this.onActiveChange, this.onIndexChange, this.onHighlight, this.contentType, this.onPickerItem, this.visible, this.onVisibleChange, composer, i, i2, i3);
        return R6.D_2.a;
    }
}
