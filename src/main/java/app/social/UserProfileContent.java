/*
 * Wraps a call to AboutScreens.UserActionButtons as a Function2 of composer and changed mask. The
 * profile user, its blocked flag, the view model and the navigator are captured at construction.
 * Both kinds make the same call with the same arguments.
 */
package app.social;

import com.pelvalin.app.data.net.PublicUserDto;

import app.nav.AppNavigator;
import app.ui.user.AboutScreens;

public final class UserProfileContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final PublicUserDto user;
    public final boolean blocked;
    public final UserViewModel viewModel;
    public final AppNavigator callbacks;
    public final int flags;

    /**
     * The int i is stored as flags and later becomes the changed mask. kind comes last.
     */
    public UserProfileContent(PublicUserDto publicUserDto, boolean z, UserViewModel userViewModel, AppNavigator appNavigator, int i, int kind) {
        this.kind = kind;
        this.user = publicUserDto;
        this.blocked = z;
        this.viewModel = userViewModel;
        this.callbacks = appNavigator;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).intValue();
                    // Bit 0 is set before updateChangedFlags, so flags 2 becomes 3.
                    AboutScreens.UserActionButtons(user, blocked, viewModel, callbacks, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    return kotlin.Unit.INSTANCE;
                }
            // Reached for every kind except 0, and does exactly what case 0 does.
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).intValue();
                    AboutScreens.UserActionButtons(user, blocked, viewModel, callbacks, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
