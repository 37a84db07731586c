package app.family;

import android.content.Context;
import android.net.Uri;
import android.view.TextureView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Picks the current stream and drives one shared player; the player is built on first use and then
 * reused for every stream.
 */
public final class VideoPlayerController {
    public final Z.l0_2 errorState;
    public final Z.l0_2 lastMediaId;
    public final Z.G_2 currentMediaId;
    public final Z.l0_2 mutedState;
    public final Z.l0_2 playWhenReadyState;
    public final j0.s_2 pendingQueue;
    public final j0.s_2 queue;
    public final HashMap urlByMediaId;
    public final Context context;
    public n2.z_2 player;
    public TextureView textureView;

    public VideoPlayerController(Context context) {
        this.context = context;
        this.queue = new j0.s_2();
        this.urlByMediaId = new HashMap<>();
        this.pendingQueue = new j0.s_2();
        this.playWhenReadyState = Z.y_2.A(Boolean.TRUE);
        this.mutedState = Z.y_2.A(Boolean.FALSE);
        // currentMediaId is derived through StreamStateProvider kind 0 from queue and
        // pendingQueue.
        this.currentMediaId = Z.y_2.s(new StreamStateProvider(this, 0));
        this.lastMediaId = Z.y_2.A(null);
        this.errorState = Z.y_2.A(null);
    }

    public final void prepareAndPlayCurrent() {
        Long streamId = (Long) this.currentMediaId.getValue();
        // With no current stream, an existing player gets X(false) and no player is created.
        if (streamId == null) {
            if (this.player != null) {
                n2.z_2 currentPlayer = this.player;
                currentPlayer.X(false);
            }
            return;
        }

        String str = (String) this.urlByMediaId.get(streamId);
        // A stream with no URL in urlByMediaId is skipped, and the player keeps its previous
        // state.
        if (str == null) {
            return;
        }

        if (this.player == null) {
            n2.z_2 buildLoader = MediaLoaderFactory.instance.buildLoader(this.context);
            buildLoader.Y(1);
            buildLoader.h0();
            // Volume is forced to 0 (muted playback)
            float clamp = g2.z_2.g(0f, 0f, 1f);
            float volume = buildLoader.Y;
            g2.p_2 listenerSet = buildLoader.l;
            // Only a changed volume is pushed to the player and its listeners.
            if (volume != clamp) {
                buildLoader.Y = clamp;
                buildLoader.V(1, buildLoader.B.g * clamp, 2);
                listenerSet.e(22, new n2.t_2(clamp));
            }
            if (this.textureView != null) {
                buildLoader.b0(this.textureView);
            }
            // The error listener is attached before the player is published to the field.
            listenerSet.a(new PlayerErrorListener(this, buildLoader));
            this.player = buildLoader;
        }

        // Media is reloaded only when the id differs from the last one loaded; the same id just
        // reapplies the play flag below. Clearing errorState keeps an earlier stream's error off
        // the new one.
        if (!streamId.equals((Long) this.lastMediaId.getValue())) {
            this.lastMediaId.setValue(streamId);
            this.errorState.setValue(null);
            int mediaItemConstant = d2.F_2.g;
            d2.w_2 clippingBuilder = new d2.w_2();
            X4.D_2 sharedEmpty = X4.P_2.b;
            X4.p0_2 emptyCollection = X4.p0_2.g;
            List list = Collections.emptyList();
            X4.p0_2 itemCollection = X4.p0_2.g;
            d2.A_2 liveBuilder = new d2.A_2();
            d2.D_2 requestMetadata = d2.D_2.a;
            Uri uri = Uri.parse(str);
            d2.C_2 localConfiguration = uri != null ? new d2.C_2(uri, null, null, list, itemCollection, -9223372036854775807L) : null;
            n2.z_2 currentPlayer = this.player;
            currentPlayer.r(new d2.F_2("", new d2.y_2(clippingBuilder), localConfiguration, new d2.B_2(liveBuilder), d2.I_2.B, requestMetadata));
            currentPlayer.Q();
        }

        n2.z_2 currentPlayer = this.player;
        // The flag is playWhenReady and not muted: with playWhenReady true and muted true, it is
        // false.
        currentPlayer.X(
                ((Boolean) this.playWhenReadyState.getValue()).booleanValue()
                        && !((Boolean) this.mutedState.getValue()).booleanValue()
        );
    }
}
