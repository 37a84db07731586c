/*
 * Packs several UI click handlers into one function object: index picks the branch, and the
 * untyped slots target, argument and extra are cast to whatever that branch needs. The branches
 * start a store purchase, save a banner destination, store a chosen agency or family row after a
 * dismiss, pass a search user with a duration, open a moment, show a chat image, or handle a text
 * tap. Callers must fill the slots with the types their index casts to, or invoke throws a
 * ClassCastException.
 */
package app.ui.rows

import app.admin.AdminFamilyPagingSource
import app.admin.AdminRepository
import app.admin.AdminViewModel
import app.admin.SaveDestinationUpdate
import admin.adminJson
import app.admin.AdminBannerEditor.dashboardItems
import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import chat.chatEntries
import com.pelvalin.app.data.net.AdminAgencyDto
import com.pelvalin.app.data.net.AdminBannerDto
import com.pelvalin.app.data.net.AdminFamilyDto
import com.pelvalin.app.data.net.BagSatiriDto
import com.pelvalin.app.data.net.DmMessage
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.ProductDto
import com.pelvalin.app.data.net.SearchUserDto
import emoji.emojiReactions
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.family.MomentFeedViewModel
import app.nav.AppNavigator
import search.searchEntries

/**
 * Each invoke matches index once; any value outside 0 to 8 falls to the last branch, which still
 * casts target to String.
 */
class ActionDispatcher(
    val target: Any?,
    val argument: Any?,
    val extra: Any?,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                val state = target as StateViewModel
                val product = extra as ProductDto
                val current = state.uiStateFlow.value
                // A null activity or a purchase already in progress (buying set) makes the click
                // do nothing, so a second tap can't start another flow.
                val activity = argument as Activity?
                if (activity != null && current.buying == null) {
                    // billingReady is nullable and only true passes, so null is treated like
                    // unavailable and only a message is shown.
                    if (current.billingReady != true) {
                        state.uiStateFlow.update {
                            it.copy(message = "Google Play Faturalandırma bu cihazda kullanılamıyor (Play Store'lu cihaz gerekli)")
                        }
                    } else {
                        // playPrices is keyed by product id; a missing entry means no store
                        // details exist for this product, so only a message is shown.
                        val product_details = current.playPrices[product.productId]
                        if (product_details == null) {
                            state.uiStateFlow.update {
                                it.copy(message = "Bu paket Google Play'de henüz tanımlı değil (${product.productId})")
                            }
                        } else {
                            // buying is set before the coroutine starts, so a repeat click in
                            // between is ignored; BillingPurchaseLambda clears it again if the
                            // flow can't be launched.
                            state.uiStateFlow.update {
                                it.copy(buying = product.productId)
                            }
                            state.viewModelScope.launch {
                                BillingPurchaseLambda(state, activity, product_details)
                            }
                        }
                    }
                }
            }

            1 -> {
                val item = argument as AdminBannerDto
                val viewModel = target as AdminViewModel
                val value = extra as String
                // The save runs in the view model's scope, so it continues after this click
                // returns.
                viewModel.viewModelScope.launch {
                    SaveDestinationUpdate(viewModel, item.id, value)
                }
                Unit
            }

            2 -> {
                val banner = argument as AdminBannerDto
                val options = dashboardItems
                // The destination is "oda-" joined to the state's current text; for example, a
                // value of 42 saves "oda-42".
                val destination = "oda-" + (extra as MutableState<String>).value
                val viewModel = target as AdminViewModel
                viewModel.viewModelScope.launch {
                    SaveDestinationUpdate(
                        viewModel,
                        banner.id,
                        destination,
                    )
                }
            }

            3 -> {
                val row = argument as AdminAgencyDto
                (target as AdminRepository).dismiss()
                val json = adminJson
                (extra as MutableState<AdminAgencyDto?>).value = row
            }

            4 -> {
                val row = argument as AdminFamilyDto
                (target as AdminFamilyPagingSource).dismiss()
                val json = adminJson
                (extra as MutableState<AdminFamilyDto?>).value = row
            }

            5 -> {
                val entries = searchEntries
                val user = argument as SearchUserDto
                val action = target as (SearchUserDto, String) -> Unit
                // The duration is read when the click happens, so the latest text in the state is
                // passed, not the text from when the dispatcher was built.
                val duration = (extra as MutableState<String>).value
                action(user, duration)
            }

            // The no-argument callback in target runs first, then the Long callback gets the row's
            // userId.
            6 -> {
                (target as () -> Unit)()
                (argument as (Long) -> Unit)((extra as BagSatiriDto).userId)
            }

            7 -> {
                val item = argument as MomentDto
                val viewModel = target as MomentFeedViewModel
                // The target id is set on the view model before the navigator opens the same
                // moment id.
                viewModel.setTargetId(item.id)
                (extra as AppNavigator).openMoment(item.id)
            }

            8 -> {
                val message = target as DmMessage
                // A locked image stores the whole message in the argument state; an unlocked one
                // stores only its imageUrl in the extra state, and a null url leaves both states
                // unchanged.
                if (message.imageLocked) {
                    val entries = chatEntries
                    (argument as MutableState<DmMessage?>).value = message
                } else {
                    val image = message.imageUrl
                    if (image != null) {
                        val entries = chatEntries
                        (extra as MutableState<String?>).value = image
                    }
                }
            }

            else -> {
                val text = target as String
                // Only the exact text "kirbac" flips the Boolean state; every other text goes to
                // the callback in argument.
                if (text == "kirbac") {
                    val reactions = emojiReactions
                    (extra as MutableState<Boolean>).value = !extra.value
                } else {
                    (argument as (String) -> Unit).invoke(text)
                }
            }
        }
    }
}
