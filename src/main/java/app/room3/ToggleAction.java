/*
 * Zero-argument action that sets one flag on an OkeyStateHolder, chosen by caseId. Cases 0, 3 and
 * 4 turn loading on, case 1 turns it off, case 2 opens the dialog, and 5, 6 or any other value
 * close it. Each branch returns Unit after its single call.
 */
package app.room3;

import app.okey.OkeyStateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
   public final int caseId;
   public final OkeyStateHolder controller;

   public ToggleAction(OkeyStateHolder controller, int caseId) {
      this.caseId = caseId;
      this.controller = controller;
   }

   @Override
   public final Object invoke() {
      switch (this.caseId) {
         case 0:
            this.controller.setLoading(true);
            return Unit.INSTANCE;
         case 1:
            this.controller.setLoading(false);
            return Unit.INSTANCE;
         case 2:
            this.controller.setDialogOpen(true);
            return Unit.INSTANCE;
         case 3:
            this.controller.setLoading(true);
            return Unit.INSTANCE;
         case 4:
            this.controller.setLoading(true);
            return Unit.INSTANCE;
         case 5:
            this.controller.setDialogOpen(false);
            return Unit.INSTANCE;
         case 6:
            this.controller.setDialogOpen(false);
            return Unit.INSTANCE;
         default:
            this.controller.setDialogOpen(false);
            return Unit.INSTANCE;
      }
   }
}
