/*
 * Keeps the assistant persona in Compose state and mirrors it to SharedPreferences, with one
 * preferences file per room code. loadProfile records the application context and derives the file
 * name from the room code, then reads the stored fields, using defaults for any that are missing.
 * saveProfile always updates the state but writes only when a context is known, so changes made
 * before loading stay in memory.
 */
package app.assistant

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import app.util.HashHelper

object ProfileStore {
    /**
     * These defaults match the fallbacks in loadProfile, so an empty file and the initial state
     * agree.
     */
    val profileState = mutableStateOf(
        Persona(
            chatLevel = 0,
            honorific = "Patron",
            name = "",
            style = "tatli",
            birthDate = "",
            notes = emptyList()
        )
    )
    fun getProfile(): Persona = profileState.value

    fun saveProfile(persona: Persona) {
        profileState.value = persona
        // Notes are joined with the unit separator U+001F, and apply writes asynchronously.
        getPrefs()?.edit()
            ?.putString("hitap", persona.honorific)
            ?.putString("ad", persona.name)
            ?.putString("tarz", persona.style)
            ?.putInt("sohbet", persona.chatLevel)
            ?.putString("dogum", persona.birthDate)
            ?.putString("notlar", persona.notes.joinToString("\u001F"))
            ?.apply()
    }

    var prefsName: String? = null
    var appContext: Context? = null
    fun getPrefs(): SharedPreferences? {
        val ctx = appContext ?: return null
        // If no name has been loaded yet, the fixed fallback file is used.
        return ctx.getSharedPreferences(prefsName ?: "asistan_k", Context.MODE_PRIVATE)
    }

    fun loadProfile(context: Context, roomCode: Long?) {
        // A null room code hashes the same as 0.
        val nextName = HashHelper.hashWithPrefix(roomCode ?: 0L, "asistan_k_")
        // Loading the same room again does nothing and keeps the current in-memory state.
        if (prefsName == nextName) return
        appContext = context.applicationContext
        prefsName = nextName
        val prefs = getPrefs() ?: return
        // For notes, an empty stored string splits into one blank entry, which the filter removes,
        // giving an empty list.
        profileState.value = Persona(
            chatLevel = prefs.getInt("sohbet", 0),
            honorific = prefs.getString("hitap", null) ?: "Patron",
            name = prefs.getString("ad", null) ?: "",
            style = prefs.getString("tarz", null) ?: "tatli",
            birthDate = prefs.getString("dogum", null) ?: "",
            notes = (prefs.getString("notlar", null) ?: "").split("\u001F").filter { it.isNotBlank() }
        )
    }
}
