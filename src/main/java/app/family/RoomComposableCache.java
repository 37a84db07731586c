package app.family;

import h0.d_2;

// Cache of stable lambdas
public abstract class RoomComposableCache {

    /**
     * These are built once at class load and shared. Every entry passes its number and lambda
     * unchanged, with false last.
     */
    public static final d_2 roomLambda1 = new d_2(24450271, GameComposableLambdas.noRoundPointsText, false);

    public static final d_2 roomLambda2 = new d_2(-1023887285, GameComposableLambdas.loadingText, false);

    public static final d_2 roomLambda3 = new d_2(1554885748, GameComposableLambdas.removedListText, false);

    public static final d_2 roomLambda4 = new d_2(-1504469051, GameComposableLambdas.removeButton, false);

    public static final d_2 roomLambda5 = new d_2(19293571, GameComposableLambdas.cancelTextButton, false);

    public static final d_2 roomLambda6 = new d_2(323832624, GameComposableLambdas.loadingItem, false);

    public static final d_2 roomLambda7 = new d_2(2136652953, GameComposableLambdas.noLevelRoomText, false);
}
