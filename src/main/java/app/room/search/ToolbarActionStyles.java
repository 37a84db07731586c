package app.room.search;

import h0.d_2;

/**
 * The outlined styles take their lambdas from SectionTitleItem, not from ToolbarActionLambda.
 */
public abstract class ToolbarActionStyles {
    public static final d_2 backStyle = new d_2(-2128295522, ToolbarActionLambda.back, false);
    public static final d_2 clearStyle = new d_2(-1795076131, ToolbarActionLambda.clear, false);
    public static final d_2 backOutlinedStyle = new d_2(-981816308, SectionTitleItem.rooms, false);
    public static final d_2 clearOutlinedStyle = new d_2(2046434727, SectionTitleItem.users, false);
}
