/*
 * Copies the stored "acik" flag into EyeProtection's flow once per process; when nothing is saved,
 * it defaults to false.
 */
package app.feature

import android.content.Context

/**
 * Kayıtlı göz koruma tercihini yalnızca ilk çağrıda yükler.
 */
class EyeProtectionLoader(
    private val context: Context,
) {
    suspend fun load() {
        if (!EyeProtection.initialized) {
            // The flag is set before the read, so later calls return at once.
            EyeProtection.initialized = true
            val stored = context.getSharedPreferences("goz_koruma", Context.MODE_PRIVATE)
                .getBoolean("acik", false)
            EyeProtection.eyeProtectionFlow.value = stored
        }
    }
}
