/*
 * A click action that first clears the captured state holder and then calls the three-argument
 * submit callback with the boxed id, the title and the boxed flag.
 */
package app.room3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SubmitLambda implements Function0 {
    public final Function3 onSubmit;
    public final long id;
    public final String title;
    public final boolean flag;
    public final MutableState state;
    public SubmitLambda(Function3 f, long l, String s, boolean z, MutableState stateHolder) {
        this.onSubmit = f; this.id = l; this.title = s; this.flag = z; this.state = stateHolder;
    }
    public Object invoke() {
        float baseDp = RoomScreenKt.baseDp;
        // Clearing comes first, so the holder already holds null while the callback runs.
        this.state.setValue(null);
        Long l = this.id;
        Boolean bl = this.flag;
        this.onSubmit.invoke(l, this.title, bl);
        return Unit.INSTANCE;
    }
}
