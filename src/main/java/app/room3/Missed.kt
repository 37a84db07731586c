/*
 * Carries a title, text and emoji as a RoomMarker value.
 */
package app.room3

internal data class Missed(
    val title: String,
    val text: String,
    val emoji: String,
) : RoomMarker
