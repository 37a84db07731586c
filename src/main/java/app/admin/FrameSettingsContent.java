/*
 * Draws one TextButton for a form backed by seven MutableStates, skipping when Compose allows.
 * Otherwise it remembers a click action in a keyed replace group and passes it to the button.
 * Variant 0 parses the amount and age text, derives enabled from them and puts the parsed values
 * into ResetAndLaunchAction. Variant 1 hands the raw states to FrameSettingsAction and passes
 * false for enabled.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.CerceveYonetimDto;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Button content for the frame settings form. Each variant caches a click action and passes it to
 * TextButton, with ComposeLambdaHolder content.
 */
public final class FrameSettingsContent implements Function2 {
   // 0: button enabled only for valid input, 1: button always enabled
   public final int $variant;
   public final CerceveYonetimDto $settings;
   public final CoroutineScope $scope;
   public final AppState $context;
   /**
    * Reads only the name, amount and age states here. All seven states are passed on to the
    * action, and none is written.
    */
   public final MutableState $nameState;
   public final MutableState $amountState;
   public final MutableState $ageState;
   public final MutableState $visibleState;
   public final MutableState $flagState;
   public final MutableState $selectionState;
   public final MutableState $pageState;

   /**
    * Both constructors take the same values in different orders. Calling the other constructor
    * changes the variant, and with it the enabled rule and the action class.
    */
   public FrameSettingsContent(CerceveYonetimDto settings, CoroutineScope scope, AppState context, MutableState nameState, MutableState amountState, MutableState ageState, MutableState visibleState, MutableState flagState, MutableState selectionState, MutableState pageState) {
      this.$variant = 0;
      this.$settings = settings;
      this.$scope = scope;
      this.$context = context;
      this.$nameState = nameState;
      this.$amountState = amountState;
      this.$ageState = ageState;
      this.$visibleState = visibleState;
      this.$flagState = flagState;
      this.$selectionState = selectionState;
      this.$pageState = pageState;
   }

   public FrameSettingsContent(CoroutineScope scope, AppState context, CerceveYonetimDto settings, MutableState nameState, MutableState amountState, MutableState ageState, MutableState visibleState, MutableState flagState, MutableState selectionState, MutableState pageState) {
      this.$variant = 1;
      this.$scope = scope;
      this.$context = context;
      this.$settings = settings;
      this.$nameState = nameState;
      this.$amountState = amountState;
      this.$ageState = ageState;
      this.$visibleState = visibleState;
      this.$flagState = flagState;
      this.$selectionState = selectionState;
      this.$pageState = pageState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.$variant) {
      case 0: {
         Composer composer = (Composer)composerArg;
         Composer skipping;
         // When the low two bits of the flags are 2 (for example flags 6, since 6 & 3 = 2) and the
         // composer is skipping, the previous output stays and nothing below runs.
         if ((((Number)changedArg).intValue() & 3) == 2 && (skipping = (Composer)composer).getSkipping()) {
            skipping.skipToGroupEnd();
         } else {
            // Parsing runs on every pass, before the remember check. A non-number amount gives
            // null, and a non-number or empty age gives 0.
            Long amount = kotlin.text.StringsKt.toLongOrNull((String)this.$amountState.getValue());
            Integer parsedAge = kotlin.text.StringsKt.toIntOrNull((String)this.$ageState.getValue());
            int age;
            if (parsedAge != null) {
               age = parsedAge;
            } else {
               age = 0;
            }

            MutableState nameState = this.$nameState;
            boolean blank = kotlin.text.StringsKt.isBlank((String)nameState.getValue());
            // Example: name "A", age "30" and amount "" with a diamond price gives amount null,
            // read as 0, so enabled is false. An age of "0" or "3651" also disables the button;
            // with no diamond price, an empty amount is accepted.
            CerceveYonetimDto settings = this.$settings;
            // name set, age within 1..3650 days, and a positive amount when a diamond price applies
            boolean enabled = !blank && 1 <= age && age < 3651
                    && (settings.getPriceDiamond() == null || (amount != null ? amount.longValue() : 0L) > 0L);
            Composer composerImpl = (Composer)composer;
            // The group key differs from the one in the variant-1 branch, so each branch keeps its
            // own remembered slot.
            composerImpl.startReplaceGroup(2089781484);
            boolean scopeChanged = composerImpl.changedInstance(this.$scope);
            AppState context = this.$context;
            boolean inputsChanged = scopeChanged | composerImpl.changedInstance(context) | composerImpl.changedInstance(settings);
            // The key checks scope, context and settings by instance, the name state object, and
            // the parsed amount and age by value. Editing the amount or age text therefore
            // rebuilds the action.
            boolean changed = composerImpl.changed(nameState) | inputsChanged | composerImpl.changed(amount) | composerImpl.changed(age);
            Object action = composerImpl.rememberedValue();
            // A new action is built only when a compared input changed or the value read back
            // equals Composer.Companion.getEmpty(). Otherwise the earlier object is reused.
            if (changed || action == Composer.Companion.getEmpty()) {
               action = new ResetAndLaunchAction(this.$scope, this.$visibleState, context, settings, amount, age, nameState, this.$flagState, this.$selectionState, this.$pageState);
               composerImpl.updateRememberedValue(action);
            }

            Function0 onClick = (Function0)action;
            // The group must close before TextButton so that starts and ends stay balanced in the
            // composer.
            composerImpl.endReplaceGroup();
            androidx.compose.material3.ButtonKt.TextButton(onClick, null, enabled, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposeLambdaHolder.firstLambda, composerImpl, 805306368, 506);
         }

         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerArg;
         Composer skipping;
         if ((((Number)changedArg).intValue() & 3) == 2 && (skipping = (Composer)composer).getSkipping()) {
            skipping.skipToGroupEnd();
         } else {
            Composer composerImpl = (Composer)composer;
            composerImpl.startReplaceGroup(2089933266);
            boolean scopeChanged = composerImpl.changedInstance(this.$scope);
            AppState context = this.$context;
            boolean contextChanged = scopeChanged | composerImpl.changedInstance(context);
            CerceveYonetimDto settings = this.$settings;
            // This key holds the three state objects rather than parsed values, because this
            // branch parses nothing.
            boolean changed = contextChanged | composerImpl.changedInstance(settings) | composerImpl.changed(this.$nameState) | composerImpl.changed(this.$amountState) | composerImpl.changed(this.$ageState);
            Object action = composerImpl.rememberedValue();
            if (changed || action == Composer.Companion.getEmpty()) {
               action = new FrameSettingsAction(settings, this.$scope, context, this.$visibleState, this.$nameState, this.$amountState, this.$ageState, this.$flagState, this.$selectionState, this.$pageState);
               composerImpl.updateRememberedValue(action);
            }

            Function0 onClick = (Function0)action;
            composerImpl.endReplaceGroup();
            // enabled is passed as false, so this button is drawn disabled whatever the form
            // holds.
            androidx.compose.material3.ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposeLambdaHolder.alternateButtonContent, composerImpl, 805306368, 510);
         }

         return Unit.INSTANCE;
      }
      }
   }
}
