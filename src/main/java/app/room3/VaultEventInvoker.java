/*
 * Re-invokes RedPacketComposables.VaultAnnouncement with the announced vault event, the room id,
 * the visibility, the dismiss and confirm callbacks and the Modifier captured at construction. The
 * stored mask, with its low bit set, becomes the changed flags through updateChangedFlags. The
 * caller's changed argument is only checked for null, by getClass.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.pelvalin.app.data.net.VaultAnnouncedEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VaultEventInvoker implements Function2 {
   public final VaultAnnouncedEvent event;
   public final long roomId;
   public final boolean visible;
   public final Function1 onDismiss;
   public final Function0 onConfirm;
   /**
    * Despite its name, stateHolder is a Modifier; it is passed to VaultAnnouncement right after
    * onConfirm.
    */
   public final Modifier stateHolder;
   public final int mask;

   public VaultEventInvoker(VaultAnnouncedEvent event, long roomId, boolean visible, Function1 onDismiss, Function0 onConfirm, Modifier stateHolder, int mask) {
      this.event = event;
      this.roomId = roomId;
      this.visible = visible;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.stateHolder = stateHolder;
      this.mask = mask;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
      Function0 onConfirm = this.onConfirm;
      Modifier stateHolder = this.stateHolder;
      RedPacketComposables.VaultAnnouncement(this.event, this.roomId, this.visible, this.onDismiss, onConfirm, stateHolder, composer, changed);
      return Unit.INSTANCE;
   }
}
