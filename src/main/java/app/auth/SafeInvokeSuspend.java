/*
 * Coroutine body that runs a Function0 once and returns its result. Any ordinary Exception becomes
 * a null result, while cancellation is allowed through. The body never suspends, and create does
 * not keep the scope it is given.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import java.util.concurrent.CancellationException;

public final class SafeInvokeSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function0 block;

   public SafeInvokeSuspend(Function0 block, Continuation continuation) {
      super(2, continuation);
      this.block = block;
   }

   public final Continuation create(Object scope, Continuation continuation) {
      return new SafeInvokeSuspend(this.block, continuation);
   }

   public final Object invoke(Object scope, Object continuation) {
      return ((SafeInvokeSuspend)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object previous) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(previous);

      Object result;
      attempt: {
         Object value;
         try {
            // Throwables that are not Exceptions, such as Errors, are not caught here and
            // propagate to the caller.
            value = this.block.invoke();
         } catch (CancellationException e) {
            throw e;
         } catch (Exception e) {
            // any other failure yields null
            result = null;
            break attempt;
         }

         result = value;
      }

      return result;
   }
}
