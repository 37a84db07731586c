/*
 * Zero-argument action whose kind picks the launcher input: kind 0 any MIME type, kind 1 a
 * one-element array with the audio-record permission, any other kind images only.
 */
package app.admin;

public final class PickerLaunchAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.activity.result.ActivityResultLauncher $launcher;

    public PickerLaunchAction(androidx.activity.result.ActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.$launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Cases 0 and default pass a String and case 1 passes a String array, so each kind
                // must be paired with a launcher whose contract takes that input type.
                this.$launcher.launch("*/*");
                return kotlin.Unit.INSTANCE;
            case 1:
                this.$launcher.launch(new String[]{"android.permission.RECORD_AUDIO"});
                return kotlin.Unit.INSTANCE;
            default:
                this.$launcher.launch("image/*");
                return kotlin.Unit.INSTANCE;
        }
    }
}
