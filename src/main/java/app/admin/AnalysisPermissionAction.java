/*
 * Wraps a one-argument callback as a no-argument one: each invoke passes the actor id of the
 * stored analysis permission to onConfirm and returns Unit.
 */
package app.admin;

import com.pelvalin.app.data.net.AnalizYetki;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AnalysisPermissionAction implements Function0 {
    public final int index;
    public final Function1 onConfirm;
    public final AnalizYetki permission;

    public AnalysisPermissionAction(Function1 function1, AnalizYetki analizYetki, int i) {
        this.index = i;
        this.onConfirm = function1;
        this.permission = analizYetki;
    }

    public final Object invoke() {
        // Both branches make the same call, so the value of index does not change the result.
        switch (this.index) {
            case 0:
                this.onConfirm.invoke(this.permission.getActorId());
                return Unit.INSTANCE;
            default:
                this.onConfirm.invoke(this.permission.getActorId());
                return Unit.INSTANCE;
        }
    }
}
