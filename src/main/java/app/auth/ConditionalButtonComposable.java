/*
 * Draws a Material 3 TextButton whose enabled state depends on two flags and on how a shared
 * MutableIntState compares with this button's value. The two dispatch kinds differ only in their
 * group keys and in the kind passed to StateValueAction and OptionButtonLabel. The click handler
 * is a StateValueAction kept in the composer's remembered slots, so it is rebuilt only when
 * onClick changes; pressing the button reports the state's current int to onClick.
 */
package app.auth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ConditionalButtonComposable implements Function2 {
   public final boolean enabled;
   public final boolean checked;
   public final int value;
   public final Function1 onClick;
   public final androidx.compose.runtime.MutableIntState state;
   public final int dispatchKind;

   public ConditionalButtonComposable(boolean enabled, boolean checked, int value, Function1 onClick, androidx.compose.runtime.MutableIntState state, int dispatchKind) {
      this.dispatchKind = dispatchKind;
      this.enabled = enabled;
      this.checked = checked;
      this.value = value;
      this.onClick = onClick;
      this.state = state;
   }

   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer;
      switch(this.dispatchKind) {
      case 0: {
         composer = (Composer)composerArg;
         // When the low bits equal 2 and the composer can skip, the earlier output stays, so the
         // whole group, button included, is left as it was.
         if((((Number)changedArg).intValue() & 3) == 2) {
            Composer skipping = (Composer)composer;
            if(skipping.getSkipping()) {
               skipping.skipToGroupEnd();
               break;
            }
         }

         // clickable unless already selected with the same value
         boolean clickable = !this.enabled && (!this.checked || this.state.getIntValue() != this.value);
         Composer impl = (Composer)composer;
         // The remember logic runs inside a replace group that endReplaceGroup closes before
         // TextButton is called; each kind uses its own group key.
         impl.startReplaceGroup(624923069);
         Function1 onClick = this.onClick;
         boolean changed = impl.changed(onClick);
         Object remembered = impl.rememberedValue();
         // A new StateValueAction is built only when onClick changed or impl.rememberedValue() returned androidx.compose.runtime.Composer.Companion.getEmpty().
         // Otherwise the stored action is reused.
         if(changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // Captures the same MutableIntState that is read for clickable, so a click sends
            // whatever value the state holds at press time.
            remembered = new StateValueAction(onClick, this.state, 0);
            impl.updateRememberedValue(remembered);
         }

         Function0 clickAction = (Function0)remembered;
         impl.endReplaceGroup();
         // enabled receives clickable, and the content slot is a remembered composable lambda
         // whose OptionButtonLabel gets checked and the same clickable result the button uses.
         androidx.compose.material3.ButtonKt.TextButton(clickAction, null, clickable, null, null, null, null, null, null, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2089849777, true, new OptionButtonLabel(0, this.checked, clickable), impl, 54), impl, 805306368, 506);
         break;
      }
      default: {
         composer = (Composer)composerArg;
         if((((Number)changedArg).intValue() & 3) == 2) {
            Composer skipping = (Composer)composer;
            if(skipping.getSkipping()) {
               skipping.skipToGroupEnd();
               break;
            }
         }

         // Example: with enabled false, checked true and value 2, a state of 2 gives false and a
         // state of 3 gives true. With enabled true, the result is always false, whatever the
         // state.
         boolean clickable = !this.enabled && (!this.checked || this.state.getIntValue() != this.value);
         Composer impl = (Composer)composer;
         impl.startReplaceGroup(-891046881);
         Function1 onClick = this.onClick;
         boolean changed = impl.changed(onClick);
         Object remembered = impl.rememberedValue();
         if(changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = new StateValueAction(onClick, this.state, 1);
            impl.updateRememberedValue(remembered);
         }

         Function0 clickAction = (Function0)remembered;
         impl.endReplaceGroup();
         androidx.compose.material3.ButtonKt.TextButton(clickAction, null, clickable, null, null, null, null, null, null, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(818788222, true, new OptionButtonLabel(1, this.checked, clickable), impl, 54), impl, 805306368, 506);
      }
      }

      return Unit.INSTANCE;
   }
}
