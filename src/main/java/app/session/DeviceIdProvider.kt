package app.session

import android.content.Context
import android.provider.Settings
import java.util.UUID

object DeviceIdProvider {

    @Volatile private var cachedDeviceId: String? = null

    /**
     * Returns a random device identifier. It is generated on first use and
     * persisted in shared preferences.
     */
    fun getDeviceId(context: Context): String {
        // Fast path without locking. @Volatile makes a value set inside the lock visible here.
        cachedDeviceId?.let { return it }
        synchronized(this) {
            // Re-checked under the lock so two first callers cannot each generate and store
            // different IDs.
            cachedDeviceId?.let { return it }
            val appContext = context.applicationContext
            val prefs = appContext.getSharedPreferences("luckylive_device", Context.MODE_PRIVATE)
            val existing = prefs.getString("device_id", null)
            if (existing != null) {
                cachedDeviceId = existing
                return existing
            }
            val generated = UUID.randomUUID().toString()
            // apply() writes asynchronously, so cachedDeviceId serves later calls in this process
            // meanwhile.
            prefs.edit().putString("device_id", generated).apply()
            cachedDeviceId = generated
            return generated
        }
    }

    /**
     * Best-effort stable installation identity.
     *
     * Uses Settings.Secure.ANDROID_ID (prefixed with "aid-") when it is available and
     * looks valid, otherwise falls back to [getDeviceId].
     */
    fun getStableId(context: Context): String {
        val androidId =
            runCatching { Settings.Secure.getString(context.applicationContext.contentResolver, Settings.Secure.ANDROID_ID) }
                .getOrNull()
        // A blank value, one under 8 chars, or the listed value falls back to the generated ID,
        // which has no "aid-" prefix.
        if (androidId.isNullOrBlank() || androidId.length < 8 || androidId == "9774d56d682e549c") {
            return getDeviceId(context)
        }
        return "aid-$androidId"
    }
}
