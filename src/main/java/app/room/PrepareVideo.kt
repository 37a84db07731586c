/*
 * Pairs a video id with an sn value as an EncodeBlock.
 */
package app.room

data class PrepareVideo(
    val videoId: String,
    val sn: Float
) : EncodeBlock {
    override fun toString(): String {
        return "Hazirla(videoId=" + this.videoId + ", sn=" + this.sn + ")"
    }
}
