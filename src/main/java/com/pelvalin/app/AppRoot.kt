package com.pelvalin.app

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.login.appRoot
import app.login.composableAs
import app.palette.ViewPointerModifier

/**
 * The app's top-level UI, MainActivity's content; its body is the decompiled [appRoot]. Over all of it, a tap that a
 * control takes gives the tap feedback, the sound and the haptic the settings switch ([ViewPointerModifier]).
 */
@Composable
fun AppRoot(activity: ComponentActivity, app: AppState) {
    Box(Modifier.fillMaxSize().composed(factory = composableAs(ViewPointerModifier))) {
        appRoot(app, currentComposer, 0)
    }
}
