package app.admin;

import com.pelvalin.app.data.net.AnalizKisi;

/**
 * Action that hands the person's user id to the callback.
 */
public final class UserIdAction implements f7.a {
    public final f7.c_2 callback;
    public final AnalizKisi person;
    public final int kind;

    public UserIdAction(f7.c_2 callback, AnalizKisi person, int i) {
        this.kind = i;
        this.callback = callback;
        this.person = person;
    }

    @Override
    public final Object invoke() {
        // Every kind does the same thing, including any value outside 0 to 13. It reads
        // person.userId when invoked, not when constructed, and passes the boxed Long as is. A
        // null id reaches the callback unchanged. To give one kind its own behaviour, change only
        // that case.
        switch (this.kind) {
            case 0:
                Long userId = this.person.userId;
                this.callback.invoke(userId);
                return R6.D_2.a;
            case 1:
                Long userId2 = this.person.userId;
                this.callback.invoke(userId2);
                return R6.D_2.a;
            case 2:
                Long userId3 = this.person.userId;
                this.callback.invoke(userId3);
                return R6.D_2.a;
            case 3:
                Long userId4 = this.person.userId;
                this.callback.invoke(userId4);
                return R6.D_2.a;
            case 4:
                Long userId5 = this.person.userId;
                this.callback.invoke(userId5);
                return R6.D_2.a;
            case 5:
                Long userId6 = this.person.userId;
                this.callback.invoke(userId6);
                return R6.D_2.a;
            case 6:
                Long userId7 = this.person.userId;
                this.callback.invoke(userId7);
                return R6.D_2.a;
            case 7:
                Long userId8 = this.person.userId;
                this.callback.invoke(userId8);
                return R6.D_2.a;
            case 8:
                Long userId9 = this.person.userId;
                this.callback.invoke(userId9);
                return R6.D_2.a;
            case 9:
                Long userId10 = this.person.userId;
                this.callback.invoke(userId10);
                return R6.D_2.a;
            case 10:
                Long userId11 = this.person.userId;
                this.callback.invoke(userId11);
                return R6.D_2.a;
            case 11:
                Long userId12 = this.person.userId;
                this.callback.invoke(userId12);
                return R6.D_2.a;
            case 12:
                Long userId13 = this.person.userId;
                this.callback.invoke(userId13);
                return R6.D_2.a;
            case 13:
                Long userId14 = this.person.userId;
                this.callback.invoke(userId14);
                return R6.D_2.a;
            default:
                Long userId15 = this.person.userId;
                this.callback.invoke(userId15);
                return R6.D_2.a;
        }
    }
}
