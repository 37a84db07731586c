package app.result

import androidx.activity.result.ActivityResultLauncher

// The room content's launcher (app.room3.RoomContent): the room asks for the microphone through one.
typealias ResultLauncher = ActivityResultLauncher<String>
