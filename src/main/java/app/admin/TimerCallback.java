/*
 * Callback taking a boxed Long id. invoke resets the shared $state, then calls markItem on the
 * view model with the id. Variant 1 and the default behave identically.
 */
package app.admin;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TimerCallback implements Function1 {
   // 0 clears the state, other variants set it to false
   public final int $variant;
   public final AdminViewModel $repository;
   public final MutableState $state;

   public TimerCallback(AdminViewModel repository, MutableState state, int variant) {
      this.$variant = variant;
      this.$repository = repository;
      this.$state = state;
   }

   @Override
   public final Object invoke(Object arg) {
      int variant = this.$variant;
      // The argument must be a Long. A null id passes the cast but throws NullPointerException on
      // unboxing, before the state is touched.
      Long id = (Long)arg;
      switch(variant) {
      case 0: {
         long value = id;
         // The state is reset before markItem, so it is already cleared if markItem throws.
         this.$state.setValue(null);
         this.$repository.markItem(value);
         return Unit.INSTANCE;
      }
      case 1: {
         long value = id;
         this.$state.setValue(Boolean.FALSE);
         this.$repository.markItem(value);
         return Unit.INSTANCE;
      }
      default: {
         long value = id;
         this.$state.setValue(Boolean.FALSE);
         this.$repository.markItem(value);
         return Unit.INSTANCE;
      }
      }
   }
}
