/*
 * Asks for the notification permission on API 33 and up. It returns early if the permission is
 * already granted or a stored flag shows it was asked before.
 */
package app.room3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

// Android 13 ve sonrasında bildirim iznini yalnızca bir kez ister.
internal fun requestCallPermissions(context: Context, permissionRequester: ActivityResultLauncher<String>) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
        == PackageManager.PERMISSION_GRANTED) return
    val sp = context.applicationContext.getSharedPreferences("ses_hizmeti", Context.MODE_PRIVATE)
    if (sp.getBoolean("bildirim_izni_soruldu", false)) return
    // The flag is written before launching, so a denied or dismissed prompt is never shown again.
    sp.edit().putBoolean("bildirim_izni_soruldu", true).apply()
    permissionRequester.launch(Manifest.permission.POST_NOTIFICATIONS)
}
