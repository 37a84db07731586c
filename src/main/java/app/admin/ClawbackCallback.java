/*
 * Zero-argument callback that forwards one id from an AdminClawbackItem to a one-argument
 * callback. invoke reads the sender or receiver id at call time, not at construction, so it passes
 * the item's current value.
 */
package app.admin;

import com.pelvalin.app.data.net.AdminClawbackItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ClawbackCallback implements Function0 {
   // 0: passes the sender id, otherwise the receiver id
   public final int $variant;
   public final Function1 $callback;
   public final AdminClawbackItem $item;

   public ClawbackCallback(Function1 callback, AdminClawbackItem item, int variant) {
      this.$variant = variant;
      this.$callback = callback;
      this.$item = item;
   }

   @Override
   public final Object invoke() {
      Function1 callback;
      Long id;
      switch(this.$variant) {
      case 0:
         // The boxed id is passed as it is, so if the getter returns null the callback receives
         // null.
         id = this.$item.getSenderId();
         callback = this.$callback;
         callback.invoke(id);
         return Unit.INSTANCE;
      default:
         id = this.$item.getReceiverId();
         callback = this.$callback;
         callback.invoke(id);
         return Unit.INSTANCE;
      }
   }
}
