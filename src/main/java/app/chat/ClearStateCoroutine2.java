package app.chat;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that reads MessengerTheme's saved theme for the captured context (its
 * loadSavedTheme). It completes in one step without suspending.
 */
public final class ClearStateCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context context;

   public ClearStateCoroutine2(Context context, Continuation continuation) {
      super(2, continuation);
      this.context = context;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ClearStateCoroutine2(this.context, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each call builds a fresh instance through create and runs it, so no launch shares the
      // state of another.
      ClearStateCoroutine2 coroutine = (ClearStateCoroutine2) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown here, and loadSavedTheme is then skipped.
      ResultKt.throwOnFailure(result);
      MutableState paletteIndex = MessengerTheme.paletteIndex;
      MessengerTheme.INSTANCE.loadSavedTheme(this.context);
      return Unit.INSTANCE;
   }
}
