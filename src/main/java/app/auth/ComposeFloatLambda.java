/*
 * Captures the castle ring state, two long values, two floats, a modifier and change flags so that
 * RoomDialogsKt.DrawCastleMarker can be called again with a new composer. invoke forwards every
 * field in constructor order, setting the lowest change bit first. There is no branching: one
 * instance always draws one marker.
 */
package app.auth;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeFloatLambda implements Function2 {
   public final CastleRingState config;
   public final long firstOffset;
   public final long secondOffset;
   public final float ratio;
   public final float scale;
   public final androidx.compose.ui.Modifier modifier;
   public final int changed;

   public ComposeFloatLambda(CastleRingState config, long firstOffset, long secondOffset, float ratio, float scale, androidx.compose.ui.Modifier modifier, int changed) {
      this.config = config;
      this.firstOffset = firstOffset;
      this.secondOffset = secondOffset;
      this.ratio = ratio;
      this.scale = scale;
      this.modifier = modifier;
      this.changed = changed;
   }

   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      RoomDialogsKt.DrawCastleMarker(this.config, this.firstOffset, this.secondOffset, this.ratio, this.scale, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
