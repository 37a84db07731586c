package app.admin;

public final class PickerLaunchAction implements f7.a {
    public final int kind;
    public final j.i_2 $launcher;

    public PickerLaunchAction(j.i_2 launcher, int kind) {
        this.kind = kind;
        this.$launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$launcher.O("*/*");
                return R6.D_2.a;
            case 1:
                // This kind passes an array rather than a single type string.
                this.$launcher.O(new String[]{"android.permission.RECORD_AUDIO"});
                return R6.D_2.a;
            default:
                this.$launcher.O("image/*");
                return R6.D_2.a;
        }
    }
}
