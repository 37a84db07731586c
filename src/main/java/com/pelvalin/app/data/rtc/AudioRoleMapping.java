/*
 * Builds a table from SesHizmeti.Mode ordinals to case numbers 1 to 3, which lets a switch over
 * Mode use the table as an index.
 */
package com.pelvalin.app.data.rtc;

public abstract class AudioRoleMapping {

    // Maps SesHizmeti.Mode ordinals to switch case indexes
    public static final int[] $SwitchMap$com$pelvalin$app$data$rtc$SesHizmeti$Mode;

    static {
        // The table is sized by the current constant count, and slots left unset stay 0, which is
        // the switch default.
        int[] iArr = new int[SesHizmeti.Mode.values().length];
        // Each try catches NoSuchFieldError, so a missing constant leaves its slot 0 instead of
        // failing class initialisation.
        try {
            iArr[SesHizmeti.Mode.ODA_KOLTUK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SesHizmeti.Mode.ODA_DINLEYICI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SesHizmeti.Mode.ARAMA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pelvalin$app$data$rtc$SesHizmeti$Mode = iArr;
    }
}
