/*
 * Holds the arguments of a seat-picker or page-size-picker call so the call can be replayed later
 * with a given composer. invoke picks the target by dispatchKind: 0 calls
 * SeatPickerSheet.showSeatPicker, 1 calls showVideoSeatPicker, and any other value calls
 * RoomScreenKt.PageSizePicker. The two constructors differ in the callback type stored in state:
 * Function1 for the seat pickers and Function3 for the page-size picker.
 */
package app.auth;

import app.room3.RoomScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeDispatchLambda implements Function2 {
   public final boolean flag;
   public final int value;
   public final boolean secondFlag;
   public final Function0 action;
   /**
    * Typed as kotlin.Function so one field can hold either constructor's callback; invoke casts it
    * back to Function1 or Function3 according to the kind.
    */
   public final kotlin.Function state;
   public final Function0 secondAction;
   public final int changed;
   public final int dispatchKind;

   public ComposeDispatchLambda(boolean flag, int value, boolean secondFlag, Function0 action, Function1 state, Function0 secondAction, int changed, int dispatchKind) {
      this.dispatchKind = dispatchKind;
      this.flag = flag;
      this.value = value;
      this.secondFlag = secondFlag;
      this.action = action;
      this.state = state;
      this.secondAction = secondAction;
      this.changed = changed;
   }

   /**
    * Always sets dispatchKind to 2, so invoke takes the default branch and calls PageSizePicker.
    * There, value is passed as the sixth argument rather than the second.
    */
   public ComposeDispatchLambda(boolean flag, boolean secondFlag, Function0 action, Function3 state, Function0 secondAction, int value, int changed) {
      this.dispatchKind = 2;
      this.flag = flag;
      this.secondFlag = secondFlag;
      this.action = action;
      this.state = state;
      this.secondAction = secondAction;
      this.value = value;
      this.changed = changed;
   }

   public Object invoke(Object composerArg, Object changedArg) {
      switch(this.dispatchKind) {
      case 0: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         // changed | 1 sets the lowest flag bit, which Compose reads as forcing the call to run.
         // updateChangedFlags then adapts the stored flags for the replayed call.
         SeatPickerSheet.showSeatPicker(this.flag, this.value, this.secondFlag, this.action, (Function1)this.state, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         SeatPickerSheet.showVideoSeatPicker(this.flag, this.value, this.secondFlag, this.action, (Function1)this.state, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      }
      default: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         Function3 picker = (Function3)this.state;
         RoomScreenKt.PageSizePicker(this.flag, this.secondFlag, this.action, picker, this.secondAction, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      }
      }

      return Unit.INSTANCE;
   }
}
