package app.feature;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

import V.R1_2;


import android.view.View;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.admin.DialogButtonContent;
import app.admin.LabeledTextButton;
import app.cylara.ui.FollowingClickAction;
import app.image.painter.DispatchTask;
import app.room.TextFieldStateInvoker;
import app.login.ComposeHelpers;
import app.nav.AppNavigator;
import app.navigation.ActionReference;
import app.notifications.AppUiComponents;
import app.okey.OkeyStateHolder;
import app.okey.OkeyTableScreen;
import app.room3.ToggleAction;
import app.sound.SoundEffectManager;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.FollowingItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Composable content lambdas; {@code kind} selects which one is drawn. */
public final class ScreenContent implements Function2 {
    /**
     * The meaning of first, second and flag depends on kind. Each branch of invoke casts them, so
     * pairing a kind with the wrong objects throws ClassCastException at draw time.
     */
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;

    public ScreenContent(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    /**
     * This constructor always sets kind 0. first is the click callback and second is the label
     * string.
     */
    public ScreenContent(Function0 onClick, String label, boolean flag) {
        this.kind = 0;
        this.first = onClick;
        this.second = label;
        this.flag = flag;
    }

    /**
     * The parameter order differs from the other constructors. second holds the navigator, which
     * kinds 1 and 2 cast to AppNavigator.
     */
    public ScreenContent(boolean flag, Object first, AppNavigator appNavigator, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = appNavigator;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind other than 0 to 3 falls into the default branch. That branch expects an
        // OkeyStateHolder in first and a SoundEffectManager in second.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Z.r_2 impl = (Z.r_2) composer;
                    if (impl.D()) {
                        impl.V();
                        break;
                    }
                }
                R1_2.i((Function0) this.first, null, false, null, null, null, null, null, null, h0.i_2.d(-1166117748, new LabeledTextButton(3, (String) this.second, this.flag), composer), composer, 805306368, 510);
                break;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Z.r_2 impl = (Z.r_2) composer;
                    if (impl.D()) {
                        impl.V();
                        break;
                    }
                }
                // With flag off, this kind draws nothing after the skip check.
                if (this.flag) {
                    Z.r_2 impl = (Z.r_2) composer;
                    impl.b0(120043535);
                    boolean itemChanged = impl.f(this.first);
                    Object navigator = this.second;
                    boolean navigatorChanged = impl.h(navigator);
                    Object remembered = impl.P();
                    // The click action is rebuilt only when the item or navigator changed, or when
                    // the stored slot still equals Z.l_2.a. Otherwise the stored action is reused.
                    if (itemChanged || navigatorChanged || remembered == Z.l_2.a) {
                        remembered = new FollowingClickAction((FollowingItem) this.first, (AppNavigator) navigator, 1);
                        impl.m0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    // Every b0 call in this method is followed by p(false) before anything is
                    // drawn; keep them paired when editing.
                    impl.p(false);
                    AppUiComponents.TextButton("İzle", onClick, null, null, false, false, impl, 6, 60);
                    break;
                }
                break;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Z.r_2 impl = (Z.r_2) composer;
                    if (impl.D()) {
                        impl.V();
                        break;
                    }
                }
                // This is the opposite of kind 1: the guest login button is drawn only while flag
                // is off.
                if (!this.flag) {
                    Z.r_2 impl = (Z.r_2) composer;
                    impl.b0(-244530836);
                    Object navigator = this.second;
                    boolean navigatorChanged = impl.h(navigator);
                    Object remembered = impl.P();
                    // Only the navigator is a key here, so a new AppState in first keeps the
                    // stored toMain reference.
                    if (navigatorChanged || remembered == Z.l_2.a) {
                        remembered = new ActionReference(0, (AppNavigator) navigator, AppNavigator.class, "toMain", "toMain()V", 0, 22);
                        impl.m0(remembered);
                    }
                    l7.e_2 actionReference = (l7.e_2) remembered;
                    impl.p(false);
                    ComposeHelpers.guestLoginButton((AppState) this.first, (Function0) actionReference, impl, 0);
                    break;
                }
                break;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Z.r_2 impl = (Z.r_2) composer;
                    if (impl.D()) {
                        impl.V();
                        break;
                    }
                }
                Z.r_2 impl = (Z.r_2) composer;
                impl.b0(65393561);
                boolean callbackChanged = impl.f(this.first);
                Object remembered = impl.P();
                Object input = this.second;
                // Only first is a key. Changing second alone keeps the earlier
                // TextFieldStateInvoker, which holds the old input.
                if (callbackChanged || remembered == Z.l_2.a) {
                    remembered = new TextFieldStateInvoker((Function1) this.first, (d0_2) input, 14);
                    impl.m0(remembered);
                }
                Function0 onClick = (Function0) remembered;
                impl.p(false);
                // For example, "abcd" with flag off enables the button, while "abc", or any text
                // with flag on, does not. flag is also handed to DialogButtonContent.
                boolean flag = this.flag;
                // Enabled only once at least 4 characters are entered and the flag is off
                R1_2.i(onClick, null, ((String) ((d0_2) input).getValue()).length() >= 4 && !flag, null, null, null, null, null, null, h0.i_2.d(1469262201, new DialogButtonContent(6, flag), impl), impl, 805306368, 506);
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Z.r_2 impl = (Z.r_2) composer;
                    if (impl.D()) {
                        impl.V();
                        break;
                    }
                }
                Z.r_2 impl = (Z.r_2) composer;
                // The view is read from the composition local, so the stored DispatchTask is
                // rebuilt whenever a different view is supplied.
                View view = (View) impl.j(AndroidCompositionLocals_androidKt.f);
                impl.b0(-639081258);
                boolean viewChanged = impl.h(view);
                Object rememberedTask = impl.P();
                Z.W_2 emptyMarker = Z.l_2.a;
                if (viewChanged || rememberedTask == emptyMarker) {
                    rememberedTask = new DispatchTask(27, view);
                    impl.m0(rememberedTask);
                }
                Function0 viewTask = (Function0) rememberedTask;
                impl.p(false);
                Z.y_2.k(viewTask, impl);
                OkeyStateHolder okeyStateHolder = (OkeyStateHolder) this.first;
                // The two ToggleAction instances, 6 and 7, sit in separate b0 groups keyed on the
                // same holder. Both are rebuilt when the holder changes.
                impl.b0(-639059175);
                boolean holderChanged = impl.f(okeyStateHolder);
                Object rememberedFirst = impl.P();
                if (holderChanged || rememberedFirst == emptyMarker) {
                    rememberedFirst = new ToggleAction(okeyStateHolder, 6);
                    impl.m0(rememberedFirst);
                }
                Function0 firstAction = (Function0) rememberedFirst;
                impl.p(false);
                FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                impl.b0(-639055047);
                boolean holderChangedAgain = impl.f(okeyStateHolder);
                Object rememberedSecond = impl.P();
                if (holderChangedAgain || rememberedSecond == emptyMarker) {
                    rememberedSecond = new ToggleAction(okeyStateHolder, 7);
                    impl.m0(rememberedSecond);
                }
                Function0 secondAction = (Function0) rememberedSecond;
                impl.p(false);
                // The holder is passed twice: once as its vm field and once as itself.
                OkeyTableScreen.renderScreen$default(okeyStateHolder.vm, this.flag, (SoundEffectManager) this.second, firstAction, fillElement, true, secondAction, okeyStateHolder, impl, 1794048, 0);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
