/*
 * A coroutine body that copies the integer in the captured state into the static
 * CountHolder.lastCount, boxed as a new Integer. invoke makes a fresh instance through create and
 * runs it at once with Unit. Nothing suspends, so the copy is done when invoke returns.
 */
package app.chat;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReadCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableState state;

   public ReadCountCoroutine(MutableState state, Continuation continuation) {
      super(2, continuation);
      this.state = state;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ReadCountCoroutine(this.state, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ReadCountCoroutine coroutine = (ReadCountCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      MutableState pending = CountHolder.firstPendingCount;
      State state = this.state;
      // The state must hold a non-null Number; a null value throws here before lastCount is
      // written. Example: a state of 7 leaves lastCount at 7.
      int intValue = ((Number) state.getValue()).intValue();
      CountHolder.lastCount = new Integer(intValue);
      return Unit.INSTANCE;
   }
}
