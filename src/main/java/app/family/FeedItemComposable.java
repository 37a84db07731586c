/*
 * Restart callback for MomentCardKt.MomentCard. It captures a MomentDto, fifteen further options
 * and callbacks, and three flag words, and each invoke replays the call with the given Composer.
 * The first flag word gets the low bit and updateChangedFlags, the second goes through
 * updateChangedFlags unchanged, and the third is passed as is.
 */
package app.family;

import androidx.compose.runtime.Composer;
import com.pelvalin.app.data.net.MomentDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FeedItemComposable implements Function2 {

    /**
     * First of the two changed-flag words, and the only one given the force bit before
     * updateChangedFlags.
     */
    public final int flagsA0;
    /**
     * Second changed-flag word; it goes through updateChangedFlags without bit 1, because the
     * force bit is carried only by the first word.
     */
    public final int flagsB;
    public final MomentDto moment;
    public final Function0 onLike;
    public final Function0 onComment;
    public final Function0 onShare;
    public final Function0 onFollow;
    public final Function0 onMore;
    /**
     * Default-parameter mask, handed to MomentCard untouched.
     */
    public final int flagsC;
    public final boolean showCaption;
    public final boolean showActions;
    public final boolean autoplay;
    public final Function0 onTap;
    public final Function0 onLongPress;
    public final Function0 onDoubleTap;
    public final Function2 content;
    public final Function0 onAvatar;
    public final Function0 onProfile;
    public final Function0 onExtra;
    public FeedItemComposable(MomentDto moment, Function0 onLike, Function0 onComment, Function0 onShare, Function0 onFollow, Function0 onMore, boolean showCaption, boolean showActions, boolean autoplay, Function0 onTap, Function0 onLongPress, Function0 onDoubleTap, Function2 content, Function0 onAvatar, Function0 onProfile, Function0 onExtra, int flagsA0, int flagsB, int flagsC) {
        this.moment = moment;
        this.onLike = onLike;
        this.onComment = onComment;
        this.onShare = onShare;
        this.onFollow = onFollow;
        this.onMore = onMore;
        this.showCaption = showCaption;
        this.showActions = showActions;
        this.autoplay = autoplay;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.onDoubleTap = onDoubleTap;
        this.content = content;
        this.onAvatar = onAvatar;
        this.onProfile = onProfile;
        this.onExtra = onExtra;
        this.flagsA0 = flagsA0;
        this.flagsB = flagsB;
        this.flagsC = flagsC;

    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The changed argument is only null-checked; the replay always uses the three stored
        // words.
        Composer composer2 = (Composer)composer;
        MomentCardKt.MomentCard(this.moment, this.onLike, this.onComment, this.onShare, this.onFollow, this.onMore, this.showCaption, this.showActions, this.autoplay, this.onTap, this.onLongPress, this.onDoubleTap, this.content, this.onAvatar, this.onProfile, this.onExtra, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsA0 | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsB), this.flagsC);
        return Unit.INSTANCE;
    }
}
