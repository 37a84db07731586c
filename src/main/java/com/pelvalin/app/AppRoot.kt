package com.pelvalin.app

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import app.feature.BrightnessEffectAction
import app.feature.EyeProtection
import app.login.appRoot
import app.login.composableAs
import app.palette.ViewPointerModifier

/**
 * The app's top-level UI, MainActivity's content; its body is the decompiled [appRoot]. Over all of it, a tap that a
 * control takes gives the tap feedback, the sound and the haptic the settings switch ([ViewPointerModifier]). While eye
 * care is on, the first commit's [BrightnessEffectAction] caps the window's brightness at 75 %; off, it gives it back.
 */
@Composable
fun AppRoot(activity: ComponentActivity, app: AppState) {
    val eyeCare = EyeProtection.eyeProtectionFlow.collectAsState().value
    val eyeCareState = remember { mutableStateOf(eyeCare) }.apply { value = eyeCare }
    LifecycleResumeEffect(eyeCare) { BrightnessEffectAction(activity, eyeCareState, 4)(this) as LifecyclePauseOrDisposeEffectResult }
    Box(Modifier.fillMaxSize().composed(factory = composableAs(ViewPointerModifier))) {
        appRoot(app, currentComposer, 0)
    }
}
