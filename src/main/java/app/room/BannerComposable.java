package app.room;

import V.R1_2;

import androidx.compose.runtime.State;

import app.actions.RoomListRowBinder;

import app.room3.RoomViewModel;

/**
 * Renders the row button. The button is enabled only when adInfo exists, query is null and toggle
 * is false.
 */
public final class BannerComposable implements kotlin.jvm.functions.Function2 {
    public final RoomViewModel api;
    public final androidx.compose.runtime.MutableState state;
    public final RedPacketUtils adInfo;
    public final androidx.compose.runtime.MutableState toggle;
    public final androidx.compose.runtime.MutableState query;
    public final q7.w_2 scope;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.runtime.MutableState flag;

    public BannerComposable(RedPacketUtils redPacketUtils, q7.w_2 coroutineScope, RoomViewModel lDAExtractor, androidx.compose.runtime.MutableState mutableState, kotlin.jvm.functions.Function0 function0, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4) {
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
        Z.r_2 skippingComposer;
        // When the low two bits are 2 and D() is true, the whole body is bypassed.
        if ((((Number)object2).intValue() & 3) == 2 && (skippingComposer = (Z.r_2)composer).D()) {
            skippingComposer.V();
        } else {
            c1_2 toggle = this.toggle;
            c1_2 query = this.query;
            RedPacketUtils adInfo = this.adInfo;
            boolean bl = adInfo != null && (String)query.getValue() == null && !(Boolean)toggle.getValue();
            Z.r_2 composerImpl = (Z.r_2)composer;
            composerImpl.b0(-163362537);
            // The key checks are joined with | rather than ||, so every check runs on each pass.
            boolean scopeChanged = composerImpl.h(this.scope);
            RoomViewModel api = this.api;
            boolean apiChanged = scopeChanged | composerImpl.h(api);
            androidx.compose.runtime.MutableState state = this.state;
            boolean changed = apiChanged | composerImpl.f(state) | composerImpl.f(this.onClick);
            Object remembered = composerImpl.P();
            // The action is rebuilt only when scope, api, state or onClick changes, or when the
            // slot still holds Z.l_2.a. Changes to toggle, query or flag do not rebuild it.
            if (changed || remembered == Z.l_2.a) {
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                q7.w_2 scope = this.scope;
                androidx.compose.runtime.MutableState toggleState = this.toggle;
                androidx.compose.runtime.MutableState queryState = this.query;
                androidx.compose.runtime.MutableState flag = this.flag;
                remembered = new RoomListRowBinder(scope, toggleState, api, onClick, state, queryState, flag, 1);
                composerImpl.m0(remembered);
            }
            kotlin.jvm.functions.Function0 rowAction = (kotlin.jvm.functions.Function0)remembered;
            // Closes the group opened by b0 above. The two calls must stay paired.
            composerImpl.p(false);
            R1_2.i(rowAction, null, bl, null, null, null, null, null, null,
                    h0.i_2.d(-2000473080, new BannerButtonContent(adInfo, toggle, query, 0), composerImpl),
                    composerImpl, 805306368, 506);
        }
        return kotlin.Unit.INSTANCE;
    }
}
