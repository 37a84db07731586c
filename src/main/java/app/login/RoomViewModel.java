package app.login;

import Z.i0_2;
import androidx.compose.runtime.MutableState;

import androidx.lifecycle.ViewModel;

import com.pelvalin.app.AppState;

/**
 * Backs the room screen; visible starts false, while error and selectedItem start null until first
 * set.
 */
public final class RoomViewModel extends ViewModel {
    public final AppState appComponent;
    public final i0_2 events = new i0_2(1);
    public final l0_2 title = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final l0_2 subtitle = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final l0_2 query = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final l0_2 visible = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final l0_2 error = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final l0_2 selectedItem = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    public RoomViewModel(AppState appComponent) {
        this.appComponent = appComponent;
    }

    public final void setError(String str) {
        // str is stored unchanged, and null is allowed, which matches error's initial value.
        this.error.setValue(str);
    }

    public final void setVisible(boolean visible) {
        this.visible.setValue(Boolean.valueOf(visible));
    }
}
