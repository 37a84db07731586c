/*
 * Writes three flags on a VideoPlaybackState when invoked: investments takes value, announcements
 * takes extra, and active is cleared whenever value is false.
 */
package app.room;

public final class FlagSetterAction implements kotlin.jvm.functions.Function0 {
    public final VideoPlaybackState target;
    public final boolean value;
    public final boolean extra;

    public FlagSetterAction(VideoPlaybackState target, boolean value, boolean extra) {
        this.target = target;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final java.lang.Object invoke() {
        VideoPlaybackState target = this.target;
        target.investments = value;
        // A true value leaves active untouched; value false with extra true ends with investments
        // false, active false, announcements true.
        if (!value) {
            target.active = false;
        }

        target.announcements = extra;
        return kotlin.Unit.INSTANCE;
    }
}
