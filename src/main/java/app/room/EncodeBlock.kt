package app.room

/** One command for the room's video player (prepare, load, seek, play, pause). */
interface EncodeBlock

object PauseCommand : EncodeBlock

object PlayCommand : EncodeBlock

data class SeekCommand(val sn: Float) : EncodeBlock
