/*
 * Captures the twenty-two arguments of one RoomScreenKt.AudioControls call plus its three
 * change-flag words, and replays that call with the composer Compose supplies when the scope
 * restarts. The fields are set once in the constructor and only read in invoke, so each restart
 * repeats the same argument values. Only the first change word gets the force bit, and all three
 * are remapped with updateChangedFlags before the call.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes RoomScreenKt.AudioControls with updated changed flags.
public final class ComposeLayoutAction implements Function2 {

    public final float width;
    public final float height;
    /**
     * Typed as a LinearGradient and passed through unchanged in the third position of
     * AudioControls.
     */
    public final androidx.compose.ui.graphics.LinearGradient shape;
    public final boolean enabled;
    public final boolean visible;
    public final boolean selected;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean hasLongClick;
    public final Function0 content;
    public final kotlinx.coroutines.flow.StateFlow layoutInfo;
    public final Function0 trailing;
    public final boolean checked;
    public final Function0 leading;
    public final boolean focused;
    public final boolean hovered;
    public final boolean pressed;
    public final Function0 background;
    public final boolean dismissible;
    public final Function0 header;
    public final Function0 footer;
    public final boolean animated;
    /**
     * Compose packs per-parameter change bits into ints holding ten parameters each, so twenty-two
     * parameters need these three words; only changedBits also carries bit 0.
     */
    public final int changedBits;
    public final int changedBits2;
    public final int changedBits3;

    /**
     * Argument order must match the order used in invoke, because AudioControls takes the values
     * by position and many neighbours share a type, such as the runs of Function0 and boolean, so
     * a swap would still compile.
     */
    public ComposeLayoutAction(float width, float height, androidx.compose.ui.graphics.LinearGradient shape, boolean enabled, boolean visible, boolean selected, Function0 onClick, Function0 onLongClick, boolean hasLongClick, Function0 content, kotlinx.coroutines.flow.StateFlow layoutInfo, Function0 trailing, boolean checked, Function0 leading, boolean focused, boolean hovered, boolean pressed, Function0 background, boolean dismissible, Function0 header, Function0 footer, boolean animated, int changedBits, int changedBits2, int changedBits3) {
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.enabled = enabled;
        this.visible = visible;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.hasLongClick = hasLongClick;
        this.content = content;
        this.layoutInfo = layoutInfo;
        this.trailing = trailing;
        this.checked = checked;
        this.leading = leading;
        this.focused = focused;
        this.hovered = hovered;
        this.pressed = pressed;
        this.background = background;
        this.dismissible = dismissible;
        this.header = header;
        this.footer = footer;
        this.animated = animated;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.changedBits3 = changedBits3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 in the first word forces the restarted call to execute rather than skip; the other
        // two words get no such bit and are only remapped.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
        int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits2);
        int changed3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits3);
        // The fields are final, so copying them into locals does not change what AudioControls
        // receives.
        float currentWidth = width;
        float currentHeight = height;
        androidx.compose.ui.graphics.LinearGradient currentShape = shape;
        boolean currentEnabled = enabled;
        boolean currentVisible = visible;
        boolean currentSelected = selected;
        Function0 currentOnClick = onClick;
        Function0 currentOnLongClick = onLongClick;
        boolean currentHasLongClick = hasLongClick;
        Function0 currentContent = content;
        kotlinx.coroutines.flow.StateFlow currentLayoutInfo = layoutInfo;
        Function0 currentTrailing = trailing;
        boolean currentChecked = checked;
        Function0 currentLeading = leading;
        boolean currentFocused = focused;
        boolean currentHovered = hovered;
        boolean currentPressed = pressed;
        Function0 currentBackground = background;
        boolean currentDismissible = dismissible;
        Function0 currentHeader = header;
        Function0 currentFooter = footer;
        boolean currentAnimated = animated;
        RoomScreenKt.AudioControls(currentWidth, currentHeight, currentShape, currentEnabled, currentVisible, currentSelected, currentOnClick, currentOnLongClick, currentHasLongClick, currentContent, currentLayoutInfo, currentTrailing, currentChecked, currentLeading, currentFocused, currentHovered, currentPressed, currentBackground, currentDismissible, currentHeader, currentFooter, currentAnimated, composer, changed, changed2, changed3);
        return Unit.INSTANCE;
    }
}
