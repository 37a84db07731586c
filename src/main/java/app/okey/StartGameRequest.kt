package app.okey

import kotlinx.serialization.json.JsonObject

/** Oyunu boş bir gövdeyle başlatır. */
internal fun startGameRequest(vm: OkeyTableViewModel) = suspend {
    // The body sent is an empty JSON object, {}, rather than no body.
    vm.appContainer.api.okeyStart(vm.roomId, JsonObject(emptyMap()))
}
