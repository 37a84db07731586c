/*
 * Turns a one-argument callback into a no-argument action by binding a constant picked by kind.
 * The constant's type varies: kinds 0 and 1 pass a Long, others pass an Integer, Boolean or
 * String, and kinds 10 and 24 pass null, so the callback must accept whatever its kind passes.
 * Each invoke makes exactly one callback call and returns Unit.
 */
package app.room;

public final class ConstantArgInvoker implements kotlin.jvm.functions.Function0 {

    /**
     * Shared by every kind; what happens to the value is decided entirely by the callback.
     */
    public final kotlin.jvm.functions.Function1 callback;
    public final int kind;

    public ConstantArgInvoker(kotlin.jvm.functions.Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Integer num;
        Long l;
        Boolean bool;
        String str;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 pass opposite steps of 10000, boxed as Long, so the callback must
                // unbox a Long and not an Integer.
                l = -10000L;
                this.callback.invoke(l);
                return kotlin.Unit.INSTANCE;
            case 1:
                l = 10000L;
                this.callback.invoke(l);
                return kotlin.Unit.INSTANCE;
            case 2:
                num = 1;
                this.callback.invoke(num);
                return kotlin.Unit.INSTANCE;
            case 3:
                num = 3;
                this.callback.invoke(num);
                return kotlin.Unit.INSTANCE;
            // Passes the same value as kind 3; the two kinds differ only in their number.
            case 4:
                num = 3;
                this.callback.invoke(num);
                return kotlin.Unit.INSTANCE;
            case 5:
                num = 2;
                this.callback.invoke(num);
                return kotlin.Unit.INSTANCE;
            case 6:
                num = 4;
                this.callback.invoke(num);
                return kotlin.Unit.INSTANCE;
            case 7:
                bool = Boolean.TRUE;
                this.callback.invoke(bool);
                return kotlin.Unit.INSTANCE;
            case 8:
                str = "kiz";
                this.callback.invoke(str);
                return kotlin.Unit.INSTANCE;
            case 9:
                str = "erkek";
                this.callback.invoke(str);
                return kotlin.Unit.INSTANCE;
            case 10:
                // The declared local type has no effect at runtime: the callback receives a bare
                // null, just as in kind 24.
                l = null;
                this.callback.invoke(l);
                return kotlin.Unit.INSTANCE;
            case 11:
                // Kinds 11 to 14 step through the values 1, 2, 3 and 4.
                num = 1;
                this.callback.invoke(num);
                return kotlin.Unit.INSTANCE;
            case 12:
                num = 2;
                this.callback.invoke(num);
                return kotlin.Unit.INSTANCE;
            case 13:
                num = 3;
                this.callback.invoke(num);
                return kotlin.Unit.INSTANCE;
            case 14:
                num = 4;
                this.callback.invoke(num);
                return kotlin.Unit.INSTANCE;
            case 15:
                // Kinds 15 and 16 both pass 0, and kind 17 passes 1.
                num = 0;
                this.callback.invoke(num);
                return kotlin.Unit.INSTANCE;
            case 16:
                num = 0;
                this.callback.invoke(num);
                return kotlin.Unit.INSTANCE;
            case 17:
                num = 1;
                this.callback.invoke(num);
                return kotlin.Unit.INSTANCE;
            case 18:
                bool = Boolean.FALSE;
                this.callback.invoke(bool);
                return kotlin.Unit.INSTANCE;
            case 19:
                bool = Boolean.TRUE;
                this.callback.invoke(bool);
                return kotlin.Unit.INSTANCE;
            case 20:
                // Kinds 20, 21 and 22 all pass the same string.
                str = "audio_room";
                this.callback.invoke(str);
                return kotlin.Unit.INSTANCE;
            case 21:
                str = "audio_room";
                this.callback.invoke(str);
                return kotlin.Unit.INSTANCE;
            case 22:
                str = "audio_room";
                this.callback.invoke(str);
                return kotlin.Unit.INSTANCE;
            case 23:
                // Kind 23 passes an empty string rather than null.
                str = "";
                this.callback.invoke(str);
                return kotlin.Unit.INSTANCE;
            case 24:
                num = null;
                this.callback.invoke(num);
                return kotlin.Unit.INSTANCE;
            case 25:
                // Kinds 25 to 28 each pass a fixed command string to the same callback.
                str = "lock_all";
                this.callback.invoke(str);
                return kotlin.Unit.INSTANCE;
            case 26:
                str = "unlock_all";
                this.callback.invoke(str);
                return kotlin.Unit.INSTANCE;
            case 27:
                str = "mute_all";
                this.callback.invoke(str);
                return kotlin.Unit.INSTANCE;
            case 28:
                str = "unmute_all";
                this.callback.invoke(str);
                return kotlin.Unit.INSTANCE;
            default:
                // Any unmatched kind, negatives included, passes TRUE, just like kinds 7 and 19.
                bool = Boolean.TRUE;
                this.callback.invoke(bool);
                return kotlin.Unit.INSTANCE;
        }
    }
}
