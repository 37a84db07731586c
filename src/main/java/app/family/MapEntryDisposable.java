/*
 * Effect cleanup that removes this instance's key from the controller's queue when the owning
 * DisposableEffect leaves the composition or restarts.
 */
package app.family;

import androidx.compose.runtime.DisposableEffectResult;

public final class MapEntryDisposable implements DisposableEffectResult {

    public final VideoPlayerController map;
    public final long key;

    public MapEntryDisposable(VideoPlayerController videoPlayerController, long key) {
        this.map = videoPlayerController;
        this.key = key;
    }

    @Override
    public final void dispose() {
        this.map.queue.remove(new Long(this.key));
    }
}
