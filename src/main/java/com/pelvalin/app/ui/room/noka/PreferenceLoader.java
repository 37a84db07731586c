/*
 * One-argument callback with two constructors that each fix kind. The scope and AppState form
 * passes a Boolean to MovementSettingsContent.toggleActOff. The tabs and SharedPreferences form
 * passes an Integer to TarzNokaSahnesiKt.renderTabItems.
 */
package com.pelvalin.app.ui.room.noka;

import android.content.SharedPreferences;

import com.pelvalin.app.AppState;

public final class PreferenceLoader implements kotlin.jvm.functions.Function1 {

    /**
     * Holds a CoroutineScope for kind 0 or a Function3 array for kind 1, and invoke casts it back
     * to match.
     */
    public final Object source;

    public final androidx.compose.runtime.MutableState fallback;

    /**
     * Holds an AppState for kind 0 or SharedPreferences for kind 1.
     */
    public final Object target;

    public final int kind;

    public PreferenceLoader(kotlinx.coroutines.CoroutineScope scope, AppState appState, androidx.compose.runtime.MutableState fallback) {
        this.kind = 0;
        this.source = scope;
        this.fallback = fallback;
        this.target = appState;
    }

    public PreferenceLoader(kotlin.jvm.functions.Function3[] tabs, SharedPreferences sharedPreferences, androidx.compose.runtime.MutableState fallback) {
        this.kind = 1;
        this.source = tabs;
        this.target = sharedPreferences;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // The argument is unboxed as a Boolean, so null or any other type throws before
                // toggleActOff runs.
                return MovementSettingsContent.toggleActOff((kotlinx.coroutines.CoroutineScope) source, this.fallback, (AppState) this.target, ((Boolean) obj).booleanValue());
            default:
                // The argument is unboxed as an Integer, so null or any other type throws before
                // renderTabItems runs.
                return TarzNokaSahnesiKt.renderTabItems((kotlin.jvm.functions.Function3[]) source, (SharedPreferences) this.target, this.fallback, ((Integer) obj).intValue());
        }
    }
}
