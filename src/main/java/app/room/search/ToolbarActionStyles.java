/*
 * Four shared composable wrappers, each pairing a fixed integer key with the flag false and a
 * block. The first two wrap the back and clear ToolbarActionLambda instances; the last two wrap
 * SectionTitleItem.rooms and SectionTitleItem.users.
 */
package app.room.search;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ToolbarActionStyles {
    public static final ComposableLambdaImpl backStyle = new ComposableLambdaImpl(-2128295522, false, ToolbarActionLambda.back);
    public static final ComposableLambdaImpl clearStyle = new ComposableLambdaImpl(-1795076131, false, ToolbarActionLambda.clear);
    public static final ComposableLambdaImpl backOutlinedStyle = new ComposableLambdaImpl(-981816308, false, SectionTitleItem.rooms);
    public static final ComposableLambdaImpl clearOutlinedStyle = new ComposableLambdaImpl(2046434727, false, SectionTitleItem.users);
}
