/*
 * Click handler usable as a plain function: it sets hasPermission to true when the permission is
 * already granted, and otherwise asks for it through the launcher.
 */
package app.room3

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

/** Izin zaten verilmisse durumu isaretler, yoksa izni ister. */
private class AddButtonAction(
    private val context: Context,
    private val permission: String,
    private val launcher: ManagedActivityResultLauncher<String, *>,
    private val hasPermission: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (ContextCompat.checkSelfPermission(context, permission) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            hasPermission.value = true
        } else {
            // Nothing here changes hasPermission on this path; only the granted branch sets it.
            launcher.launch(permission)
        }
    }
}
