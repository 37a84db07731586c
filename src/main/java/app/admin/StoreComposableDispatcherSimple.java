/*
 * Restart lambda for AdminBannerEditor composables that take only the admin state and the view
 * model. When Compose recomposes the scope, invoke calls the target chosen by kind with the
 * captured arguments and the saved changed flags. Several kinds share a target: 0 to 2
 * SubmitAction, 5 and 6 AdminContent, 7 and 8 SalaryPolicyScreen, 9 and 10 DealerListSection, 13
 * and 14 withdrawalsScreen, 15 and 16 onlineUsersPanel. Any kind above 17 or below 0 reaches
 * ModeratorLog.
 */
package app.admin;

public final class StoreComposableDispatcherSimple implements kotlin.jvm.functions.Function2 {
    /**
     * kind selects the branch in invoke. It is fixed at construction, so one instance always
     * restarts the same composable.
     */
    public final int kind;
    public final AdminState $state;
    public final AdminViewModel $viewModel;
    /**
     * These are the changed flags from the original call, reused on each restart in place of the
     * runtime's value.
     */
    public final int $changed;

    public StoreComposableDispatcherSimple(AdminState adminState, AdminViewModel adminViewModel, int changed, int kind) {
        this.kind = kind;
        this.$state = adminState;
        this.$viewModel = adminViewModel;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The runtime's changed argument is unboxed but not used; the captured $changed takes its
        // place in every branch.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                {
                    // Or-ing 1 forces the target to run rather than skip, and updateChangedFlags
                    // then prepares the saved flags for a call made from outside the original
                    // caller. Every branch computes its flags with these same steps.
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    // SubmitAction is reached from kinds 0, 1 and 2, whose three bodies are
                    // identical.
                    AdminBannerEditor.SubmitAction(this.$state, this.$viewModel, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    AdminBannerEditor.SubmitAction(this.$state, this.$viewModel, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    AdminBannerEditor.SubmitAction(this.$state, this.$viewModel, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    // Kind 3 is the only route to AdminOverview.
                    AdminBannerEditor.AdminOverview(this.$state, this.$viewModel, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    // Kind 4 is the only route to AdminLevelsContent.
                    AdminBannerEditor.AdminLevelsContent(this.$state, this.$viewModel, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    // Kinds 5 and 6 both lead to AdminContent.
                    AdminBannerEditor.AdminContent(this.$state, this.$viewModel, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 6:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    AdminBannerEditor.AdminContent(this.$state, this.$viewModel, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 7:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    // Kinds 7 and 8 both restart SalaryPolicyScreen.
                    AdminBannerEditor.SalaryPolicyScreen(this.$state, this.$viewModel, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 8:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    AdminBannerEditor.SalaryPolicyScreen(this.$state, this.$viewModel, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 9:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    // Kinds 9 and 10 both restart DealerListSection.
                    AdminBannerEditor.DealerListSection(this.$state, this.$viewModel, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 10:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    AdminBannerEditor.DealerListSection(this.$state, this.$viewModel, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 11:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    // Kind 11 alone reaches AnnouncementForm.
                    AdminBannerEditor.AnnouncementForm(this.$state, this.$viewModel, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 12:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    // Kind 12 alone reaches AnnouncementSettings.
                    AdminBannerEditor.AnnouncementSettings(this.$state, this.$viewModel, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 13:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    // Kinds 13 and 14 both restart withdrawalsScreen.
                    AdminBannerEditor.withdrawalsScreen(this.$state, this.$viewModel, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 14:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    AdminBannerEditor.withdrawalsScreen(this.$state, this.$viewModel, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 15:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    // Kinds 15 and 16 both restart onlineUsersPanel.
                    AdminBannerEditor.onlineUsersPanel(this.$state, this.$viewModel, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 16:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    AdminBannerEditor.onlineUsersPanel(this.$state, this.$viewModel, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 17:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    // Kind 17 is the only route to moderatorsScreen.
                    AdminBannerEditor.moderatorsScreen(this.$state, this.$viewModel, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    // Every kind not matched above, including negatives and values over 17,
                    // restarts ModeratorLog, so an unknown kind shows this screen rather than
                    // failing.
                    AdminBannerEditor.ModeratorLog(this.$state, this.$viewModel, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
