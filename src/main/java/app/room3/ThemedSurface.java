/*
 * Draws a Material 3 TextButton whose click action is a remembered PowersSaveAction, built from
 * the colour function, the sizes, the label and the selection and interaction MutableStates. On
 * each composition it either skips, when Compose reports no change and is skipping, or re-checks
 * its inputs, reuses or rebuilds the action, and emits the button with DialogButtonContent as its
 * row content.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.admin.DialogButtonContent;
import app.admin.PowersSaveAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ThemedSurface implements Function2 {
   public final boolean enabled;
   public final kotlin.jvm.functions.Function4 colors;
   public final RoomTarget sizes;
   public final String label;
   public final MutableState selected;
   public final MutableState pressed;
   public final MutableState hovered;
   public final MutableState focused;
   public final MutableState dragged;
   public final MutableState errored;

   public ThemedSurface(boolean enabled, kotlin.jvm.functions.Function4 colors, RoomTarget sizes, String label, MutableState selected, MutableState pressed, MutableState hovered, MutableState focused, MutableState dragged, MutableState errored) {
      this.enabled = enabled;
      this.colors = colors;
      this.sizes = sizes;
      this.label = label;
      this.selected = selected;
      this.pressed = pressed;
      this.hovered = hovered;
      this.focused = focused;
      this.dragged = dragged;
      this.errored = errored;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      Composer skippingComposer;
      // When the low two bits equal 2, the caller reported no change to this lambda's inputs;
      // together with getSkipping, that means the whole body is skipped.
      if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
         skippingComposer.skipToGroupEnd();
      } else {
         boolean enabled = this.enabled;
         boolean disabled = !enabled;
         Composer composerImpl = composer;
         // startReplaceGroup and endReplaceGroup must stay paired around the remember so that the
         // remembered slot keeps a fixed position in the composition.
         composerImpl.startReplaceGroup(-1695015584);
         boolean changed = composerImpl.changed(this.colors);
         RoomTarget sizes = this.sizes;
         changed = changed | composerImpl.changed(sizes);
         String label = this.label;
         changed = changed | composerImpl.changed(label);
         MutableState selected = this.selected;
         // changed ORs together one comparison per key. Composer.changed also records the new
         // value, so every key must be compared on every pass, in the same order.
         changed = changed | composerImpl.changed(selected) | composerImpl.changed(this.pressed) | composerImpl.changed(this.hovered) | composerImpl.changed(this.focused) | composerImpl.changed(this.dragged);
         Object onClick = composerImpl.rememberedValue();
         // Rebuild the click action only when one of its inputs changed.
         if (changed || onClick == Composer.Companion.getEmpty()) {
            onClick = new PowersSaveAction(this.colors, sizes, label, this.errored, selected, this.pressed, this.hovered, this.focused, this.dragged);
            composerImpl.updateRememberedValue(onClick);
         }

         Function0 action = (Function0) onClick;
         composerImpl.endReplaceGroup();
         // A new DialogButtonContent, with arguments 7 and the enabled flag, is created on every
         // pass that is not skipped. rememberComposableLambda keeps a single lambda under its key
         // and, because it is tracked, swaps in the new block each time.
         DialogButtonContent content = new DialogButtonContent(7, enabled);
         androidx.compose.material3.ButtonKt.TextButton(action, null, disabled, null, null, null, null, null, null, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1376217764, true, (Function3<androidx.compose.foundation.layout.RowScope, Composer, Integer, Unit>) (scope, c, ch) -> { content.Content(scope, c, ch); return Unit.INSTANCE; }, composerImpl, 54), composerImpl, 805306368, 506);
      }

      return Unit.INSTANCE;
   }
}
