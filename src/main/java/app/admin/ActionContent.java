/*
 * Stores the arguments of one ReviewNoticeSurface call and replays them when invoked with a
 * composer. invoke passes the saved context, user id, room id and both callbacks, and uses the
 * saved flags in place of the incoming ones.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import com.pelvalin.app.AppState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.user.AboutScreens;

public final class ActionContent implements Function2 {
   public final AppState $context;
   public final long $userId;
   public final long $roomId;
   public final Function0 $onClick;
   public final Function1 $onResult;
   public final int $flags;

   public ActionContent(AppState context, long userId, long roomId, Function0 onClick, Function1 onResult, int flags) {
      this.$context = context;
      this.$userId = userId;
      this.$roomId = roomId;
      this.$onClick = onClick;
      this.$onResult = onResult;
      this.$flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      // The incoming flags are only unboxed and then dropped. The saved $flags, with bit 0 set, go
      // through updateChangedFlags instead.
      AboutScreens.ReviewNoticeSurface(this.$context, this.$userId, this.$roomId, this.$onClick, this.$onResult, (Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
      return Unit.INSTANCE;
   }
}
