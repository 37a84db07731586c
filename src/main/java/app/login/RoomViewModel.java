/*
 * Holds the room screen's state as Compose snapshot values: a counter, three text fields, a
 * visibility flag, an error message and a selected item. Setters are provided for the error and
 * the flag.
 */
package app.login;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import androidx.lifecycle.ViewModel;

import com.pelvalin.app.AppState;

public final class RoomViewModel extends ViewModel {
    public final AppState appComponent;
    /**
     * An int state that starts at 1; mutableIntStateOf stores the int without boxing, unlike the
     * Boolean held in visible.
     */
    public final MutableIntState events = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(1);
    public final MutableState<String> title = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<String> subtitle = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<String> query = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> visible = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    /**
     * error and selectedItem start as null, and setError(null) writes null back. Under structural
     * equality, writing a value equal to the current one does not count as a change.
     */
    public final MutableState<String> error = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Identifier> selectedItem = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    public RoomViewModel(AppState appComponent) {
        this.appComponent = appComponent;
    }

    public final void setError(String str) {
        this.error.setValue(str);
    }

    public final void setVisible(boolean visible) {
        // The flag is boxed with Boolean.valueOf before being written into the generic state.
        this.visible.setValue(Boolean.valueOf(visible));
    }
}
