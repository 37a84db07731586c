package app.cylara.ui;

import app.compose.ComposableLambda;

/**
 * Ses odası ekranında kullanılan Compose bileşenleri için singleton lambda içerikleri.
 */
public abstract class RoomComposables {

    /**
     * Each lambda is created once at class load and wraps a stateless singleton, so every
     * composition receives the same instance.
     */
    public static final ComposableLambda lambda1 = new ComposableLambda(-1341995977, AraButtonContent.INSTANCE, false);
    public static final ComposableLambda lambda2 = new ComposableLambda(-1545605840, FollowListContent.FollowListItems, false);
    public static final ComposableLambda lambda3 = new ComposableLambda(1618767717, FollowListContent.SpacerItem, false);
    public static final ComposableLambda lambda4 = new ComposableLambda(1279884366, FollowListContent.LargeSpacerItem, false);
    public static final ComposableLambda lambda5 = new ComposableLambda(1341892343, FollowListContent.FollowedEmptyItem, false);
    public static final ComposableLambda lambda6 = new ComposableLambda(-1369929711, FollowListContent.NoFollowingItem, false);
}
