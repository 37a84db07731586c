/*
 * Holds a video id and an sn value as an EncodeBlock.
 */
package app.room

data class UploadVideo(
    val videoId: String,
    val sn: Float
) : EncodeBlock {
    override fun toString(): String {
        return "Yukle(videoId=" + this.videoId + ", sn=" + this.sn + ")"
    }
}
