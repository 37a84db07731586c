/*
 * Refreshes the view model's viewers, passing false to refreshViewers.
 */
package app.room3

internal suspend fun RoomViewModel.refreshStateJob() {
    refreshViewers(false)
}
