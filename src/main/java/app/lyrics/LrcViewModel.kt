package app.lyrics

import androidx.lifecycle.ViewModel

/** The view model of the room music's lyrics, held by app.room3.RoomContent; nothing in the room reads from it. */
class LrcViewModel : ViewModel()
