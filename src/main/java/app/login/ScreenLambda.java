package app.login;

import app.chat.CallScreen;
import app.chat.MessengerScreens;
import app.family.MomentAuthorUiKt;
import app.nav.AppNavigator;
import app.navigation.LeaderboardScreenKt;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.FamilyChatInfoDto;
import com.pelvalin.app.data.net.FamilyChatMessageDto;
import com.pelvalin.app.data.net.LeaderboardItem;

/**
 * One class serves five composable call sites. variant picks the call, and each shared field holds
 * a different type per variant, which invoke casts back.
 */
public final class ScreenLambda implements f7.e_2 {
    public final int $$changed1;
    public final Object $child;
    public final Object $clickLabel;
    public final Object $color;
    public final f7.a $enabled;
    // Selects which composable call invoke performs
    public final int variant;
    public final int $value;

    public ScreenLambda(int changed1, int value, f7.a enabled, String clickLabel, String child, l0.s_2 color) {
        this.variant = 0;
        this.$$changed1 = changed1;
        this.$clickLabel = clickLabel;
        this.$child = child;
        this.$color = color;
        this.$enabled = enabled;
        this.$value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The field that gets bit 0 set depends on the variant: variant 1 uses $$changed1 and
        // every other variant uses $value. Constructors must store the caller's flags in the
        // matching field.
        switch (this.variant) {
            case 0: {
                Z.m_2 composer = (Z.m_2) composerArg;
                // OR-ing in 1 sets bit 0, so 4 becomes 5 and 5 stays 5.
                int updateChangedFlags = Z.y_2.L(this.$value | 1);
                int changed1 = this.$$changed1;
                String clickLabel = (String) this.$clickLabel;
                String child = (String) this.$child;
                l0.s_2 modifier = (l0.s_2) this.$color;
                f7.a enabled = this.$enabled;
                ChatScreenBase.showInfoRow(changed1, clickLabel, child, modifier, enabled, composer, updateChangedFlags);
                return R6.D_2.a;
            }
            case 1: {
                Z.m_2 composer = (Z.m_2) composerArg;
                int updateChangedFlags = Z.y_2.L(this.$$changed1 | 1);
                String clickLabel = (String) this.$clickLabel;
                f7.a enabled = this.$enabled;
                f7.e_2 content = (f7.e_2) this.$color;
                String child = (String) this.$child;
                int value = this.$value;
                MomentAuthorUiKt.showBanDurationDialog(clickLabel, enabled, content, child, composer, updateChangedFlags, value);
                return R6.D_2.a;
            }
            case 2: {
                Z.m_2 composer = (Z.m_2) composerArg;
                int updateChangedFlags = Z.y_2.L(this.$value | 1);
                LeaderboardScreenKt.LeaderboardRow((LeaderboardItem) this.$child, (String) this.$clickLabel, this.$$changed1, (l0.s_2) this.$color, this.$enabled, composer, updateChangedFlags);
                return R6.D_2.a;
            }
            case 3: {
                Z.m_2 composer = (Z.m_2) composerArg;
                int updateChangedFlags = Z.y_2.L(this.$value | 1);
                // $color must hold a Long here, or the cast throws ClassCastException.
                CallScreen.renderMessageRow((FamilyChatInfoDto) this.$clickLabel, (FamilyChatMessageDto) this.$child, this.$$changed1, (Long) this.$color, this.$enabled, composer, updateChangedFlags);
                return R6.D_2.a;
            }
            // Any variant outside 0 to 3 lands here. It expects AppState in $clickLabel,
            // AppNavigator in $child and an f7.c_2 in $color.
            default: {
                Z.m_2 composer = (Z.m_2) composerArg;
                int updateChangedFlags = Z.y_2.L(this.$value | 1);
                AppState appState = (AppState) this.$clickLabel;
                f7.c_2 callback = (f7.c_2) this.$color;
                f7.a enabled = this.$enabled;
                MessengerScreens.MessengerContent(appState, (AppNavigator) this.$child, this.$$changed1, callback, enabled, composer, updateChangedFlags);
                return R6.D_2.a;
            }
        }
    }

    public ScreenLambda(String clickLabel, f7.a enabled, f7.e_2 content, String child, int changed1, int value) {
        this.variant = 1;
        this.$clickLabel = clickLabel;
        this.$enabled = enabled;
        this.$color = content;
        this.$child = child;
        this.$$changed1 = changed1;
        this.$value = value;
    }

    public ScreenLambda(LeaderboardItem leaderboardItem, String clickLabel, int changed1, l0.s_2 color, f7.a enabled, int value) {
        this.variant = 2;
        this.$child = leaderboardItem;
        this.$clickLabel = clickLabel;
        this.$$changed1 = changed1;
        this.$color = color;
        this.$enabled = enabled;
        this.$value = value;
    }

    /**
     * variant is stored as given, so the argument types must match what that case of invoke casts
     * them to.
     */
    public ScreenLambda(Object clickLabel, Object child, int changed1, Object color, f7.a enabled, int value, int variant) {
        this.variant = variant;
        this.$clickLabel = clickLabel;
        this.$child = child;
        this.$$changed1 = changed1;
        this.$color = color;
        this.$enabled = enabled;
        this.$value = value;
    }
}
