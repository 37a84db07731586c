/*
 * Draws a settings block: a title, an explanation, and a row whose switch is bound to a nullable
 * act-off flag. The switch's mapping is inverted: false means actions are allowed and shows as
 * checked, and null disables the switch. toggleActOff writes the inverted choice into that same
 * state right away, then launches setNokaActOff with the same value in the given scope.
 */
package com.pelvalin.app.ui.room.noka

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.NokaActOffBody
import com.pelvalin.app.data.net.safeApiCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import app.palette.palette as getPalette

/**
 * Karakter-hareketleri toggle'ı. Açıkken diğerleri bana
 * selam/sarılma/öpücük/yumruk/dans gönderebilir.
 * Değişiklik setNokaActOff endpoint'i ile gönderilir; durum henüz bilinmiyorsa switch kapalıdır.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun MovementSettingsContent(
    scope: CoroutineScope,
    appState: AppState,
    state: MutableState<Boolean?>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 22.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(
            text          = "🎭 Karakter hareketleri",
            color         = getPalette().titleColor,
            fontSize      = 17.sp,
            fontWeight    = FontWeight.Bold,
        )
        Text(
            text = "Açıkken başkaları karakterine selam, sarılma, öpücük, yumruk ve dans gönderebilir.",
            color = getPalette().bodyColor,
            fontSize = 13.sp,
        )
        // The label takes weight 1f, which pushes the switch to the row's end.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            val titleColor = getPalette().titleColor
            Text(
                text          = "Bana hareket yapılabilsin",
                modifier      = Modifier.weight(1f),
                color         = titleColor,
            )
            // The change handler is a PreferenceLoader built from the state cast to
            // MutableState<Any?>, and that unchecked cast is what the suppression annotation
            // covers.
            Switch(
                checked         = state.value == false,
                onCheckedChange = PreferenceLoader(scope, appState, state as MutableState<Any?>) as (Boolean) -> Unit,
                enabled         = state.value != null,
            )
        }
    }
}

/** The act-off switch's change (PreferenceLoader kind 0). */
object MovementSettingsContent {
    /**
     * JvmStatic exposes toggleActOff as a static method for Java-side callers.
     */
    @JvmStatic
    fun toggleActOff(scope: CoroutineScope, state: MutableState<Any?>, appState: AppState, checked: Boolean): Any {
        // Example: checked true stores false (acts allowed). The state is written before the
        // request, so the switch flips without waiting for the server.
        state.value = !checked
        // The request runs fire-and-forget; safeApiCall's result is not inspected here, and the
        // state is not rolled back on failure.
        scope.launch {
            safeApiCall { appState.api.setNokaActOff(NokaActOffBody(!checked)) }
        }
        return Unit
    }
}
