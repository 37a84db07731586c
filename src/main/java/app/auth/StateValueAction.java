package app.auth;

import f7.Function0;
import f7.Function1;
import java.util.List;
import R6.Unit;

/**
 * Click handler that passes the int held by state to onChange. Both kinds do the same.
 */
public final class StateValueAction implements Function0 {
   public final Function1 onChange;
   public final Z.b0_2 state;
   public final int dispatchKind;

   public StateValueAction(Function1 onChange, Z.b0_2 state, int dispatchKind) {
      this.dispatchKind = dispatchKind;
      this.onChange = onChange;
      this.state = state;
   }

   public Object invoke() {
      Unit unit = Unit.INSTANCE;
      Function1 onChange = this.onChange;
      Z.b0_2 state = this.state;
      switch(this.dispatchKind) {
      case 0:
         List options = SeatPickerSheet.seatOptions;
         // The value is read when the action runs, not when it was built.
         onChange.invoke(Integer.valueOf(((Z.i0_2)state).d()));
         break;
      default:
         onChange.invoke(Integer.valueOf(((Z.i0_2)state).d()));
      }

      return unit;
   }
}
