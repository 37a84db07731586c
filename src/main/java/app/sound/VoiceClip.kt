package app.sound

/** A recorded voice message: its audio (audio/mp4) and its length in seconds. */
class VoiceClip(val bytes: ByteArray, val durationSeconds: Int)
