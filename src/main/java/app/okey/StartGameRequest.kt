package app.okey

import kotlinx.serialization.json.JsonObject

/** Oyunu boş bir gövdeyle başlatır. */
internal fun startGameRequest(vm: OkeyViewModel) = suspend {
    // The body sent is an empty JSON object, {}, rather than no body.
    vm.repo.api.okeyStart(vm.tableId, JsonObject(emptyMap()))
}
