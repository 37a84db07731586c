package com.pelvalin.app.ui.room.noka

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.components.TopBar
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors

/** The Noka scene's setting under a bar whose back runs [onBack]: whether others may send the user's character actions. */
@Composable
fun NokaSahnesi(appState: AppState, onBack: () -> Unit) {
    val actsOff = remember { mutableStateOf<Boolean?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(appState) { actsOff.value = ApiErrors.executeRequest { fetchActOffCoroutine(appState) }.getOrNull()?.off }
    Column {
        TopBar("Noka", onBack)
        MovementSettingsContent(scope, appState, actsOff)
    }
}

/** [NokaSahnesi]'s restart (ComposeWrapper kind 3): drawn again in [composer] with [changed]'s low bit set. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun buildSceneSlot(appState: AppState, onBack: () -> Unit, changed: Int, composer: Composer, unused: Int): Any {
    val content: @Composable () -> Unit = { NokaSahnesi(appState, onBack) }
    (content as (Composer, Int) -> Unit)(composer, changed or 1)
    return Unit
}
