package app.cylara.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Ses odası ekranında kullanılan Compose bileşenleri için singleton lambda içerikleri.
 */
public abstract class RoomComposables {

    /**
     * Each lambda is created once at class load and wraps a stateless singleton, so every
     * composition receives the same instance.
     */
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-1341995977, false, AraButtonContent.INSTANCE);
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(-1545605840, false, app.admin.ScreenComposables.slot(FollowListContent.INSTANCE.getFollowListItems()));
    public static final ComposableLambdaImpl lambda3 = new ComposableLambdaImpl(1618767717, false, app.admin.ScreenComposables.slot(FollowListContent.INSTANCE.getSpacerItem()));
    public static final ComposableLambdaImpl lambda4 = new ComposableLambdaImpl(1279884366, false, app.admin.ScreenComposables.slot(FollowListContent.INSTANCE.getLargeSpacerItem()));
    public static final ComposableLambdaImpl lambda5 = new ComposableLambdaImpl(1341892343, false, app.admin.ScreenComposables.slot(FollowListContent.INSTANCE.getFollowedEmptyItem()));
    public static final ComposableLambdaImpl lambda6 = new ComposableLambdaImpl(-1369929711, false, app.admin.ScreenComposables.slot(FollowListContent.INSTANCE.getNoFollowingItem()));
    /**
     * The home list's loading item (app.admin.RoomListItems while the rooms load): the composable lambda itself, which
     * a second ComposableLambdaImpl around it could not call.
     */
    public static final kotlin.jvm.functions.Function3 loadingContent = FollowListContent.INSTANCE.getLoadingItem();
}
