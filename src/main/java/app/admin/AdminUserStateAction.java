/*
 * A no-argument callback that stores an admin user into a Compose MutableState when it is invoked.
 * The `$r8$classId` given at construction picks the form: 0 stores the AdminUser itself, and any
 * other value stores a SelectedOwner built from it.
 */
package app.admin;

import androidx.compose.runtime.MutableState;
import com.pelvalin.app.data.net.AdminUser;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.Json;

public final class AdminUserStateAction implements Function0 {
    public final MutableState $state;
    public final AdminUser adminUser;
    public final int $r8$classId;

    public AdminUserStateAction(AdminUser adminUser, MutableState mutableState, int classId) {
        this.$r8$classId = classId;
        this.adminUser = adminUser;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AdminUser adminUser = this.adminUser;
        MutableState mutableState = this.$state;
        switch ($r8$classId) {
            case 0: {
                List dashboardItems = AdminBannerEditor.dashboardItems;
                mutableState.setValue(adminUser);
                return unit;
            }
            default: {
                // Any class id other than 0 lands here, for example 1 or 7. The id, display name
                // and public uid are passed to SelectedOwner in that order.
                SelectedOwner selectedOwner = new SelectedOwner(adminUser.getId(), adminUser.getDisplayName(), adminUser.getPublicUid());
                Json json = AdminScreens.json;
                mutableState.setValue(selectedOwner);
                return unit;
            }
        }
    }
}
