package app.room3;

import app.event.EventPhase;

/**
 * Maps EventPhase ordinals to switch case numbers 1 to 3; any other phase stays 0.
 */
public abstract /* synthetic */ class RoomStateSwitchMap {
    public static final /* synthetic */ int[] eventPhaseMap;

    static {
        int[] ordinals = new int[EventPhase.values().length];
        // A missing constant is skipped and leaves its slot at 0 instead of failing class
        // initialization.
        try {
            ordinals[EventPhase.COUNTDOWN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EventPhase.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[EventPhase.ENDED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        eventPhaseMap = ordinals;
    }
}
