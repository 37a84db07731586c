package app.room3;

import app.arena.CountdownState;

/**
 * Maps the event phase's (CountdownState) ordinals to switch case numbers 1 to 3; any other phase stays 0.
 */
public abstract /* synthetic */ class RoomStateSwitchMap {
    public static final /* synthetic */ int[] eventPhaseMap;

    static {
        int[] ordinals = new int[CountdownState.values().length];
        // A missing constant is skipped and leaves its slot at 0 instead of failing class
        // initialization.
        try {
            ordinals[CountdownState.COUNTDOWN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[CountdownState.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[CountdownState.ENDED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        eventPhaseMap = ordinals;
    }
}
