/*
 * Draws a Material3 TextButton from inside a composition. It decides whether the button is enabled
 * from the ad info, the query text and the toggle. It remembers a RoomListRowBinder click action
 * across recompositions, and passes a remembered BannerButtonContent lambda as the button's
 * content. The Composer and the changed-flags int arrive as the two invoke arguments. All eight
 * collaborators are fixed at construction, and only four of them (scope, api, state, onClick) act
 * as keys for the remembered action.
 */
package app.room;

import androidx.compose.runtime.State;

import app.actions.RoomListRowBinder;

import app.room3.RoomViewModel;

public final class BannerComposable implements kotlin.jvm.functions.Function2 {
    public final RoomViewModel api;
    public final androidx.compose.runtime.MutableState state;
    /**
     * May be null: a null value keeps the button disabled, and the same reference is captured by
     * the content lambda.
     */
    public final RedPacketUtils adInfo;
    public final androidx.compose.runtime.MutableState toggle;
    public final androidx.compose.runtime.MutableState query;
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Handed to the remembered RoomListRowBinder; because it is a remember key, a different
     * Function0 instance causes a new action to be built.
     */
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * Passed only into RoomListRowBinder and not a remember key, so swapping this state object
     * alone keeps the previously built action.
     */
    public final androidx.compose.runtime.MutableState flag;

    public BannerComposable(RedPacketUtils redPacketUtils, kotlinx.coroutines.CoroutineScope coroutineScope, RoomViewModel lDAExtractor, androidx.compose.runtime.MutableState mutableState, kotlin.jvm.functions.Function0 function0, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4) {
        this.adInfo = redPacketUtils;
        this.scope = coroutineScope;
        this.api = lDAExtractor;
        this.state = mutableState;
        this.onClick = function0;
        this.query = mutableState2;
        this.toggle = mutableState3;
        this.flag = mutableState4;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
        // When the low two bits are 2 and getSkipping() is true, the whole body is bypassed.
        if ((((Number)object2).intValue() & 3) == 2 && composer.getSkipping()) {
            // Leaves the previously composed button in place without reading any of the fields.
            composer.skipToGroupEnd();
        } else {
            androidx.compose.runtime.MutableState toggle = this.toggle;
            androidx.compose.runtime.MutableState query = this.query;
            RedPacketUtils adInfo = this.adInfo;
            // Enabled only when adInfo is non-null, the query holds null and the toggle is false.
            // For example, with non-null adInfo, a null query and a false toggle the result is
            // true, while any non-null query value gives false. The && chain stops early, so the
            // Boolean unboxing of toggle runs only after the first two checks pass, and a null
            // there would throw NullPointerException.
            boolean bl = adInfo != null && (String)query.getValue() == null && !(Boolean)toggle.getValue();
            androidx.compose.runtime.Composer composerImpl = composer;
            composerImpl.startReplaceGroup(-163362537);
            boolean scopeChanged = composerImpl.changedInstance(this.scope);
            RoomViewModel api = this.api;
            boolean apiChanged = scopeChanged | composerImpl.changedInstance(api);
            androidx.compose.runtime.MutableState state = this.state;
            // Bitwise | instead of || makes every changed and changedInstance call run on each
            // pass, so each one records its current value in the composer.
            boolean changed = apiChanged | composerImpl.changed(state) | composerImpl.changed(this.onClick);
            Object remembered = composerImpl.rememberedValue();
            // The action is rebuilt only when scope, api, state or onClick changes, or when the
            // slot still holds Composer.Empty. Changes to toggle, query or flag do not rebuild it.
            if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                kotlinx.coroutines.CoroutineScope scope = this.scope;
                androidx.compose.runtime.MutableState toggleState = this.toggle;
                androidx.compose.runtime.MutableState queryState = this.query;
                androidx.compose.runtime.MutableState flag = this.flag;
                // The binder receives the MutableState objects themselves, not snapshots of their
                // values, along with scope, api and onClick. The result is stored with
                // updateRememberedValue so later passes reuse it.
                remembered = new RoomListRowBinder(scope, toggleState, api, onClick, state, queryState, flag, 1);
                composerImpl.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 rowAction = (kotlin.jvm.functions.Function0)remembered;
            // Closes the group opened by startReplaceGroup above. The two calls must stay paired.
            composerImpl.endReplaceGroup();
            // The computed enabled flag goes in TextButton's third position. The content is a
            // composable lambda remembered under its own key that captures adInfo, toggle and
            // query.
            androidx.compose.material3.ButtonKt.TextButton(rowAction, null, bl, null, null, null, null, null, null,
                    (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2000473080, true, new BannerButtonContent(adInfo, toggle, query, 0), composerImpl, 54),
                    composerImpl, 805306368, 506);
        }
        return kotlin.Unit.INSTANCE;
    }
}
