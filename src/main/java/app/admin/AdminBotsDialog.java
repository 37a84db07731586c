package app.admin;

import app.earn.PaylasimHesaplari;
import app.family.MomentAuthorUiKt;
import app.family.MomentFeedViewModel;
import com.pelvalin.app.data.net.AdminBotConfig;
import com.pelvalin.app.data.net.AdminBotsView;

/**
 * Both constructors fill the same fields with different types. Kind 0 stores AdminBotsView,
 * AdminBotConfig and kotlin.jvm.functions.Function1 in $topContent, $view and $onMessage$delegate. Kind 1 stores f7.i_2,
 * I7.A_2 and app.earn.F_2. The casts in invoke depend on which constructor set kind.
 * Kind 1 restarts the moment post dialog (MomentAuthorUiKt.showPostDialog, the one composable of its seven
 * parameters' shape): f7.i_2 is its Function6 onPost, I7.A_2 the moments view model (MomentFeedViewModel, a product
 * class R8 moved into okhttp's package) and app.earn.F_2 the sharing accounts (PaylasimHesaplari).
 */
public final class AdminBotsDialog implements kotlin.jvm.functions.Function2 {
    // 0 = bot settings content, 1 = panel content
    public final int kind;
    public final Object $topContent;
    public final Object $view;
    public final boolean $enabled;
    public final boolean $editor$delegate;
    public final Object $onMessage$delegate;
    public final kotlin.jvm.functions.Function0 $onAdd;
    public final kotlin.jvm.functions.Function0 $onDismissRequest;
    public final int $$changed;

    public AdminBotsDialog(AdminBotsView botsView, AdminBotConfig config, boolean enabled, boolean editing, kotlin.jvm.functions.Function1 onMessage, kotlin.jvm.functions.Function0 onAdd, kotlin.jvm.functions.Function0 onDismissRequest, int changed) {
        kind = 0;
        this.$topContent = botsView;
        this.$view = config;
        this.$enabled = enabled;
        this.$editor$delegate = editing;
        this.$onMessage$delegate = onMessage;
        this.$onAdd = onAdd;
        this.$onDismissRequest = onDismissRequest;
        this.$$changed = changed;
    }

    /**
     * The parameter order differs from the kind 0 constructor: enabled and onAdd come first here.
     */
    public AdminBotsDialog(boolean enabled, kotlin.jvm.functions.Function0 onAdd, kotlin.jvm.functions.Function6 topContent, boolean editing, MomentFeedViewModel view, PaylasimHesaplari onMessage, kotlin.jvm.functions.Function0 onDismissRequest, int changed) {
        kind = 1;
        this.$enabled = enabled;
        this.$onAdd = onAdd;
        this.$topContent = topContent;
        this.$editor$delegate = editing;
        this.$view = view;
        this.$onMessage$delegate = onMessage;
        this.$onDismissRequest = onDismissRequest;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object forceArg) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) forceArg).intValue();
                    // Bit 0 is always set before Z.y_2.L sees the stored flags, so a stored 4
                    // arrives as 5 and a stored 5 stays 5.
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    AdminBotsComposables.BotSettingsContent((AdminBotsView) $topContent, (AdminBotConfig) $view, $enabled, $editor$delegate, (kotlin.jvm.functions.Function1) this.$onMessage$delegate, this.$onAdd, this.$onDismissRequest, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) forceArg).getClass();
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    PaylasimHesaplari onMessage = (PaylasimHesaplari) this.$onMessage$delegate;
                    kotlin.jvm.functions.Function0 onDismissRequest = this.$onDismissRequest;
                    MomentAuthorUiKt.showPostDialog($enabled, this.$onAdd, (kotlin.jvm.functions.Function6) $topContent, $editor$delegate, (MomentFeedViewModel) $view, onMessage, onDismissRequest, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
