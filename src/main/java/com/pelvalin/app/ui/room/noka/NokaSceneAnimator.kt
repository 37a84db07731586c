package com.pelvalin.app.ui.room.noka

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.pelvalin.app.AppState

@Composable
fun NokaSceneAnimator(
    appState: AppState,
    userId: Long,
    sceneState: NokaSceneState,
    dragEnabled: Boolean,
    counter: Z.b0_2,
) {
    // A change to either offset or to dragEnabled relaunches the effect and cancels any send still
    // running.
    LaunchedEffect(sceneState.offsetX, sceneState.offsetY, dragEnabled) {
        // Failures are ignored
        runCatching {
            appState.musicController.sendNokaMove(
                userId,
                effectiveOffsetX(dragEnabled, counter, sceneState.offsetX),
                sceneState.offsetY,
            )
        }
    }
}
