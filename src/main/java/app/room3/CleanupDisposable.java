/*
 * Undoes an effect when it is disposed. Kind 0 removes a cached entry, but only while that entry
 * is still the disposing holder's state. Any other kind releases one landscape lock, then restores
 * the system bars and possibly portrait once no lock is left. The four data fields change type
 * with the variant, so the casts in dispose only hold when the constructor was given the matching
 * objects.
 */
package app.room3;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import app.login.OrientationLockEffectKt;
import app.ui.DeferredRunnable;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Dispose action with two behaviors chosen by variant: cache entry eviction, or release of full
 * screen and orientation. Kind 1 is OrientationLockEffect's dispose step: the count is its
 * landscapeLockCount, the flag that holds landscape its keepLandscape, the handle the window's
 * insets controller.
 */
public final class CleanupDisposable implements DisposableEffectResult {
    public final /* synthetic */ int variant;
    /**
     * An ItemCache for kind 0; otherwise a WindowInsetsControllerCompat, which may be null.
     */
    public final /* synthetic */ Object primary;
    /**
     * A Long map key for kind 0; otherwise a boolean[] whose element 0 is read.
     */
    public final /* synthetic */ Serializable payload;
    /**
     * A ViewModelHolder for kind 0; otherwise an Activity, which may be null.
     */
    public final /* synthetic */ Object secondary;
    /**
     * For kind 0 it picks secondaryMap over primaryMap. For the other kind it marks that this
     * effect took a landscape lock and must give it back.
     */
    public final /* synthetic */ boolean flag;

    public /* synthetic */ CleanupDisposable(boolean flag, Object primary, Serializable payload, Object secondary, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.primary = primary;
        this.payload = payload;
        this.secondary = secondary;
    }

    @Override
    public final void dispose() {
        boolean useSecondary;
        WindowInsetsControllerCompat handle;
        switch (this.variant) {
            case 0:
                ItemCache itemCache = (ItemCache) this.primary;
                if (this.flag) {
                    useSecondary = true;
                } else {
                    useSecondary = false;
                }
                HashMap map = useSecondary ? itemCache.secondaryMap : itemCache.primaryMap;
                Long key = (Long) this.payload;
                // Compares by identity. If another holder has since stored a different state
                // object under the same key, the entry is left alone.
                if (map.get(key) == ((ViewModelHolder) this.secondary).state) {
                    map.remove(key);
                    return;
                }
                return;
            default:
                if (this.flag) {
                    // Clamped at zero, so a release with no lock held cannot drive the count
                    // negative: 0 gives -1, which becomes 0.
                    int count = OrientationLockEffectKt.landscapeLockCount - 1;
                    if (count < 0) {
                        count = 0;
                    }
                    OrientationLockEffectKt.landscapeLockCount = count;
                }
                // Read after the decrement, so this release is already counted.
                int remaining = OrientationLockEffectKt.landscapeLockCount;
                handle = (WindowInsetsControllerCompat) this.primary;
                Activity activity = (Activity) this.secondary;
                // Full screen is exited only when the count reaches zero and keepLandscape is off.
                if (remaining == 0 && !OrientationLockEffectKt.keepLandscape) {
                    if (handle != null) {
                        handle.show(WindowInsetsCompat.Type.systemBars());
                    }
                    // Asks for portrait only if this effect held a lock and element 0 of the
                    // payload is false. The value 1 is the platform's portrait orientation
                    // constant.
                    if (this.flag && !((boolean[]) this.payload)[0] && activity != null) {
                        activity.setRequestedOrientation(1);
                    }
                } else if (remaining == 0 && activity != null) {
                    // With keepLandscape on, a zero count does not exit right away. A
                    // DeferredRunnable of kind 27 is posted 2500 ms later on the decor view.
                    // Nothing is posted if the window or decor view is null.
                    Window window = activity.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            decorView.postDelayed(new DeferredRunnable(handle, 27, activity), 2500L);
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
