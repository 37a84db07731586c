/*
 * Captures a long, a modifier and change flags so that a single composable call can be replayed
 * with another composer. dispatchKind picks the target: 0 calls RoomDialogsKt.MapScreen, and any
 * other value calls ChatScreenBase.GemBalance. Both receive the same three arguments.
 */
package app.auth;

import app.login.ChatScreenBase;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeLongLambda implements Function2 {
   public final long seed;
   public final androidx.compose.ui.Modifier modifier;
   public final int changed;
   public final int dispatchKind;

   public ComposeLongLambda(long seed, androidx.compose.ui.Modifier modifier, int changed, int dispatchKind) {
      this.dispatchKind = dispatchKind;
      this.seed = seed;
      this.modifier = modifier;
      this.changed = changed;
   }

   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Kinds of 1, 5 or -1 all reach GemBalance, because only 0 is matched explicitly.
      switch(this.dispatchKind) {
      case 0:
         RoomDialogsKt.MapScreen(this.seed, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      default:
         ChatScreenBase.GemBalance(this.seed, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      }

      return Unit.INSTANCE;
   }
}
