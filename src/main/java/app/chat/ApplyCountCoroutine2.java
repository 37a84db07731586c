/*
 * Does the same transfer as the first-count coroutine, but reads CountHolder.secondPendingCount. A
 * non-null pending integer is copied into the captured state and the slot is reset to null. create
 * binds the state to a new continuation, and invoke runs the body straight away with Unit. Nothing
 * suspends, so the body has finished when invoke returns.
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

public final class ApplyCountCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableState state;

   public ApplyCountCoroutine2(MutableState state, Continuation continuation) {
      super(2, continuation);
      this.state = state;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ApplyCountCoroutine2(this.state, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ApplyCountCoroutine2 coroutine = (ApplyCountCoroutine2) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      MutableState pending = CountHolder.secondPendingCount;
      Number value = (Integer) pending.getValue();
      if (value != null) {
         int intValue = value.intValue();
         MutableState state = this.state;
         // Setting the state and clearing the slot happen in one pass. Pending 3 turns the state
         // into 3, and a later run with a null slot makes no change.
         state.setValue(intValue);
         pending.setValue(null);
      }

      return Unit.INSTANCE;
   }
}
