/*
 * Restart lambda that re-invokes AdminBannerEditor.userSettingsContent with the user detail,
 * device and dealer data, the view model, the callbacks and the title captured at the first call.
 */
package app.admin;

import com.pelvalin.app.data.net.AdminDealersDto;
import com.pelvalin.app.data.net.AdminDevicesResponse;
import com.pelvalin.app.data.net.AdminUserDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UserDetailsLambda implements Function2 {
   public final AdminUserDetail user;
   public final boolean isActive;
   public final AdminDevicesResponse devices;
   public final AdminViewModel viewModel;
   public final Function0 onDone;
   public final boolean flag;
   public final String title;
   public final Function1 onSelect;
   public final AdminDealersDto dealers;
   public final int page;

   /**
    * page does not reach userSettingsContent as a value. It only carries the caller's changed mask
    * for the restart.
    */
   public UserDetailsLambda(AdminUserDetail user, boolean isActive, AdminDevicesResponse devices, AdminViewModel viewModel, Function0 onDone, boolean flag, String title, Function1 onSelect, AdminDealersDto dealers, int page) {
       this.user = user;
      this.isActive = isActive;
      this.devices = devices;
      this.viewModel = viewModel;
      this.onDone = onDone;
      this.flag = flag;
      this.title = title;
      this.onSelect = onSelect;
      this.dealers = dealers;
      this.page = page;
   }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).getClass();
        // Bit 0 is set before updateChangedFlags, so a page of 0 becomes 1 and a page of 6 becomes
        // 7.
        int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(page | 1);
        AdminUserDetail user = this.user;
        AdminViewModel viewModel = this.viewModel;
        Function1 onSelect = this.onSelect;
        AdminDealersDto dealers = this.dealers;
        // Arguments go out in the order the constructor stored them, with the composer and updated
        // mask added at the end.
        AdminBannerEditor.userSettingsContent(user, isActive, devices, viewModel, onDone, flag, title, onSelect, dealers, composer, updated);
        return Unit.INSTANCE;
    }
}
