/*
 * Builds a different object per kind: a PurchaseManager, a SharedPreferences file, an assistant
 * hidden-mode toggle returning Unit, or Compose state seeded from AppState. Callers must cast the
 * Any? result.
 */
package app.room2

import android.content.Context
import app.assistant.AssistantChat
import app.assistant.AssistantState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import billing.PurchaseManager
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.LuckyApi
import app.chat.CountHolder

// Factory for app-level services, selected by kind.
internal class ServiceProvider(
    private val kind: Int,
    private val app: AppState,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val r1 = PurchaseManager(
                context = app.appContext,
                api = app.api,
                scope = app.coroutineScope,
            )
            r1
        }

        1 -> {
            val r2 = app.appContext.getSharedPreferences("luckylive_room_music", 0)
            r2
        }

        2 -> {
            val r0 = app.appContext
            val r1 = AssistantState.hidden.value
            // An unset hidden state falls back to the stored flag, default false; the opposite
            // value is saved, so each call flips the mode.
            val r5 = r1 ?: r0.getSharedPreferences("asistan", 0).getBoolean("gizli", false)
            AssistantChat.saveHiddenMode(r0, !r5)
            Unit
        }

        3 -> {
            val r2_counter = app.retryCount
            // The state starts from retryCount's current value; later changes to retryCount do not
            // reach it.
            val r2 = mutableIntStateOf(r2_counter)
            r2
        }

        else -> {
            val r1 = CountHolder.lastCount
            // Example: with lastCount null and pendingGiftCount 3, the state starts at 1.
            val r2 = r1 ?: if ((app.pendingGiftCount.value as Number).toInt() > 0) {
                1
            } else {
                0
            }
            mutableStateOf(r2)
        }
    }
}
