/*
 * Fills the assistant profile through the field handlers, saves it with GreetingAction, then wipes
 * the in-memory copy and reloads user 42's profile to check what was kept. GreetingAction reads
 * name and birth from the same MutableStates the handlers wrote into.
 */
package app.assistant

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.admin.FieldUpdateLambda
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The assistant profile sheet: its fields' handlers and Kaydet, kept per user across a reload. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssistantProfileTest {
    @Test
    fun savedProfileIsReadBackForTheSameUser() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Loads user 42 first, so the later save and reload both refer to that user.
        ProfileStore.loadProfile(context, 42L)
        val name = mutableStateOf<Any?>("")
        val birth = mutableStateOf<Any?>("")
        // The reload below expects this name trimmed and cut to its first 12 characters, "Ayşe the
        // ass".
        FieldUpdateLambda(18, name).invoke("  Ayşe the assistant  ")
        FieldUpdateLambda(19, birth).invoke("0503x")
        FieldUpdateLambda(17, mutableStateOf<Any?>("")).invoke(" Kanka ")
        // The birth handler keeps the digits and puts a dot after the first two: "0503x" becomes
        // "05.03".
        assertEquals("05.03", birth.value)
        var closed = false
        @Suppress("UNCHECKED_CAST")
        GreetingAction({ closed = true }, name as MutableState<String>, birth as MutableState<String>, 1).invoke()

        // Clears the store's name and in-memory fields, so the values read after loadProfile can
        // only come from what was saved.
        ProfileStore.prefsName = null
        ProfileStore.profileState.value = ProfileStore.profileState.value.copy(name = "", birthDate = "", honorific = "")
        ProfileStore.loadProfile(context, 42L)
        val profile = ProfileStore.getProfile()
        assertEquals(listOf("Ayşe the ass", "05.03", "Kanka", true), listOf(profile.name, profile.birthDate, profile.honorific, closed))
    }
}
