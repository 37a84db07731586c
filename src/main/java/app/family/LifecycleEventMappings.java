/*
 * Switch map for Lifecycle.Event indexed by ordinal: ON_PAUSE maps to 1, ON_RESUME to 2 and every
 * other event to 0. A NoSuchFieldError for a constant absent at runtime is swallowed, so that slot
 * stays 0.
 */
package app.family;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMappings {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
