/*
 * Tears down a video player when a Compose DisposableEffect leaves the composition. Which
 * constructor built the instance decides between two teardown paths. The first unregisters the
 * LifecycleStateBinder and the YouTubePlayerView from the owner's lifecycle, clears the held
 * MutableState and releases the view, swallowing any release error. The second unregisters the
 * LifecycleObserverAdapter, then detaches the VideoSizeListener from the ExoPlayer and releases
 * the player.
 */
package app.room;

import app.family.LifecycleObserverAdapter;
import app.family.VideoSizeListener;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.media3.exoplayer.ExoPlayer;

public final class LifecycleDisposable implements androidx.compose.runtime.DisposableEffectResult {
    /**
     * Set to 0 by the YouTube constructor and 1 by the ExoPlayer constructor; dispose sends every
     * value other than 0 to the ExoPlayer path.
     */
    public final int kind;
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public final androidx.lifecycle.LifecycleObserver observer;
    /**
     * Declared as Object because it holds either a YouTubePlayerView or an ExoPlayer, and dispose
     * casts it according to kind.
     */
    public final Object player;
    /**
     * Holds a MutableState for kind 0 and a VideoSizeListener for kind 1.
     */
    public final Object listener;

    public LifecycleDisposable(androidx.lifecycle.LifecycleOwner lifecycleOwner, LifecycleStateBinder lifecycleStateBinder, YouTubePlayerView youTubePlayerView, androidx.compose.runtime.DisposableEffectScope disposableEffectScope, androidx.compose.runtime.MutableState mutableState) {
        this.kind = 0;
        this.lifecycleOwner = lifecycleOwner;
        this.observer = lifecycleStateBinder;
        this.player = youTubePlayerView;
        this.listener = mutableState;
    }

    public LifecycleDisposable(androidx.lifecycle.LifecycleOwner lifecycleOwner, LifecycleObserverAdapter lifecycleObserverAdapter, ExoPlayer exoPlayer, VideoSizeListener videoSizeListener) {
        this.kind = 1;
        this.lifecycleOwner = lifecycleOwner;
        this.observer = lifecycleObserverAdapter;
        this.player = exoPlayer;
        this.listener = videoSizeListener;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0: {
                this.lifecycleOwner.getLifecycle().removeObserver((LifecycleStateBinder)this.observer);
                androidx.lifecycle.Lifecycle lifecycle = this.lifecycleOwner.getLifecycle();
                YouTubePlayerView playerView = (YouTubePlayerView)this.player;
                // The view is itself a lifecycle observer. Removing it before release stops the
                // lifecycle from dispatching further events to a released view.
                lifecycle.removeObserver(playerView);
                ((androidx.compose.runtime.MutableState)this.listener).setValue(null);
                // Release runs after the state has been cleared, and any Throwable it raises is
                // wrapped and dropped, so dispose returns normally.
                try {
                    playerView.release();
                }
                catch (Throwable throwable) {
                    kotlin.ResultKt.createFailure(throwable);
                }
                return;
            }
            default: 
        }
        // Reached for kind 1; the adapter is unregistered before the player is touched.
        this.lifecycleOwner.getLifecycle().removeObserver((LifecycleObserverAdapter)this.observer);
        VideoSizeListener videoSizeListener = (VideoSizeListener)this.listener;
        ExoPlayer exoPlayer = (ExoPlayer)this.player;
        // The listener is detached before the player is released.
        exoPlayer.removeListener(videoSizeListener);
        exoPlayer.release();
    }
}
