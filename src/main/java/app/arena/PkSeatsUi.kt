/*
 * Groups seats into an optional host plus red, blue and other lists.
 */
package app.arena

data class PkSeatsUi(
    val host: SeatSlice?,
    val red: List<SeatSlice>,
    val blue: List<SeatSlice>,
    val others: List<SeatSlice>,
) {
    /**
     * Shared value with no host and three empty lists.
     */
    companion object { val EMPTY = PkSeatsUi(null, emptyList(), emptyList(), emptyList()) }
}
