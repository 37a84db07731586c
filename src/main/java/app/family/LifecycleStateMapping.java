/*
 * Maps Lifecycle.Event ordinals to switch cases: 1 for ON_PAUSE, 2 for ON_RESUME, and 0 for every
 * other event.
 */
package app.family;

import androidx.lifecycle.Lifecycle;

// Switch indices for the lifecycle events that are handled
public abstract class LifecycleStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[Lifecycle.Event.values().length];
        try {
            // NoSuchFieldError is caught, so a missing constant leaves its slot at 0.
            iArr[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
