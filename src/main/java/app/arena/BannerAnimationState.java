/*
 * Holds one seat banner's animation state, which composables and the code that drives the effect
 * share. The alpha, scale, offset, rotation, width and index values are Compose snapshot state, so
 * writing them makes the composables that read them recompose. The plain fields for phase,
 * progress, timing and selection are not observed and change nothing on screen by themselves.
 */
package app.arena;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import app.sound.PkSound;

public final class BannerAnimationState {

    public boolean isVisible;
    public final MutableFloatState alphaAnim = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
    public final MutableFloatState scaleAnim = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
    public final MutableFloatState offsetAnim = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
    public final MutableFloatState rotationAnim = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
    public final MutableIntState indexAnim = SnapshotIntStateKt.mutableIntStateOf(0);
    public final MutableFloatState widthAnim = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
    public PkSound phase;
    public float progress;
    public long lastTime;
    public boolean isAnimating;
    public boolean isRunning;
    public int state;
    /**
     * Both indices start at -1, meaning no index is chosen yet.
     */
    public int selectedIndex = -1;
    public int previousIndex = -1;
    public long startTime;
    /** The seat slot this state belongs to (PkEffectTimeline.getBanner). */
    public int slot;
    /** The hit word shown over the seat while it flashes; null shows none. */
    public String label;
}
