/*
 * Holds every argument of one AudioTrackPicker call, plus three change masks, and repeats that
 * call with the Composer passed to invoke. The fields are final and set only in the constructor,
 * so each repeat draws the picker with the values captured when this object was built. invoke does
 * no work of its own beyond adjusting the masks.
 */
package app.room3;

import app.listen.ErrorReporter;
import java.util.List;

// Recomposition entry for the audio track picker.
public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The constructor stores this reference as given, so later changes made through it are seen by
     * the picker on the next invoke.
     */
    public final List items;
    public final boolean loading;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final boolean hasMore;
    public final kotlin.jvm.functions.Function1 onLoadMore;
    public final kotlin.jvm.functions.Function1 onAction;
    public final String label;
    /**
     * Despite the field's name, it holds an ErrorReporter, which goes to the picker in the eighth
     * position, after label.
     */
    public final ErrorReporter request;
    public final int count;
    public final int total;
    public final boolean playing;
    public final boolean muted;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onEmpty;
    public final kotlin.jvm.functions.Function0 onError;
    public final kotlin.jvm.functions.Function1 onActiveChange;
    public final kotlin.jvm.functions.Function1 onIndexChange;
    public final kotlin.jvm.functions.Function0 onHighlight;
    public final String contentType;
    public final kotlin.jvm.functions.Function0 onPickerItem;
    public final boolean visible;
    public final kotlin.jvm.functions.Function1 onVisibleChange;
    /**
     * There are three masks because Compose packs change bits for ten parameters into each int,
     * and the picker takes twenty-two parameters. changed covers the first group, and changed1 and
     * changed2 cover the later ones.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * The masks come last, after all the picker's arguments, in the same order the fields are
     * declared.
     */
    public ScreenContentLambda(List items, boolean loading, kotlin.jvm.functions.Function0 onRetry, boolean hasMore, kotlin.jvm.functions.Function1 onLoadMore, kotlin.jvm.functions.Function1 onAction, String label, ErrorReporter request, int count, int total, boolean playing, boolean muted, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onEmpty, kotlin.jvm.functions.Function0 onError, kotlin.jvm.functions.Function1 onActiveChange, kotlin.jvm.functions.Function1 onIndexChange, kotlin.jvm.functions.Function0 onHighlight, String contentType, kotlin.jvm.functions.Function0 onPickerItem, boolean visible, kotlin.jvm.functions.Function1 onVisibleChange, int changed, int changed1, int changed2) {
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
        // The Integer second argument is only null-checked below; its value is never read.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets the lowest bit, which marks the call as forced. The other two
        // are passed through updateChangedFlags without it.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        // Argument order must match AudioTrackPicker exactly. Runs of kotlin.jvm.functions.Function1, kotlin.jvm.functions.Function0 and boolean
        // values sit side by side, so two swapped arguments would compile and quietly rewire the
        // picker.
        RoomScreenKt.AudioTrackPicker(this.items, this.loading, this.onRetry, this.hasMore, this.onLoadMore, this.onAction, this.label, this.request, this.count, this.total, this.playing, this.muted, this.onSelect, this.onEmpty, this.onError, this.onActiveChange, this.onIndexChange, this.onHighlight, this.contentType, this.onPickerItem, this.visible, this.onVisibleChange, composer, i, i2, i3);
        return kotlin.Unit.INSTANCE;
    }
}
