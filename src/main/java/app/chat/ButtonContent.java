/*
 * Captures every argument of one MessengerScreens.InitialsAvatar call so Compose can run it again.
 * invoke takes the composer, sets bit 0 of the stored changed flags and passes them through
 * updateChangedFlags. It then repeats the call with the same title, subtitle, size, modifier,
 * selection, image URL, click handler and defaults.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ButtonContent implements Function2 {
   public final String title;
   public final String subtitle;
   public final float size;
   public final Modifier modifier;
   public final boolean selected;
   public final String imageUrl;
   public final Function0 onClick;
   public final int changed;
   public final int defaults;

   public ButtonContent(String title, String subtitle, float size, Modifier modifier, boolean selected, String imageUrl, Function0 onClick, int changed, int defaults) {
      this.title = title;
      this.subtitle = subtitle;
      this.size = size;
      this.modifier = modifier;
      this.selected = selected;
      this.imageUrl = imageUrl;
      this.onClick = onClick;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer) composerObject;
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      String subtitle = this.subtitle;
      Function0 onClick = this.onClick;
      int defaults = this.defaults;
      MessengerScreens.InitialsAvatar(this.title, subtitle, this.size, this.modifier, this.selected, this.imageUrl, onClick, composer, flags, defaults);
      return Unit.INSTANCE;
   }
}
