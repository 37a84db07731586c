/*
 * Re-invokes one of two RoomScreenKt composables for a GiftBurst state: caseId 0 calls GiftForm,
 * and any other value calls GiftBurstLayer. Both receive the stored changed value with its low bit
 * set, converted through updateChangedFlags. The caller's changed argument is unboxed and
 * otherwise unused.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionInvoker implements Function2 {
   public final int caseId;
   public final GiftBurst state;
   public final int changed;

   public SectionInvoker(GiftBurst state, int changed, int caseId) {
      this.caseId = caseId;
      this.state = state;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int caseId = this.caseId;
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      switch (caseId) {
         case 0: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            RoomScreenKt.GiftForm(this.state, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            RoomScreenKt.GiftBurstLayer(this.state, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
