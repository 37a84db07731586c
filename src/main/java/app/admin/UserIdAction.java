/*
 * A no-argument action that reads the user id of an AnalizKisi when run and hands it, as a boxed
 * Long, to a one-argument callback.
 */
package app.admin;

import com.pelvalin.app.data.net.AnalizKisi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UserIdAction implements Function0 {
    public final Function1 callback;
    public final AnalizKisi person;
    public final int kind;

    /**
     * i becomes kind. person must be non-null, or invoke throws NullPointerException at getUserId.
     */
    public UserIdAction(Function1 callback, AnalizKisi person, int i) {
        this.kind = i;
        this.callback = callback;
        this.person = person;
    }

    /**
     * Returns Unit in every case once the callback finishes; an exception from the callback
     * propagates out.
     */
    @Override
    public final Object invoke() {
        // All fifteen branches, cases 0 to 13 and the default, do the same two steps, so the
        // result does not depend on kind. Negative or large values reach the default and behave
        // alike.
        switch (this.kind) {
            case 0:
                // The id is read at each call rather than at construction, so the callback gets
                // whatever getUserId returns at that moment.
                Long userId = this.person.getUserId();
                // The Long is passed on as returned, with no unboxing or null check, so the
                // callback must accept whatever getUserId gives, null included.
                this.callback.invoke(userId);
                return Unit.INSTANCE;
            case 1:
                Long userId2 = this.person.getUserId();
                this.callback.invoke(userId2);
                return Unit.INSTANCE;
            case 2:
                Long userId3 = this.person.getUserId();
                this.callback.invoke(userId3);
                return Unit.INSTANCE;
            case 3:
                Long userId4 = this.person.getUserId();
                this.callback.invoke(userId4);
                return Unit.INSTANCE;
            case 4:
                Long userId5 = this.person.getUserId();
                this.callback.invoke(userId5);
                return Unit.INSTANCE;
            case 5:
                Long userId6 = this.person.getUserId();
                this.callback.invoke(userId6);
                return Unit.INSTANCE;
            case 6:
                Long userId7 = this.person.getUserId();
                this.callback.invoke(userId7);
                return Unit.INSTANCE;
            case 7:
                Long userId8 = this.person.getUserId();
                this.callback.invoke(userId8);
                return Unit.INSTANCE;
            case 8:
                Long userId9 = this.person.getUserId();
                this.callback.invoke(userId9);
                return Unit.INSTANCE;
            case 9:
                Long userId10 = this.person.getUserId();
                this.callback.invoke(userId10);
                return Unit.INSTANCE;
            case 10:
                Long userId11 = this.person.getUserId();
                this.callback.invoke(userId11);
                return Unit.INSTANCE;
            case 11:
                Long userId12 = this.person.getUserId();
                this.callback.invoke(userId12);
                return Unit.INSTANCE;
            case 12:
                Long userId13 = this.person.getUserId();
                this.callback.invoke(userId13);
                return Unit.INSTANCE;
            case 13:
                Long userId14 = this.person.getUserId();
                this.callback.invoke(userId14);
                return Unit.INSTANCE;
            // Kinds 14 and above, and negative kinds, end up here.
            default:
                Long userId15 = this.person.getUserId();
                this.callback.invoke(userId15);
                return Unit.INSTANCE;
        }
    }
}
