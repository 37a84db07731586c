package app.social;

import app.moments.ui.MomentScreenKt;
import app.nav.AppNavigator;
import app.okey.OkeyTableScreen;
import app.okey.OkeyTableViewModel;
import app.okey.OkeyUiState;
import app.room3.EmojiReactions;
import app.ui.user.AboutScreens;
import com.pelvalin.app.data.net.OkeyTableView;
import com.pelvalin.app.data.net.PublicUserDto;

/**
 * Four composables share one class. The field names do not match their contents: onSuccess is a
 * plain boolean, and user holds a callback or an l0.s_2 depending on kind.
 */
public final class SeatActionTask implements f7.e_2 {

    // selects which composable invoke() renders
    public final int __kind;
    public final Object first;
    public final Object payload;
    public final Object user;
    public final Object context;
    public final boolean flag;

    /**
     * Kind 1: the arguments reach PlatformHandleRow in constructor order.
     */
    public SeatActionTask(String first,
                          String payload,
                          f7.a user,
                          l0.s_2 context,
                          boolean flag,
                          boolean onSuccess,
                          int flags) {
        this.__kind = 1;
        this.first = first;
        this.payload = payload;
        this.user = user;
        this.context = context;
        this.flag = flag;
        this.onSuccess = onSuccess;
        this.flags = flags;
    }

    /**
     * Kind 3: user holds the l0.s_2 value and context the table view. No case names this kind, so
     * it runs through default.
     */
    public SeatActionTask(OkeyTableViewModel first,
                          OkeyUiState payload,
                          OkeyTableView context,
                          boolean flag,
                          boolean onSuccess,
                          l0.s_2 user,
                          int flags) {
        this.__kind = 3;
        this.first = first;
        this.payload = payload;
        this.context = context;
        this.flag = flag;
        this.onSuccess = onSuccess;
        this.user = user;
        this.flags = flags;
    }

    /**
     * Kind 0: user holds the onStart callback and context the UserViewModel. invoke() passes the
     * view model before onStart, which reverses their field order.
     */
    public SeatActionTask(boolean flag,
                          PublicUserDto first,
                          boolean onSuccess,
                          AppNavigator payload,
                          UserViewModel context,
                          f7.a user,
                          int flags) {
        this.__kind = 0;
        this.flag = flag;
        this.first = first;
        this.onSuccess = onSuccess;
        this.payload = payload;
        this.context = context;
        this.user = user;
        this.flags = flags;
    }

    /**
     * Kind 2: first, payload and context are callbacks, and all go to VoiceSettingsDialog.
     */
    public SeatActionTask(boolean flag,
                          f7.c_2 first,
                          f7.c_2 payload,
                          f7.a user,
                          boolean onSuccess,
                          f7.c_2 context,
                          int flags) {
        this.__kind = 2;
        this.flag = flag;
        this.first = first;
        this.payload = payload;
        this.user = user;
        this.onSuccess = onSuccess;
        this.context = context;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer,
                               Object changed) {
        switch (this.__kind) {
            case 0: {
                Z.m_2 c = (Z.m_2) composer;

                // The lowest bit of flags is set, so 6 becomes 7.
                int i = Z.y_2.L(this.flags | 1);
                boolean canFollow = this.flag;
                PublicUserDto user = (PublicUserDto) this.first;
                boolean showFollow = this.onSuccess;
                AppNavigator navigator = (AppNavigator) this.payload;
                f7.a onStart = (f7.a) this.user;
                UserViewModel userViewModel = (UserViewModel) this.context;
                AboutScreens.UserActionSheet(canFollow, user, showFollow, navigator, userViewModel, onStart, c, i);

                return R6.D_2.a;
            }
            case 1: {
                Z.m_2 c = (Z.m_2) composer;

                int i3 = Z.y_2.L(this.flags | 1);
                MomentScreenKt.PlatformHandleRow((String) this.first, (String) this.payload, (f7.a) this.user, (l0.s_2) this.context, this.flag, this.onSuccess, c, i3);

                return R6.D_2.a;
            }
            case 2: {
                Z.m_2 c = (Z.m_2) composer;

                int i3 = Z.y_2.L(this.flags | 1);
                EmojiReactions.VoiceSettingsDialog(this.flag, (f7.c_2) this.first, (f7.c_2) this.payload, (f7.a) this.user, this.onSuccess, (f7.c_2) this.context, c, i3);

                return R6.D_2.a;
            }
            default: {
                Z.m_2 c = (Z.m_2) composer;

                int i3 = Z.y_2.L(this.flags | 1);
                OkeyTableScreen.renderStatusBar((OkeyTableViewModel) this.first, (OkeyUiState) this.payload, (OkeyTableView) this.context, this.flag, this.onSuccess, (l0.s_2) this.user, c, i3);

                return R6.D_2.a;
            }
        }
    }

    public final boolean onSuccess;
    public final int flags;
}
