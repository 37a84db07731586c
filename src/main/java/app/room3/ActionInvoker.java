/*
 * Re-runs RedPacketComposables.SendSheet as a Function2 of (Composer, changed int), passing the
 * delay, the enabled flag, both callbacks and the five-argument trigger that were captured at
 * construction.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
   public final long delayMillis;
   public final boolean enabled;
   public final Function0 onPrimary;
   public final Function0 onSecondary;
   public final kotlin.jvm.functions.Function5 onTrigger;
   public final int mask;

   public ActionInvoker(long delayMillis, boolean enabled, Function0 onPrimary, Function0 onSecondary, kotlin.jvm.functions.Function5 onTrigger, int mask) {
      this.delayMillis = delayMillis;
      this.enabled = enabled;
      this.onPrimary = onPrimary;
      this.onSecondary = onSecondary;
      this.onTrigger = onTrigger;
      this.mask = mask;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      // The incoming changed value is only unboxed. The flags that are passed on come from the
      // stored mask with its low bit set, converted through updateChangedFlags, so every
      // re-invocation uses the same flags.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
      RedPacketComposables.SendSheet(this.delayMillis, this.enabled, this.onPrimary, this.onSecondary, this.onTrigger, composer, changed);
      return Unit.INSTANCE;
   }
}
