/*
 * Keeps the shared state of the floating return bubble and asks once, in a Compose dialog, for
 * permission to draw over other apps. The kind 0 lifecycle callbacks write bubbleView and
 * activeCount: they count started activities and add or remove the overlay, sized with dpToPx. On
 * its first composition, showReturnBubble decides whether to show the dialog. It records in shared
 * preferences that the question was asked before the dialog appears.
 */
package app.overlay

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.LinearLayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.net.toUri

import app.notifications.AppUiComponents

// "Odaya dön" arka plan balonu: görünür balon, ön plandaki Activity sayısı ve izin sorusu.

// Balon yalnızca "Diğer uygulamaların üzerinde göster" izni verilmişken çizilebilir.
object BubbleHelper {
    /**
     * The overlay root attached to the window manager, or null. The stop handler sets it only
     * after addView succeeds, and the start handler clears it before removeView, so a second stop
     * never adds another bubble.
     */
    var bubbleView: LinearLayout? = null
    /**
     * Count of started activities not yet stopped; the bubble is drawn only when it falls to zero.
     */
    var activeCount = 0

    fun dpToPx(ctx: Context, dp: Float): Int = android.util.TypedValue.applyDimension(
        android.util.TypedValue.COMPLEX_UNIT_DIP,
        dp,
        ctx.resources.displayMetrics
    ).toInt()


    // İzin yoksa ve daha önce sorulmadıysa balon için izin ister; soru yalnız bir kez gösterilir.
    @Composable
    fun showReturnBubble() {

        val ctx = LocalContext.current
        // remember keeps the decision for this composition, so the preference is read and written
        // only on the first composition.
        var show by remember {
            mutableStateOf(
                if (Settings.canDrawOverlays(ctx)) {
                    false
                } else {
                    val prefs = ctx.applicationContext.getSharedPreferences("odaya_don_balonu", 0)
                    if (prefs.getBoolean("izin_soruldu", false)) {
                        false
                    } else {
                        // The flag is saved before the dialog shows, so dismissing it still counts
                        // as asked and it never appears again.
                        prefs.edit().putBoolean("izin_soruldu", true).apply()
                        true
                    }
                }
            )
        }
        if (!show) return
        AppUiComponents.ConfirmDialog(
            title = "\"Odaya dön\" balonu",
            body = "Odadayken telefonun ana ekranına geçtiğinde küçük bir \"Odaya dön\" balonu çıksın mı? Bunun için bir sonraki ekranda Tarz Live'a \"Diğer uygulamaların üzerinde göster\" iznini vermen gerekir.",
            confirmLabel = "İzin ver",
            onConfirm = {
                show = false
                runCatching {
                    // runCatching drops a failure to open the settings screen;
                    // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity context.
                    ctx.startActivity(Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        "package:${ctx.packageName}".toUri(),
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            },
            onDismiss = { show = false },
        )
    }
}
