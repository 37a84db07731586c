/*
 * A coroutine body that moves a pending count from CountHolder.firstPendingCount into the captured
 * state, then clears that slot so the value is applied only once. invoke builds a fresh instance
 * through create and runs invokeSuspend at once with Unit. There is no suspension point, so the
 * work finishes in that single pass.
 */
package app.chat;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableState state;

   public ApplyCountCoroutine(MutableState state, Continuation continuation) {
      super(2, continuation);
      this.state = state;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ApplyCountCoroutine(this.state, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ApplyCountCoroutine coroutine = (ApplyCountCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      MutableState pending = CountHolder.firstPendingCount;
      Number value = (Integer) pending.getValue();
      // A null slot means nothing is pending. Example: pending 5 with state 2 leaves state at 5
      // and pending at null. A second run then leaves state 5 unchanged.
      if (value != null) {
         int intValue = value.intValue();
         MutableState state = this.state;
         state.setValue(intValue);
         pending.setValue(null);
      }

      return Unit.INSTANCE;
   }
}
