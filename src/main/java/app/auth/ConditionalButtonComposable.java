package app.auth;

import f7.Function0;
import f7.Function1;
import f7.Function2;
import R6.Unit;
import Z.Composer;
import Z.ComposerImpl;

/**
 * Option button body. A true enabled field always makes it non-clickable. Otherwise it is
 * clickable unless checked and state already holds value.
 */
public final class ConditionalButtonComposable implements Function2 {
   public final boolean enabled;
   public final boolean checked;
   public final int value;
   public final Function1 onClick;
   public final Z.b0_2 state;
   public final int dispatchKind;

   public ConditionalButtonComposable(boolean enabled, boolean checked, int value, Function1 onClick, Z.b0_2 state, int dispatchKind) {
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
         if((((Number)changedArg).intValue() & 3) == 2) {
            ComposerImpl skipping = (ComposerImpl)composer;
            if(skipping.D()) {
               skipping.V();
               break;
            }
         }

         // clickable unless already selected with the same value
         boolean clickable = !this.enabled && (!this.checked || ((Z.i0_2)this.state).d() != this.value);
         ComposerImpl impl = (ComposerImpl)composer;
         impl.b0(624923069);
         Function1 onClick = this.onClick;
         boolean changed = impl.f(onClick);
         Object remembered = impl.P();
         // A new StateValueAction is built only when onClick changed or impl.P() returned Z.l_2.a.
         // Otherwise the stored action is reused.
         if(changed || remembered == Z.l_2.a) {
            remembered = new StateValueAction(onClick, this.state, 0);
            impl.m0(remembered);
         }

         Function0 clickAction = (Function0)remembered;
         impl.p(false);
         // The same clickable value drives both the button and its OptionButtonLabel, so they
         // always agree.
         V.R1_2.i(clickAction, null, clickable, null, null, null, null, null, null, h0.i_2.d(2089849777, new OptionButtonLabel(0, this.checked, clickable), impl), impl, 805306368, 506);
         break;
      }
      default: {
         composer = (Composer)composerArg;
         if((((Number)changedArg).intValue() & 3) == 2) {
            ComposerImpl skipping = (ComposerImpl)composer;
            if(skipping.D()) {
               skipping.V();
               break;
            }
         }

         boolean clickable = !this.enabled && (!this.checked || ((Z.i0_2)this.state).d() != this.value);
         ComposerImpl impl = (ComposerImpl)composer;
         // This branch differs from kind 0 only in its group key, label key and the kind 1 passed
         // to StateValueAction and OptionButtonLabel.
         impl.b0(-891046881);
         Function1 onClick = this.onClick;
         boolean changed = impl.f(onClick);
         Object remembered = impl.P();
         if(changed || remembered == Z.l_2.a) {
            remembered = new StateValueAction(onClick, this.state, 1);
            impl.m0(remembered);
         }

         Function0 clickAction = (Function0)remembered;
         impl.p(false);
         V.R1_2.i(clickAction, null, clickable, null, null, null, null, null, null, h0.i_2.d(818788222, new OptionButtonLabel(1, this.checked, clickable), impl), impl, 805306368, 506);
      }
      }

      return Unit.INSTANCE;
   }
}
