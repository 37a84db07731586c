package app.ui.rows

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** A pull-to-refresh's state: whether a refresh runs; RefreshWorker clears it when the refresh is done. */
class RefreshController {
    var isRefreshing by mutableStateOf(false)
}
