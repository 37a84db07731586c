package app.room

import com.pelvalin.app.data.net.RoomVideoDto
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * What this viewer's player holds against the room's video: the room's video as last seen
 * ([video]), the video loaded in the player ([videoId]), the player's state and position, and the
 * bookkeeping of the sync loop (PlaybackSyncLoop), the session update (PlaybackSessionUpdate) and
 * the player's callbacks (RoomPlayerListener). Times are elapsedRealtime milliseconds; the room's
 * [RoomVideoDto.stateAt] is server time.
 */
class VideoPlaybackState {
    var video: RoomVideoDto? = null
    var videoId: String? = null
    var state: PlaybackState = PlaybackState.BILINMIYOR

    /** The room plays but its start time (stateAt) is still ahead. */
    var waitingForStateAt = false
    /** This viewer stopped following the room (it paused or played on its own). */
    var suppressed = false
    /** Syncing is held while the screen is not shown. */
    var locked = false
    /** The viewer started playback by hand. */
    var ready = false
    /** This side controls the room's video: its own pauses and plays go to the room. */
    var canControl = false
    /** The three flags FlagSetterAction sets (clearing [investments] clears [active]). */
    @JvmField var investments = false
    @JvmField var active = false
    @JvmField var announcements = false

    var lastActionAt = 0L
    /** The video's length, from the player. */
    var positionMs = 0L
    var lastPositionMs = 0L
    var lastPositionAt = 0L
    var lastDriftSampleAt = 0L
    var pendingDriftMs: Long? = null
    var pendingAction: String? = null
    var skipNextSync = false
    var holdUntil = 0L
    var lastResyncAt = 0L
    var resyncPending = false
    var resyncStrikes = 0
    var driftCorrectionMs = 0L

    /** The commands to send now; sending marks [now] as the last action. */
    fun buildCommands(now: Long, vararg commands: EncodeBlock): List<Any> {
        lastActionAt = now
        return commands.toList()
    }

    /** Where the room's video stands at [serverNow]: a playing video moves on from stateAt. */
    fun expectedPositionMs(serverNow: Long, video: RoomVideoDto): Long =
        if (video.isPlaying) video.positionMs + (serverNow - video.stateAt).coerceAtLeast(0L) else video.positionMs

    /** The player's position at [now]: the last reported one, moved on while it plays. */
    fun currentPositionMs(now: Long): Long =
        if (state == PlaybackState.OYNUYOR) lastPositionMs + (now - lastPositionAt).coerceAtLeast(0L) else lastPositionMs

    /**
     * The commands that bring the player to the room's [video]: a changed video is loaded (played)
     * or cued (paused) at the room's position; otherwise the player seeks there and plays or
     * pauses. A playing video whose start is still ahead waits for it, paused.
     */
    fun syncCommands(video: RoomVideoDto, videoChanged: Boolean, serverNow: Long, now: Long): List<Any> {
        val seconds = toSeconds(expectedPositionMs(serverNow, video))
        waitingForStateAt = video.isPlaying && serverNow < video.stateAt
        if (videoChanged) {
            videoId = video.videoId
            lastPositionMs = 0L
            positionMs = 0L
            return if (video.isPlaying && !waitingForStateAt) buildCommands(now, UploadVideo(video.videoId, seconds))
            else buildCommands(now, PrepareVideo(video.videoId, seconds))
        }
        return buildCommands(now, SeekCommand(seconds), if (video.isPlaying && !waitingForStateAt) PlayCommand else PauseCommand)
    }

    companion object {
        fun toSeconds(ms: Long): Float = ms / 1000f
    }
}

/** Sends [commands] to the player in order: load (UploadVideo), cue (PrepareVideo), seek, play, pause. */
fun runPlayerCommands(player: YouTubePlayer, commands: List<Any>) {
    for (command in commands) {
        when (command) {
            is UploadVideo -> player.loadVideo(command.videoId, command.sn)
            is PrepareVideo -> player.cueVideo(command.videoId, command.sn)
            is SeekCommand -> player.seekTo(command.sn)
            PlayCommand -> player.play()
            PauseCommand -> player.pause()
        }
    }
}
