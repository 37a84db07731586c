package app.ui.rows;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.admin.AboutCompanyFormKt;

import app.admin.AdminBotsComposables;

import app.admin.AdminModerationTabsKt;

import app.admin.AdminPanelBSettingsKt;

import app.admin.AdminRefundScreensKt;

import app.admin.AnalizScreenKt;

import app.admin.VitrinScreens;

import app.frame.store.FrameStoreUtils;

import app.login.UiHelpers;

import app.notifications.AppUtilsKt;

import app.sheets.ComposeSheets;

import app.ui.screen.AccountScreens;

import app.ui.settings.BaseTextLayout;

import app.ui.user.AboutScreens;

import messenger.ChatScreensKt;

import com.pelvalin.app.AppState;

/**
 * One class serves many screens. $r8$classId picks which function receives the AppState, the
 * composer and the adjusted changed mask. Only kind 25's construction survives (appRoot's restart);
 * the admin hub (app.admin.AdminScreen), the dashboard's cash sheet, the settings route and the
 * system chat draw the others through it. The names R8 hid are told by the classes they shared:
 * the frame store's (FrameStoreUtils: its list), S6.o's frame and effect pickers (the VIP rewards),
 * the DM review's (AboutScreens), the settings' and the app config's (ProtoInputDecoder), the
 * support replies' keyboard (KeyEventUtil), the message history's (HistoryItemRow).
 */
public final class DispatchInvoker implements Function2 {
    public final int $$changed;
    public final AppState $appState;
    public final int $r8$classId;

    /**
     * Argument order is appState, changed, classId. The id comes last and is easy to swap with the
     * mask.
     */
    public DispatchInvoker(AppState appState, int i, int i2) {
        this.$r8$classId = i2;
        this.$appState = appState;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer. The second must be a non-null Integer or unboxing
        // fails. Its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Every branch ORs 1 into $$changed before passing it on. A mask of 4 arrives as 5.
        switch (this.$r8$classId) {
            // Ids 0 and 1 both render ComposeSheets.renderSheet. Ids 2 and 3 both render
            // CokmeReport. Either id of each pair gives the same screen.
            case 0:
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ComposeSheets.renderSheet(this.$appState, composer, changed);
                break;
            case 1:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ComposeSheets.renderSheet(this.$appState, composer, changed2);
                break;
            case 2:
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AnalizScreenKt.CokmeReport(this.$appState, composer, changed3);
                break;
            case 3:
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AnalizScreenKt.CokmeReport(this.$appState, composer, changed4);
                break;
            // Ids 6 to 10 and 20 were R8's p0_2 members a, b, h, i, j, l, the class that also
            // held the okey race's launchOkeySettingsLoad: the admin settings screens, taken in the
            // order of their names (20, once taken for the pins, which are id 12's, is the support
            // line's settings). The mapping is positional, so renumbering a case changes which
            // screen appears.
            case 4:
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AdminBotsComposables.AdminBotsScreen(this.$appState, composer, changed5);
                break;
            case 5:
                int changed6 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AdminPanelBSettingsKt.GuestLoginSettingsScreen(this.$appState, composer, changed6);
                break;
            case 6:
                int changed7 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AdminPanelBSettingsKt.OkeyRaceSection(this.$appState, composer, changed7);
                break;
            case 7:
                int changed8 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AdminPanelBSettingsKt.IdleSeatsScreen(this.$appState, composer, changed8);
                break;
            case 8:
                int changed9 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AdminPanelBSettingsKt.SoundSettingsScreen(this.$appState, composer, changed9);
                break;
            case 9:
                int changed10 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AdminPanelBSettingsKt.EarningSettingsScreen(this.$appState, composer, changed10);
                break;
            case 10:
                int changed11 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AdminPanelBSettingsKt.JetonSettingsScreen(this.$appState, composer, changed11);
                break;
            case 11:
                int changed12 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AboutCompanyFormKt.AboutCompanyCard(this.$appState, composer, changed12);
                break;
            case 12:
                int changed13 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AdminRefundScreensKt.LiveRoomOrderSection(this.$appState, composer, changed13);
                break;
            case 13:
                int changed14 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AdminPanelBSettingsKt.NokaProductsScreen(this.$appState, composer, changed14);
                break;
            case 14:
                int changed15 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AdminModerationTabsKt.SupportInboxTab(this.$appState, composer, changed15);
                break;
            case 15:
                int changed16 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AdminPanelBSettingsKt.TarzLandSettingsScreen(this.$appState, composer, changed16);
                break;
            case 16:
                int changed17 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ChatScreensKt.SystemChat(this.$appState, composer, changed17);
                break;
            case 17:
                int changed18 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FrameStoreUtils.StoreScreen(this.$appState, composer, changed18);
                break;
            case 18:
                int changed19 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AdminPanelBSettingsKt.VipPerksSection(this.$appState, composer, changed19);
                break;
            case 19:
                int changed20 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AccountScreens.SettingsSections(this.$appState, composer, changed20);
                break;
            case 20:
                int changed21 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AdminPanelBSettingsKt.SupportSettingsScreen(this.$appState, composer, changed21);
                break;
            case 21:
                int changed22 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                VitrinScreens.VitrinScreen(this.$appState, composer, changed22);
                break;
            case 22:
                int changed23 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                VitrinScreens.LiveLayoutScreen(this.$appState, composer, changed23);
                break;
            case 23:
                int changed24 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AboutScreens.PrivateMessageReviewSection(this.$appState, composer, changed24);
                break;
            case 24:
                int changed25 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                BaseTextLayout.LikeSettingsSection(this.$appState, composer, changed25);
                break;
            case 25:
                int changed26 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                UiHelpers.renderRoomOverlay(this.$appState, composer, changed26);
                break;
            // Any id outside 0 to 25, negatives included, shows the update notice.
            default:
                int changed27 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AppUtilsKt.UpdateBanner(this.$appState, composer, changed27);
                break;
        }
        // Always returns Unit, whichever branch ran.
        return Unit.INSTANCE;
    }
}
