/*
 * Requests an RTC token for the detail's room id, passing "livekit" as the second argument.
 */
package app.room3

import com.pelvalin.app.data.net.RoomDetail

suspend fun rtcTokenAction(viewModel: RoomViewModel, detail: RoomDetail): Any {
    return viewModel.appContainer.api.rtcToken(detail.id, "livekit")
}
