/*
 * Start-button callback that reads the current form state and hands it to the stored six-argument
 * streamer. It passes the title, the picked URI, an enabled flag, the fixed stream title, an
 * optional description and the extra flag state. The enabled flag is true only when the enabled
 * state is true and a URI is set. The description is dropped to null when useDescription is false
 * or hidden is true. Every value is read at click time, so the latest edits reach the streamer.
 */
package app.family;

import android.net.Uri;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class StartStreamAction implements Function0 {

    public final MutableState<String> descriptionState;

    public final MutableState<Boolean> enabledState;
    public final kotlin.jvm.functions.Function6 streamer;

    public final MutableState<Boolean> flagState;
    public final boolean useDescription;
    public final boolean hidden;

    public final String streamTitle;

    public final MutableState<String> titleState;

    public final MutableState<Uri> uriState;

    public StartStreamAction(kotlin.jvm.functions.Function6 streamer, String str, MutableState<String> mutableState, MutableState<Uri> mutableState2, MutableState<Boolean> mutableState3, MutableState<String> mutableState4, boolean useDescription, boolean hidden, MutableState<Boolean> mutableState5) {
        this.streamer = streamer;
        this.streamTitle = str;
        this.titleState = mutableState;
        this.uriState = mutableState2;
        this.enabledState = mutableState3;
        this.descriptionState = mutableState4;
        this.useDescription = useDescription;
        this.hidden = hidden;
        this.flagState = mutableState5;
    }

    @Override
    public final Object invoke() {
        List avatarGradients = MomentAuthorUiKt.getAvatarGradients();
        String value = (String) this.titleState.getValue();
        MutableState<Uri> mutableState = this.uriState;
        Uri value2 = mutableState.getValue();
        // The value is unboxed just below, so a null in enabledState would throw a
        // NullPointerException.
        Boolean value3 = this.enabledState.getValue();
        // Enabled only when a URI has been picked
        Boolean value4 = value3.booleanValue() && ((Uri) this.uriState.getValue()) != null;
        String value5 = this.descriptionState.getValue();
        // For example, useDescription true with hidden false passes the typed text; useDescription
        // false, or hidden true, passes null.
        String str = (!this.useDescription || this.hidden) ? null : value5;
        Boolean value6 = this.flagState.getValue();
        value6.booleanValue();
        this.streamer.invoke(value, value2, value4, this.streamTitle, str, value6);
        return Unit.INSTANCE;
    }
}
