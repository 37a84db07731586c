package app.room;

import app.family.LifecycleObserverAdapter;
import app.family.VideoSizeListener;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Tears down a player on disposal. Kind 0 handles a YouTube view, and any other kind handles an
 * ExoPlayer.
 */
public final class LifecycleDisposable implements Z.I_2 {
    public final int kind;
    public final androidx.lifecycle.v_2 lifecycleOwner;
    public final androidx.lifecycle.t_2 observer;
    public final Object player;
    public final Object listener;

    public LifecycleDisposable(androidx.lifecycle.v_2 lifecycleOwner, LifecycleStateBinder lifecycleStateBinder, YouTubePlayerView youTubePlayerView, Z.J_2 disposableEffectScope, androidx.compose.runtime.MutableState mutableState) {
        this.kind = 0;
        this.lifecycleOwner = lifecycleOwner;
        this.observer = lifecycleStateBinder;
        this.player = youTubePlayerView;
        this.listener = mutableState;
    }

    public LifecycleDisposable(androidx.lifecycle.v_2 lifecycleOwner, LifecycleObserverAdapter lifecycleObserverAdapter, ExoPlayer exoPlayer, VideoSizeListener videoSizeListener) {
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
                this.lifecycleOwner.i().c((LifecycleStateBinder)this.observer);
                androidx.lifecycle.q_2 lifecycle = this.lifecycleOwner.i();
                YouTubePlayerView playerView = (YouTubePlayerView)this.player;
                lifecycle.c(playerView);
                ((androidx.compose.runtime.MutableState)this.listener).setValue(null);
                try {
                    // A throw from the view is caught, so dispose always returns normally.
                    playerView.c();
                }
                catch (Throwable throwable) {
                    E4.a.o(throwable);
                }
                return;
            }
            default: 
        }
        this.lifecycleOwner.i().c((LifecycleObserverAdapter)this.observer);
        VideoSizeListener videoSizeListener = (VideoSizeListener)this.listener;
        // This cast requires the stored player to be an n2.z_2, not just any ExoPlayer.
        n2.z_2 exoPlayer = (n2.z_2)(ExoPlayer)this.player;
        // The listener is detached before R() is called on the player.
        exoPlayer.S(videoSizeListener);
        exoPlayer.R();
    }
}
