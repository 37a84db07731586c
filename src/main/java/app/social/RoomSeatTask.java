/*
 * A deferred click action that covers four room behaviours, each built by its own constructor,
 * which sets __kind and fills five shared fields. invoke casts the fields back by kind. Kind 0
 * passes me and a suggested text to start, or opens profile editing. Kind 1 sends a resolved seat
 * level to a confirm function, or forwards the seat itself. Kind 2 calls a three-argument action
 * with the target's user id, the text and the inverted flag, then runs a done callback. Kind 3,
 * reached through default, calls a four-argument action or shows a dialog.
 */
package app.social;

import app.nav.AppNavigator;
import app.room3.RoomScreenKt;
import app.room3.RoomTarget;
import com.pelvalin.app.data.net.ModeratorPowers;
import com.pelvalin.app.data.net.RoomDetail;
import com.pelvalin.app.data.net.SeatDto;

public final class RoomSeatTask implements kotlin.jvm.functions.Function0 {

    // selects which action invoke() performs
    public final int __kind;

    /**
     * Kind 2: action receives the target's user id, the text and the negation of flag, and onDone
     * runs after it.
     */
    public RoomSeatTask(kotlin.jvm.functions.Function3 action,
                        RoomTarget roomTarget,
                        String text,
                        boolean flag,
                        kotlin.jvm.functions.Function0 onDone) {
        this.__kind = 2;
        this.first = action;
        this.second = roomTarget;
        this.text = text;
        this.flag = flag;
        this.callback = onDone;
    }

    /**
     * Kind 0 fills the slots crosswise: the suggested text goes to text, start to second and me to
     * first.
     */
    public RoomSeatTask(String suggested,
                        kotlin.jvm.functions.Function2 start,
                        String me,
                        boolean flag,
                        AppNavigator navigator) {
        this.__kind = 0;
        this.text = suggested;
        this.second = start;
        this.first = me;
        this.flag = flag;
        this.callback = navigator;
    }

    /**
     * Kind 1 keeps the confirm function in text and the RoomDetail in callback.
     */
    public RoomSeatTask(boolean confirm,
                        kotlin.jvm.functions.Function1 confirmFn,
                        SeatDto seat,
                        kotlin.jvm.functions.Function1 action,
                        RoomDetail detail) {
        this.__kind = 1;
        this.flag = confirm;
        this.text = confirmFn;
        this.first = seat;
        this.second = action;
        this.callback = detail;
    }

    /**
     * Kind 3 only uses the MutableState when flag is false.
     */
    public RoomSeatTask(boolean flag,
                        kotlin.jvm.functions.Function4 action,
                        RoomTarget roomTarget,
                        String reason,
                        androidx.compose.runtime.MutableState dialogState) {
        this.__kind = 3;
        this.flag = flag;
        this.first = action;
        this.second = roomTarget;
        this.text = reason;
        this.callback = dialogState;
    }

    @Override
    public final Object invoke() {
        switch (this.__kind) {
            case 2: {
                RoomTarget roomTarget = (RoomTarget) this.second;
                kotlin.jvm.functions.Function3 action = (kotlin.jvm.functions.Function3) this.first;
                Long userId = roomTarget.getUserId();
                // The stored flag is inverted here, so a task built with flag true passes false to
                // action.
                action.invoke(userId, (String) this.text, !this.flag);
                ((kotlin.jvm.functions.Function0) this.callback).invoke();
                return kotlin.Unit.INSTANCE;
            }
            // Only kind 3 reaches this branch, since the constructors set just 0 to 3 and the
            // other three kinds have their own cases.
            default: {
                RoomTarget roomTarget = (RoomTarget) this.second;
                if (this.flag) {
                    kotlin.jvm.functions.Function4 cb = (kotlin.jvm.functions.Function4) this.first;
                    Long userId = roomTarget.getUserId();
                    Boolean falseValue = Boolean.FALSE;
                    ModeratorPowers mp = new ModeratorPowers();
                    String reason = (String) this.text;
                    // Every call passes FALSE as the third argument and a freshly built
                    // ModeratorPowers as the fourth.
                    cb.invoke(userId, reason, falseValue, mp);
                } else {
                    RoomScreenKt.setShowDialog((androidx.compose.runtime.MutableState) this.callback, true);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                String suggested = (String) this.text;
                kotlin.jvm.functions.Function2 start = (kotlin.jvm.functions.Function2) this.second;
                AppNavigator navigator = (AppNavigator) this.callback;
                String me = (String) this.first;
                boolean my = this.flag;

                // A null or blank suggestion, such as "  ", opens profile editing only when flag
                // is true and otherwise does nothing. Any other text goes to start with me as the
                // first argument.
                if (suggested == null || kotlin.text.StringsKt.isBlank(suggested)) {
                    if (my) {
                        navigator.openProfileEdit();
                    }
                } else {
                    start.invoke(me, suggested);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                SeatDto seat = (SeatDto) this.first;
                boolean confirm = this.flag;
                if (confirm) {
                    kotlin.jvm.functions.Function1 confirmFn = (kotlin.jvm.functions.Function1) this.text;
                    RoomDetail detail = (RoomDetail) this.callback;
                    // confirmFn receives the level resolved from the room detail for this seat's
                    // index, not the seat itself.
                    Integer max = RoomScreenKt.resolveSeatLevel(detail, seat.seatIndex);
                    confirmFn.invoke(max);
                } else {
                    kotlin.jvm.functions.Function1 action = (kotlin.jvm.functions.Function1) this.second;
                    action.invoke(seat);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Holds a Function3, a String, a SeatDto or a Function4 for kinds 2, 0, 1 and 3.
     */
    public final Object first;
    /**
     * Holds a RoomTarget for kinds 2 and 3, a Function2 for kind 0 and a Function1 for kind 1.
     */
    public final Object second;
    /**
     * Holds a String for kinds 0, 2 and 3 and a Function1 for kind 1.
     */
    public final Object text;
    public final boolean flag;
    /**
     * Holds a Function0, an AppNavigator, a RoomDetail or a MutableState for kinds 2, 0, 1 and 3.
     */
    public final Object callback;
}
