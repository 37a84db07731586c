package com.pelvalin.app

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.login.appRoot

/** The app's top-level UI, MainActivity's content; its body is the decompiled [appRoot]. */
@Composable
fun AppRoot(activity: ComponentActivity, app: AppState) {
    appRoot(app, currentComposer, 0)
}
