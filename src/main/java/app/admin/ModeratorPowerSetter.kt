/*
 * Writes a UI choice into a shared Compose state, and kind decides how. Kind 0 sets one named
 * moderator power, kind 1 selects key outright, and any other kind selects key or clears it from a
 * Boolean.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.data.net.PlatformModeratorPowers

/** Moderatör yetkisi anahtarlarını ve seçili değerleri güncelleyen setter. */
internal class ModeratorPowerSetter(
private val kind: Int,
private val key: String,
private val state: MutableState<*>,
) : (Any?) -> Unit {
@Suppress("CAST_NEVER_SUCCEEDS")
override fun invoke(
 v: Any?,
) {
when (kind) {
0 -> {
    val on = v as Boolean
    @Suppress("UNCHECKED_CAST")
    val m = state as MutableState<PlatformModeratorPowers>
    // For example, key "ban" with v true yields a copy with ban = true, and an unknown key leaves
    // the powers unchanged; v must be a Boolean.
    m.value = when (key) {
        "mute" -> m.value.copy(mute = on)
        "ban" -> m.value.copy(ban = on)
        "invisible" -> m.value.copy(invisible = on)
        "profile" -> m.value.copy(profile = on)
        "reports" -> m.value.copy(reports = on)
        "moments" -> m.value.copy(moments = on)
        "rooms" -> m.value.copy(rooms = on)
        "devices" -> m.value.copy(devices = on)
        else -> m.value
    }
}
1 -> {
    @Suppress("UNCHECKED_CAST")
    val m = state as MutableState<String?>
    // v is ignored here, and the write is skipped when key is already selected.
    if (m.value != key) {
        m.value = key
    }
}
else -> {
    val on = v as Boolean
    @Suppress("UNCHECKED_CAST")
    val m = state as MutableState<String?>
    m.value = if (on) key else null
}
}
}
}
