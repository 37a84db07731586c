/*
 * Captures the arguments of one of five composable calls and replays that call when invoked with a
 * Composer. The four constructors set variant and store their arguments in the same shared fields,
 * so what each field holds depends on the variant: a String, a Modifier, a Long, a callback and so
 * on. invoke casts each field back to the type its target expects. A field of the wrong type
 * therefore fails with ClassCastException at invoke time, not at construction.
 */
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

public final class ScreenLambda implements kotlin.jvm.functions.Function2 {
    /**
     * In variant 1 this is the changed mask. In every other variant it is passed as a plain int
     * argument, and $value supplies the mask.
     */
    public final int $$changed1;
    public final Object $child;
    public final Object $clickLabel;
    public final Object $color;
    public final kotlin.jvm.functions.Function0 $enabled;
    // Selects which composable call invoke performs
    public final int variant;
    public final int $value;

    /**
     * Variant 0 constructor: the Modifier parameter is stored in $color and read back as the
     * modifier for showInfoRow.
     */
    public ScreenLambda(int changed1, int value, kotlin.jvm.functions.Function0 enabled, String clickLabel, String child, androidx.compose.ui.Modifier color) {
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
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Here $value, not $$changed1, is the mask. With a value of 2 the call gets
                // updateChangedFlags(3), and changed1 goes to showInfoRow as its first argument.
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$value | 1);
                int changed1 = this.$$changed1;
                String clickLabel = (String) this.$clickLabel;
                String child = (String) this.$child;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.$color;
                kotlin.jvm.functions.Function0 enabled = this.$enabled;
                ChatScreenBase.showInfoRow(changed1, clickLabel, child, modifier, enabled, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Variant 1 swaps the roles: $$changed1 becomes the mask, and $value is passed
                // after it as the final int.
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
                String clickLabel = (String) this.$clickLabel;
                kotlin.jvm.functions.Function0 enabled = this.$enabled;
                kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) this.$color;
                String child = (String) this.$child;
                int value = this.$value;
                MomentAuthorUiKt.showBanDurationDialog(clickLabel, enabled, content, child, composer, updateChangedFlags, value);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$value | 1);
                LeaderboardScreenKt.LeaderboardRow((LeaderboardItem) this.$child, (String) this.$clickLabel, this.$$changed1, (androidx.compose.ui.Modifier) this.$color, this.$enabled, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$value | 1);
                // $color is cast to a boxed Long, so a null stored there reaches renderMessageRow
                // as null rather than failing the cast.
                CallScreen.renderMessageRow((FamilyChatInfoDto) this.$clickLabel, (FamilyChatMessageDto) this.$child, this.$$changed1, (Long) this.$color, this.$enabled, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Any variant outside 0 to 3 lands here. It expects AppState in $clickLabel,
            // AppNavigator in $child and an kotlin.jvm.functions.Function1 in $color.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$value | 1);
                AppState appState = (AppState) this.$clickLabel;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.$color;
                kotlin.jvm.functions.Function0 enabled = this.$enabled;
                MessengerScreens.MessengerContent(appState, (AppNavigator) this.$child, this.$$changed1, callback, enabled, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Variant 1 constructor: the Function2 content is stored in $color and cast back to Function2
     * in invoke.
     */
    public ScreenLambda(String clickLabel, kotlin.jvm.functions.Function0 enabled, kotlin.jvm.functions.Function2 content, String child, int changed1, int value) {
        this.variant = 1;
        this.$clickLabel = clickLabel;
        this.$enabled = enabled;
        this.$color = content;
        this.$child = child;
        this.$$changed1 = changed1;
        this.$value = value;
    }

    /**
     * Variant 2 constructor: the leaderboard item goes in $child, where LeaderboardRow expects a
     * LeaderboardItem.
     */
    public ScreenLambda(LeaderboardItem leaderboardItem, String clickLabel, int changed1, androidx.compose.ui.Modifier color, kotlin.jvm.functions.Function0 enabled, int value) {
        this.variant = 2;
        this.$child = leaderboardItem;
        this.$clickLabel = clickLabel;
        this.$$changed1 = changed1;
        this.$color = color;
        this.$enabled = enabled;
        this.$value = value;
    }

    /**
     * This is the only constructor that takes variant as an argument, so it is the only way to
     * build variant 3 or reach the default branch. The caller must match the Object arguments to
     * the types that branch casts them to.
     */
    public ScreenLambda(Object clickLabel, Object child, int changed1, Object color, kotlin.jvm.functions.Function0 enabled, int value, int variant) {
        this.variant = variant;
        this.$clickLabel = clickLabel;
        this.$child = child;
        this.$$changed1 = changed1;
        this.$color = color;
        this.$enabled = enabled;
        this.$value = value;
    }
}
