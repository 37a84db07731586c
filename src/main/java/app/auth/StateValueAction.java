/*
 * Zero-argument callback that sends a MutableIntState's current value, boxed as an Integer, to a
 * Function1. Both dispatch kinds make the same onChange call.
 */
package app.auth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.List;
import kotlin.Unit;

public final class StateValueAction implements Function0 {
   public final Function1 onChange;
   public final androidx.compose.runtime.MutableIntState state;
   public final int dispatchKind;

   public StateValueAction(Function1 onChange, androidx.compose.runtime.MutableIntState state, int dispatchKind) {
      this.dispatchKind = dispatchKind;
      this.onChange = onChange;
      this.state = state;
   }

   public Object invoke() {
      Unit unit = Unit.INSTANCE;
      Function1 onChange = this.onChange;
      androidx.compose.runtime.MutableIntState state = this.state;
      switch(this.dispatchKind) {
      case 0:
         List options = SeatPickerSheet.seatOptions;
         // The state is read when the action runs, not when it is built, so a remembered instance
         // still reports the latest value.
         onChange.invoke(Integer.valueOf(state.getIntValue()));
         break;
      default:
         onChange.invoke(Integer.valueOf(state.getIntValue()));
      }

      return unit;
   }
}
