/*
 * Declares the one preferences DataStore named "session", which AuthRepository reads and writes,
 * with its file work on an IO coroutine scope.
 */
package app.session

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * SupervisorJob keeps one failed child job from cancelling the whole scope.
 */
val Context.sessionStore: DataStore<Preferences> by preferencesDataStore(
    name = "session",
    scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
)
