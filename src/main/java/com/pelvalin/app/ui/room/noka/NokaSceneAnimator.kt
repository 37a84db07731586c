/*
 * Each change of x, y or dragEnabled relaunches the effect, which sends userId's position to the
 * music controller, with x first passed through toWireX together with the drag flag and counter.
 */
package com.pelvalin.app.ui.room.noka

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import com.pelvalin.app.AppState

@Composable
fun NokaSceneAnimator(
    appState: AppState,
    userId: Long,
    sceneState: NokaSceneState,
    dragEnabled: Boolean,
    counter: MutableIntState,
) {
    LaunchedEffect(sceneState.x, sceneState.y, dragEnabled) {
        // Failures are ignored
        runCatching {
            appState.musicController.sendNokaMove(
                userId,
                toWireX(dragEnabled, counter, sceneState.x),
                sceneState.y,
            )
        }
    }
}
