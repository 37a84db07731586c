/*
 * Holds one static snapshot MutableState that starts as an empty map. Its structural equality
 * policy treats writing an equal map as no change.
 */
package app.feature;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.collections.MapsKt;

public abstract class CompositionDefaults {
    public static final MutableState defaultState = SnapshotStateKt.mutableStateOf(MapsKt.emptyMap(), SnapshotStateKt.structuralEqualityPolicy());
}
