/*
 * Re-invokes RoomScreenKt.drawRoomSeats with the room UI state, the view model, the app session,
 * the user id, and many callbacks and flags captured at construction. The constructor stores each
 * parameter in a field, and invoke forwards them in the same order. Adding or reordering a
 * drawRoomSeats parameter therefore means changing the fields, the constructor and the call
 * together. Three changed-flag words travel alongside because there are more parameters than one
 * int of Compose change bits can describe.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.pelvalin.app.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenInvoker implements Function2 {
   public final RoomUiState header;
   public final RoomViewModel scope;
   public final AppState session;
   public final long userId;
   public final Function1 onSelect;
   public final Function3 onSubmit;
   public final Function0 labelA;
   public final Function0 labelB;
   public final Function0 labelC;
   public final Function0 labelD;
   public final Function0 labelE;
   public final String title;
   public final boolean visible;
   public final Function0 actionA;
   public final Function0 actionB;
   public final Function0 actionC;
   public final boolean locked;
   public final Function0 actionD;
   public final Function0 actionE;
   /**
    * mask is an ordinary int argument placed between actionE and actionF in the call; it is not
    * one of the changed-flag words.
    */
   public final int mask;
   public final Function0 actionF;
   public final Function0 actionG;
   public final Function0 actionH;
   public final Function0 actionI;
   public final Function0 actionJ;
   public final Function1 onRefresh;
   /**
    * flagsA, flagsB and flagsC are the changed-flag words for successive groups of drawRoomSeats
    * parameters, and each goes through updateChangedFlags on every invoke.
    */
   public final int flagsA;
   public final int flagsB;
   public final int flagsC;

   public ScreenInvoker(
      RoomUiState header,
      RoomViewModel scope,
      AppState session,
      long userId,
      Function1 onSelect,
      Function3 onSubmit,
      Function0 labelA,
      Function0 labelB,
      Function0 labelC,
      Function0 labelD,
      Function0 labelE,
      String title,
      boolean visible,
      Function0 actionA,
      Function0 actionB,
      Function0 actionC,
      boolean locked,
      Function0 actionD,
      Function0 actionE,
      int mask,
      Function0 actionF,
      Function0 actionG,
      Function0 actionH,
      Function0 actionI,
      Function0 actionJ,
      Function1 onRefresh,
      int flagsA,
      int flagsB,
      int flagsC
   ) {
      this.header = header;
      this.scope = scope;
      this.session = session;
      this.userId = userId;
      this.onSelect = onSelect;
      this.onSubmit = onSubmit;
      this.labelA = labelA;
      this.labelB = labelB;
      this.labelC = labelC;
      this.labelD = labelD;
      this.labelE = labelE;
      this.title = title;
      this.visible = visible;
      this.actionA = actionA;
      this.actionB = actionB;
      this.actionC = actionC;
      this.locked = locked;
      this.actionD = actionD;
      this.actionE = actionE;
      this.mask = mask;
      this.actionF = actionF;
      this.actionG = actionG;
      this.actionH = actionH;
      this.actionI = actionI;
      this.actionJ = actionJ;
      this.onRefresh = onRefresh;
      this.flagsA = flagsA;
      this.flagsB = flagsB;
      this.flagsC = flagsC;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      // Only the first word gets the low bit set, because in Compose's flag layout the force bit
      // exists only in the first word; flagsB and flagsC are converted as they are. The incoming
      // changed argument is unboxed and ignored.
      int changedA = RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1);
      int changedB = RecomposeScopeImplKt.updateChangedFlags(this.flagsB);
      int changedC = RecomposeScopeImplKt.updateChangedFlags(this.flagsC);
      RoomScreenKt.drawRoomSeats(this.header, this.scope, this.session, this.userId, this.onSelect, this.onSubmit, this.labelA, this.labelB, this.labelC, this.labelD, this.labelE, this.title, this.visible, this.actionA, this.actionB, this.actionC, this.locked, this.actionD, this.actionE, this.mask, this.actionF, this.actionG, this.actionH, this.actionI, this.actionJ, this.onRefresh, composer, changedA, changedB, changedC);
      return Unit.INSTANCE;
   }
}
