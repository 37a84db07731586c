/*
 * Hands sound effects to the RTCManager as asset paths, preloading every variant up front and
 * stopping or releasing through it.
 */
package app.sound

import app.overlay.RTCManager

class NullSoundBackend(private val rtc: RTCManager) : SoundBackend {
    override fun load() {
        for (s in PkSound.entries) {
            for (i in 0 until s.variants) {
                val path = "/assets/sfx/${s.files[i]}"
                rtc.preloadSfx(path)
            }
        }
    }

    override fun stopStreams() {
        rtc.stopSfx()
    }

    /**
     * Only sound and index reach the RTC path; volume, rate and priority are dropped.
     */
    override fun play(sound: PkSound, index: Int, volume: Float, rate: Float, priority: Int) {
        val path = "/assets/sfx/${sound.files[index]}"
        rtc.playSfx(path)
    }

    override fun release() {
        rtc.stopSfx()
        rtc.releaseSfx()
    }
}
