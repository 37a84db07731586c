/*
 * A callback holding one string, whose kind selects the result. Kind 0 returns a new MutableState
 * seeded with the normalized text. Any other kind writes the text into the stored profile and
 * returns Unit.
 */
package app.room;

import app.assistant.Persona;
import app.assistant.ProfileStore;

public final class TextToastAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final String text;

    public TextToastAction(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each call builds a new state object; nothing is cached between calls.
                return normalizedTextState(this.text);
            default:
                return saveProfileText(this.text);
        }
    }

    private static Object normalizedTextState(String str) {
        if (str != null) {
            // Falls back to the original text when normalizing yields nothing.
            String strNormalize = TextNormalizer.normalize(str);
            if (strNormalize != null) {
                str = strNormalize;
            }
        } else {
            str = null;
        }
        // A null input yields a state holding the empty string. The structural equality policy
        // means a later write of an equal string is not treated as a change.
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(str != null ? str : "", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    private static kotlin.Unit saveProfileText(String str) {
        // Mask 59 keeps every field except the third, which takes the text.
        ProfileStore.INSTANCE.saveProfile(Persona.copyDefault(ProfileStore.INSTANCE.getProfile(), null, null, str, 0, null, null, 59));
        return kotlin.Unit.INSTANCE;
    }
}
