/*
 * Equips or unequips a store item through the API, then updates state. Owned becomes the codes the
 * response lists, and the message is either the error's user message or a confirmation naming the
 * item.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.StoreItemDto
import com.pelvalin.app.data.net.StoreItemsResponse
import kotlinx.coroutines.flow.update

private suspend inline fun FamilyViewModel.storeItemToggle(item: StoreItemDto, equip: Boolean) {
    val result = ApiErrors.executeRequest {
        app.api.equipStoreItem(
            item.code,
            com.pelvalin.app.data.net.EquipRequest(equip)
        )
    }
    state.update { s ->
        val owned = result.getOrNull()?.items?.map { it.code } ?: s.owned
        s.copy(
            owned = owned,
            message = result.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
                ?: "${item.nameTr} ${if (equip) "takıldı" else "çıkarıldı"}"
        )
    }
}
