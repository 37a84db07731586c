/*
 * Coroutine body that, when enabled is true, shows the headphone tip at most once per
 * visibleState: it sets the state to true and launches a ShowHeadphoneTipJob in the given scope
 * with the snackbar host state. create copies the captured values into a new instance for each
 * start, and invoke runs that instance's body directly.
 */
package app.room3;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleOnceLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RoomViewModel owner;
   public final boolean enabled;
   public final CoroutineScope scope;
   public final MutableState visibleState;
   public final SnackbarHostState onShown;

   public ToggleOnceLauncher(RoomViewModel owner, boolean enabled, CoroutineScope scope, MutableState visibleState, SnackbarHostState onShown, Continuation completion) {
      super(2, completion);
      this.owner = owner;
      this.enabled = enabled;
      this.scope = scope;
      this.visibleState = visibleState;
      this.onShown = onShown;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      MutableState visibleState = this.visibleState;
      SnackbarHostState onShown = this.onShown;
      return new ToggleOnceLauncher(this.owner, this.enabled, this.scope, visibleState, onShown, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // invoke ignores what invokeSuspend returns and always returns Unit. The body has no
      // suspension point, so it finishes before invoke returns.
      ToggleOnceLauncher launcher = (ToggleOnceLauncher) this.create((CoroutineScope) value, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      launcher.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      // If the controller returned by getAgoraController is null, the getClass call throws
      // NullPointerException before any state changes.
      this.owner.getAgoraController().getClass();
      if (this.enabled) {
         float defaultDp = RoomScreenKt.defaultDp;
         MutableState visibleState = this.visibleState;
         // Only the first time: mark as shown and start the job.
         if (!(Boolean) visibleState.getValue()) {
            // Because the state is set before the launch, a second run, even one that happens
            // before the job starts, finds true and launches nothing more.
            visibleState.setValue(Boolean.TRUE);
            ShowHeadphoneTipJob job = new ShowHeadphoneTipJob(this.onShown);
            // The job is started in the passed scope with an empty extra context and the default
            // start mode, so it lives as long as that scope rather than this coroutine.
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> job.invoke(c));
         }
      }

      return Unit.INSTANCE;
   }
}
