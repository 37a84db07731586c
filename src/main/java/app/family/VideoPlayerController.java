/*
 * Drives one shared, lazily built ExoPlayer for a list of video rows. currentMediaId is derived
 * from the snapshot maps queue and pendingQueue, and urlByMediaId supplies the source for the
 * chosen id. prepareAndPlayCurrent applies the current choice to the player: it reloads media only
 * when the chosen id differs from lastMediaId, and in every case it updates play-when-ready.
 * release drops the player and clears lastMediaId, so the next prepare rebuilds the player and
 * reloads media.
 */
package app.family;

import android.content.Context;
import android.net.Uri;
import android.view.TextureView;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.HashMap;

public final class VideoPlayerController {
    public final MutableState errorState;
    /**
     * Id of the stream last loaded into the player; it is compared with currentMediaId to skip
     * reloading.
     */
    public final MutableState<Long> lastMediaId;
    public final MutableState<Long> renderedMediaId;
    public final State<Long> currentMediaId;
    public final MutableState mutedState;
    public final MutableState playWhenReadyState;
    public final SnapshotStateMap<Long, String> pendingQueue;
    public final SnapshotStateMap<Long, Offset2D> queue;
    /**
     * A plain HashMap, not snapshot state, so adding a URL neither recomputes currentMediaId nor
     * triggers recomposition; a chosen id without an entry makes prepareAndPlayCurrent return
     * early.
     */
    public final HashMap<Long, String> urlByMediaId;
    public final Context context;
    public ExoPlayer player;
    /**
     * Connected to each newly built player; release does not clear it.
     */
    public TextureView textureView;

    public VideoPlayerController(Context context) {
        this.context = context;
        this.queue = new SnapshotStateMap();
        this.urlByMediaId = new HashMap<>();
        this.pendingQueue = new SnapshotStateMap();
        this.playWhenReadyState = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
        this.mutedState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.currentMediaId = SnapshotStateKt.derivedStateOf(new StreamStateProvider(this, 0));
        this.lastMediaId = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.renderedMediaId = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.errorState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    public final void prepareAndPlayCurrent() {
        Long streamId = (Long) this.currentMediaId.getValue();
        // When no row qualifies, the existing player, if any, is paused but keeps its media.
        if (streamId == null) {
            if (this.player != null) {
                ExoPlayer currentPlayer = this.player;
                currentPlayer.setPlayWhenReady(false);
            }
            return;
        }

        String str = (String) this.urlByMediaId.get(streamId);
        // Without a known URL nothing changes, so the player keeps whatever state it had.
        if (str == null) {
            return;
        }

        if (this.player == null) {
            ExoPlayer buildLoader = MediaLoaderFactory.INSTANCE.buildLoader(this.context);
            // Repeat mode 1 is Player.REPEAT_MODE_ONE, which loops the current item.
            buildLoader.setRepeatMode(1);
            // Volume is forced to 0 (muted playback)
            buildLoader.setVolume(0f);
            if (this.textureView != null) {
                buildLoader.setVideoTextureView(this.textureView);
            }
            buildLoader.addListener(new PlayerErrorListener(this, buildLoader));
            this.player = buildLoader;
        }

        // equals on a null lastMediaId is false, so the first call, and the first call after
        // release, always load media. A different id replaces the media, clears the error state
        // and prepares again.
        if (!streamId.equals((Long) this.lastMediaId.getValue())) {
            this.lastMediaId.setValue(streamId);
            this.errorState.setValue(null);
            Uri uri = Uri.parse(str);
            ExoPlayer currentPlayer = this.player;
            currentPlayer.setMediaItem(MediaItem.fromUri(uri));
            currentPlayer.prepare();
        }

        ExoPlayer currentPlayer = this.player;
        // The player plays only if play is wanted and mutedState is false; playWhenReadyState true
        // with mutedState true gives false, so muting pauses the video.
        currentPlayer.setPlayWhenReady(
                ((Boolean) this.playWhenReadyState.getValue()).booleanValue()
                        && !((Boolean) this.mutedState.getValue()).booleanValue()
        );
    }

    /*
     * The rows of MomentVideoItem (MomentVideoUi.kt): a row is queued while it is playable and on screen, the most
     * visible one plays inline (currentMediaId), and a row whose playback failed keeps its error in pendingQueue.
     */

    /** A row starts in the queue unseen; its bounds give it a visible share (updateRowBounds). */
    public final void registerRow(long id) {
        // Registering an id again resets its share to 0, below the 0.6 cut, so the row cannot be
        // chosen until its bounds are updated.
        this.queue.put(Long.valueOf(id), new Offset2D(0f, 0f));
    }

    public final void unregisterRow(long id) {
        new MapEntryDisposable(this, id).dispose();
    }

    /** A row that is not playable (no source, or an error) leaves the queue. */
    public final void setRowPlayable(long id, boolean playable) {
        // The body runs synchronously on the caller's thread with a null continuation, outside any
        // coroutine scope.
        new RemoveEntrySuspendAction(playable, this, id, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final void updateRowBounds(long id, String url, LayoutCoordinates coordinates) {
        new PlaybackProgressHandler(this, id, url).invoke(coordinates);
    }

    /** Clears the row's error, which makes it playable again. */
    public final void retryRow(long id) {
        this.pendingQueue.remove(Long.valueOf(id));
    }

    public final SnapshotStateMap<Long, String> getRowErrors() {
        // Returns the live map, not a copy, so callers see updates and any change they make
        // affects which row is chosen.
        return this.pendingQueue;
    }

    public final State<Long> getActiveRowId() {
        return this.currentMediaId;
    }

    /** The row whose first frame is drawn. */
    public final State<Long> getReadyRowId() {
        return this.renderedMediaId;
    }

    public final void attachView(TextureView view) {
        new VideoSurfaceListener(this, 2).invoke(view);
    }

    public final void detachView(TextureView view) {
        new VideoSurfaceListener(this, 0).invoke(view);
    }

    public final void pauseAll() {
        // Sets only the state; prepareAndPlayCurrent applies it to the player the next time it
        // runs.
        this.playWhenReadyState.setValue(Boolean.FALSE);
    }

    public final void releaseHostResources() {
        release();
    }

    /** Releases the shared player; the next stream builds a new one. */
    public final void release() {
        if (this.player != null) {
            this.player.release();
            this.player = null;
            // Clearing lastMediaId makes the next prepareAndPlayCurrent load media into the new
            // player, even for the same id.
            this.lastMediaId.setValue(null);
        }
    }
}
