/*
 * Cleanup for the video player effect. When the effect is disposed, it unregisters the lifecycle
 * relay, detaches the error listener, releases the player, and, if a controller was given, writes
 * false to its play-when-ready state.
 */
package app.family;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

// Detaches the observer and listener, releases the player and clears the playing flag
public final class PlayerLifecycleDisposable implements DisposableEffectResult {

    public final ExoPlayer player;

    public final VideoPlayerController isPlayingState;

    public final LifecycleRelay observer;

    public final LifecycleOwner owner;

    public final ErrorMessageHandler listener;

    public PlayerLifecycleDisposable(LifecycleOwner lifecycleOwner, LifecycleRelay lifecycleRelay, ExoPlayer exoPlayer, ErrorMessageHandler errorMessageHandler, VideoPlayerController videoPlayerController) {
        this.owner = lifecycleOwner;
        this.observer = lifecycleRelay;
        this.player = exoPlayer;
        this.listener = errorMessageHandler;
        this.isPlayingState = videoPlayerController;
    }

    @Override
    public final void dispose() {
        // The observer and the listener are removed before release, so neither can call into a
        // player that has already been released.
        this.owner.getLifecycle().removeObserver(this.observer);
        this.player.removeListener(this.listener);
        this.player.release();
        VideoPlayerController videoPlayerController = this.isPlayingState;
        // The controller may be null; in that case only the player is torn down.
        if (videoPlayerController != null) {
            videoPlayerController.playWhenReadyState.setValue(Boolean.FALSE);
        }
    }
}
