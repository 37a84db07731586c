/*
 * Shares the eye-protection switch as a flow and saves each change to the "goz_koruma"
 * preferences.
 */
package app.feature

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Göz koruma durumu. Tercih cihazda "goz_koruma" ayarlarında saklanır.
 */
object EyeProtection {
    val eyeProtectionFlow = MutableStateFlow(false)
    var initialized: Boolean = false

    fun setEyeProtection(context: Context, on: Boolean) {
        eyeProtectionFlow.value = on
        // apply() writes asynchronously, and "soruldu" records that a choice has been made.
        context.getSharedPreferences("goz_koruma", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("acik", on)
            .putBoolean("soruldu", true)
            .apply()
    }
}
