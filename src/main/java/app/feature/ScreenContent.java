/*
 * Draws one of five pieces of screen content, picked by kind: a text button labelled with a stored
 * string, a button that runs a FollowingClickAction for a followed item, a guest login button, a
 * confirm button tied to a text input, or the okey table screen. The meaning of first, second and
 * flag depends on kind, and the three constructors fill them in different argument orders. Each
 * branch starts with the same skip check. Most branches keep their callbacks in remembered slots,
 * so a callback is rebuilt only when its inputs change.
 */
package app.feature;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;


import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.admin.DialogButtonContent;
import app.admin.LabeledTextButton;
import app.cylara.ui.FollowingClickAction;
import app.image.painter.FullScreenDialogTask;
import app.room.TextFieldStateInvoker;
import app.room3.ToggleAction;
import app.login.ComposeHelpers;
import app.nav.AppNavigator;
import app.navigation.ActionReference;
import app.notifications.AppUiComponents;
import app.okey.OkeyStateHolder;
import app.okey.OkeyTableScreen;
import app.sound.SoundEffectManager;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.FollowingItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Composable content lambdas; {@code kind} selects which one is drawn. */
public final class ScreenContent implements Function2 {
    /**
     * Values 0 to 3 pick a branch in invoke, and any other value draws the okey table.
     */
    public final int kind;
    /**
     * Per kind: the click callback (0), a FollowingItem (1), an AppState (2), a Function1 callback
     * (3) or an OkeyStateHolder (default).
     */
    public final Object first;
    /**
     * Per kind: passed to the button label (0), shows the button only when true (1), shows the
     * guest button only when false (2), disables the button when true (3), or is forwarded to
     * renderScreen (default).
     */
    public final boolean flag;
    /**
     * Per kind: the label String (0), an AppNavigator (1 and 2), a MutableState holding the
     * entered String (3) or a SoundEffectManager (default).
     */
    public final Object second;

    public ScreenContent(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    /**
     * Always produces kind 0, with the click callback in first and the label in second.
     */
    public ScreenContent(Function0 onClick, String label, boolean flag) {
        this.kind = 0;
        this.first = onClick;
        this.second = label;
        this.flag = flag;
    }

    /**
     * Argument order differs from the primary constructor: flag comes first and kind last, and the
     * navigator is stored as second.
     */
    public ScreenContent(boolean flag, Object first, AppNavigator appNavigator, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = appNavigator;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer impl = composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        break;
                    }
                }
                // The label lambda is remembered under a fixed key and built from
                // LabeledTextButton kind 3 with the stored string and flag. 805306368 and 510 are
                // the changed and default masks handed to TextButton.
                ButtonKt.TextButton((Function0) this.first, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1166117748, true, new LabeledTextButton(3, (String) this.second, this.flag).getContent(), composer, 54), composer, 805306368, 510);
                break;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer impl = composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        break;
                    }
                }
                // When flag is false nothing is drawn and no replace group is started, so this
                // branch stores no remembered action.
                if (this.flag) {
                    Composer impl = composer;
                    impl.startReplaceGroup(120043535);
                    // changed compares the item by equality, while changedInstance compares the
                    // navigator by reference.
                    boolean itemChanged = impl.changed(this.first);
                    Object navigator = this.second;
                    boolean navigatorChanged = impl.changedInstance(navigator);
                    Object remembered = impl.rememberedValue();
                    // The click action is rebuilt only when the item or navigator changed, or when
                    // the stored slot still equals Composer.Companion.getEmpty(). Otherwise the stored action is reused.
                    if (itemChanged || navigatorChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new FollowingClickAction((FollowingItem) this.first, (AppNavigator) navigator, 1);
                        impl.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    impl.endReplaceGroup();
                    AppUiComponents.TextButton("İzle", onClick, null, null, false, false, impl, 6, 60);
                    break;
                }
                break;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer impl = composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        break;
                    }
                }
                // The guest login button appears only when flag is false; otherwise this kind
                // draws nothing.
                if (!this.flag) {
                    Composer impl = composer;
                    impl.startReplaceGroup(-244530836);
                    Object navigator = this.second;
                    boolean navigatorChanged = impl.changedInstance(navigator);
                    Object remembered = impl.rememberedValue();
                    if (navigatorChanged || remembered == Composer.Companion.getEmpty()) {
                        // Wraps a reference to AppNavigator.toMain bound to the stored navigator,
                        // so the button receives the same callback object until the navigator
                        // changes.
                        remembered = new ActionReference(0, (AppNavigator) navigator, AppNavigator.class, "toMain", "toMain()V", 0, 22);
                        impl.updateRememberedValue(remembered);
                    }
                    kotlin.reflect.KFunction actionReference = (kotlin.reflect.KFunction) remembered;
                    impl.endReplaceGroup();
                    // The KFunction is cast to Function0 to serve as the button's callback.
                    ComposeHelpers.guestLoginButton((AppState) this.first, (Function0) actionReference, impl, 0);
                    break;
                }
                break;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer impl = composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        break;
                    }
                }
                Composer impl = composer;
                impl.startReplaceGroup(65393561);
                // Only the callback is compared. The MutableState in second is not, so a new state
                // object alone does not rebuild the invoker.
                boolean callbackChanged = impl.changed(this.first);
                Object remembered = impl.rememberedValue();
                Object input = this.second;
                if (callbackChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = new TextFieldStateInvoker((Function1) this.first, (MutableState) input, 14);
                    impl.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                impl.endReplaceGroup();
                boolean flag = this.flag;
                // Enabled only once at least 4 characters are entered and the flag is off
                DialogButtonContent label = new DialogButtonContent(6, flag);
                Function3<RowScope, Composer, Integer, Unit> labelContent = (scope, labelComposer, labelChanged) -> {
                    label.Content(scope, labelComposer, labelChanged);
                    return Unit.INSTANCE;
                };
                // Reading the state's value here ties this branch to that state, so typing
                // recomposes the button. With flag false, an entry of "abc" (length 3) keeps the
                // button disabled and "abcd" enables it.
                ButtonKt.TextButton(onClick, null, ((String) ((MutableState) input).getValue()).length() >= 4 && !flag, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1469262201, true, labelContent, impl, 54), impl, 805306368, 506);
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer impl = composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        break;
                    }
                }
                Composer impl = composer;
                // The view is read from the composition local, so the stored FullScreenDialogTask is
                // rebuilt whenever a different view is supplied.
                View view = (View) impl.consume(AndroidCompositionLocals_androidKt.getLocalView());
                impl.startReplaceGroup(-639081258);
                boolean viewChanged = impl.changedInstance(view);
                Object rememberedTask = impl.rememberedValue();
                // One read of the empty marker serves all three remembered slots in this branch.
                Object emptyMarker = Composer.Companion.getEmpty();
                if (viewChanged || rememberedTask == emptyMarker) {
                    rememberedTask = new FullScreenDialogTask(view);
                    impl.updateRememberedValue(rememberedTask);
                }
                Function0 viewTask = (Function0) rememberedTask;
                impl.endReplaceGroup();
                // SideEffect runs the view task after every successful composition of this branch,
                // not only when the task is rebuilt.
                EffectsKt.SideEffect(viewTask, impl, 0);
                OkeyStateHolder okeyStateHolder = (OkeyStateHolder) this.first;
                impl.startReplaceGroup(-639059175);
                // The two toggle actions sit in separate replace groups with distinct keys, so
                // each keeps its own slot, and both are rebuilt when the holder changes.
                boolean holderChanged = impl.changed(okeyStateHolder);
                Object rememberedFirst = impl.rememberedValue();
                if (holderChanged || rememberedFirst == emptyMarker) {
                    rememberedFirst = new ToggleAction(okeyStateHolder, 6);
                    impl.updateRememberedValue(rememberedFirst);
                }
                Function0 firstAction = (Function0) rememberedFirst;
                impl.endReplaceGroup();
                // Built fresh on each pass rather than remembered; a fraction of 1.0 makes the
                // screen fill its parent.
                Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                impl.startReplaceGroup(-639055047);
                boolean holderChangedAgain = impl.changed(okeyStateHolder);
                Object rememberedSecond = impl.rememberedValue();
                if (holderChangedAgain || rememberedSecond == emptyMarker) {
                    rememberedSecond = new ToggleAction(okeyStateHolder, 7);
                    impl.updateRememberedValue(rememberedSecond);
                }
                Function0 secondAction = (Function0) rememberedSecond;
                impl.endReplaceGroup();
                // The holder is passed both as a whole and through getVm, and 1794048 is the
                // changed mask for this call.
                OkeyTableScreen.renderScreen(okeyStateHolder.getVm(), this.flag, (SoundEffectManager) this.second, firstAction, fillElement, true, secondAction, okeyStateHolder, impl, 1794048);
                break;
            }
        }
        // Every branch, including skipped and empty ones, returns Unit.
        return Unit.INSTANCE;
    }
}
