/*
 * Two app-wide Compose snapshot holders: an observable map and a state starting at null, both
 * tracked when read in composition.
 */
package app.auth;

public abstract class SessionDefaults {
    public static final androidx.compose.runtime.snapshots.SnapshotStateMap store = new androidx.compose.runtime.snapshots.SnapshotStateMap();
    public static final androidx.compose.runtime.MutableState currentState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
}
