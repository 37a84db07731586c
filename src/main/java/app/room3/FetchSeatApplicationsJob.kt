/*
 * Returns the server's seat applications for the room through one suspend API call.
 */
package app.room3

/** Odanın koltuk başvurularını sunucudan yükler. */
class FetchSeatApplicationsJob(private val viewModel: RoomViewModel) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? = viewModel.appContainer.api.seatApplications(viewModel.roomId)
}
