package app.admin

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.Composable
import app.nav.AppNavigator
import com.pelvalin.app.AppState

/**
 * The admin panel's shared holder, under the name its callers use. Reading [dashboardItems] only
 * makes sure the holder is initialised; nothing reads its entries.
 */
object AdminBannerEditor {
    @JvmField
    val dashboardItems: List<Any> = emptyList()

    @JvmStatic
    fun withdrawalErrorMessage(e: Throwable): String = app.admin.withdrawalErrorMessage(e)

    @JvmStatic
    fun levelErrorMessage(e: Throwable): String = app.admin.levelErrorMessage(e)

    /** Puts [text] on the clipboard under [label] (the withdrawal detail's copy buttons). */
    @JvmStatic
    fun copyText(context: Context, label: String, text: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(label, text))
    }

    /** The admin panel under the name its restart lambda ([DeviceListLambda]) calls. */
    @JvmStatic
    @Composable
    fun AdminScreen(state: AppState, nav: AppNavigator, initialTab: Int = -1, openRoomId: Long = -1L) =
        app.admin.AdminScreen(state, nav, initialTab, openRoomId)
}
