/*
 * Calls setVitrin with a VitrinBody of null, "odaKart" and the room name.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.VitrinBody

@Suppress("FunctionName")
suspend fun ShowcaseRoomSetter(service: AppState, roomName: String) = service.api.setVitrin(VitrinBody(null, "odaKart", roomName))
