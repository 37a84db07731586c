package app.family

import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource

/** Texts the moment video players show for a playback error. */
object MomentVideoUi {
    /**
     * A video that is gone from the server (HTTP 404 or 410, or a missing file) reads as expired;
     * any other error gives the general text.
     */
    fun playbackErrorMessage(error: PlaybackException): String {
        val status = (error.cause as? HttpDataSource.InvalidResponseCodeException)?.responseCode
        return if (status == 404 || status == 410 || error.errorCode == PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND) {
            "\u231b Bu videonun s\u00fcresi doldu"
        } else {
            "Video oynat\u0131lamad\u0131"
        }
    }
}
