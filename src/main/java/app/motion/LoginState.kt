package app.motion

import androidx.compose.runtime.State

/** The assistant character's entrance as MoodCardContent reads it: [scale] moves its fallback image. */
class LoginState(val scale: State<Float>)
