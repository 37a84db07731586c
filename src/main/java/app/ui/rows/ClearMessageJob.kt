package app.ui.rows

import androidx.compose.runtime.MutableState

// Clears the shown message after three seconds.
internal suspend fun clearMessageJob(state: MutableState<String?>) { kotlinx.coroutines.delay(3_000); state.value = null }
