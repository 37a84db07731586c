/*
 * Builds once, at class load, an int array indexed by PlaybackState ordinal: CALIYOR maps to 1,
 * DURAKLADI to 2, and every other constant stays 0.
 */
package app.room3;

import com.pelvalin.app.audio.CylaRaManager.PlaybackState;

// Maps the room music player's PlaybackState constants to switch case numbers.
public abstract class PlaybackStatusSwitchMap {
    public static final int[] $SwitchMap$app$player$PlaybackStatus;

    static {
        int[] is = new int[PlaybackState.values().length];
        // A constant missing at run time throws NoSuchFieldError here; catching it leaves that
        // slot 0 instead of failing class initialization.
        try {
            is[PlaybackState.CALIYOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlaybackState.DURAKLADI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$player$PlaybackStatus = is;
    }
}
