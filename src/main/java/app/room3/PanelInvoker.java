/*
 * Re-invokes RedPacketComposables.VaultPicker as a Function2 of (Composer, changed int), passing
 * the list, both Long values, the due time, the map, the set, the flag and both callbacks captured
 * at construction. caseId selects one of three branches, but every branch makes the same call with
 * the same arguments, so any caseId value behaves the same way.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PanelInvoker implements Function2 {
   public final int caseId;
   public final List list;
   public final Long first;
   public final long dueMillis;
   public final Map map;
   public final Set set;
   public final Long second;
   public final boolean flag;
   public final Function1 onA;
   public final Function1 onB;
   public final int mask;

   /**
    * The arguments are stored as given and forwarded to VaultPicker in the same order; none of
    * them is checked for null here.
    */
   public PanelInvoker(List list, Long first, long dueMillis, Map map, Set set, Long second, boolean flag, Function1 onA, Function1 onB, int mask, int caseId) {
      this.caseId = caseId;
      this.list = list;
      this.first = first;
      this.dueMillis = dueMillis;
      this.map = map;
      this.set = set;
      this.second = second;
      this.flag = flag;
      this.onA = onA;
      this.onB = onB;
      this.mask = mask;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.caseId) {
         case 0: {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            // The incoming changed value is only unboxed. The flags passed on are the stored mask
            // with its low bit (the Compose force bit) set, converted through updateChangedFlags,
            // so each re-invocation is marked as forced.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
            RedPacketComposables.VaultPicker(this.list, this.first, this.dueMillis, this.map, this.set, this.second, this.flag, this.onA, this.onB, composer, changed);
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
            RedPacketComposables.VaultPicker(this.list, this.first, this.dueMillis, this.map, this.set, this.second, this.flag, this.onA, this.onB, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
            RedPacketComposables.VaultPicker(this.list, this.first, this.dueMillis, this.map, this.set, this.second, this.flag, this.onA, this.onB, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
