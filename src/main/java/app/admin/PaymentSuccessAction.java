/*
 * Click action for confirming a profit-share change. It builds an AdminShareSender from the
 * captured name, app state, id and amount, then passes it to AdminComposables.startLoading
 * together with the shared states and a confirmation message.
 */
package app.admin;

import com.pelvalin.app.AppState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaymentSuccessAction implements Function0 {
    public final int amount;
    public final String name;
    public final AppState session;
    public final long id;
    public final CoroutineScope scope;
    public final androidx.compose.runtime.MutableState nameState;
    public final androidx.compose.runtime.MutableState codeState;
    public final androidx.compose.runtime.MutableState flagState;
    public final androidx.compose.runtime.MutableIntState navigator;

    public PaymentSuccessAction(int amount, String name, AppState session, long id, CoroutineScope scope, androidx.compose.runtime.MutableState nameState, androidx.compose.runtime.MutableState codeState, androidx.compose.runtime.MutableState flagState, androidx.compose.runtime.MutableIntState navigator) {
        this.amount = amount;
        this.name = name;
        this.session = session;
        this.id = id;
        this.scope = scope;
        this.nameState = nameState;
        this.codeState = codeState;
        this.flagState = flagState;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        String name = this.name;
        AppState session = this.session;
        long id = this.id;
        int amount = this.amount;
        // The sender gets the raw amount, and only the message shows the amount scaled down.
        AdminShareSender shareSender = new AdminShareSender(name, session, id, amount);
        // Integer division drops the remainder: amount 2500 shows as %25, and 1550 shows as %15.
        String message = "Kâr payı %" + amount / 100 + " yapıldı ✓";
        AdminComposables.startLoading(scope, nameState, codeState, flagState, navigator, shareSender, message);
        return Unit.INSTANCE;
    }
}
