/*
 * Posts the given text as a family message for the view model's family and returns the created
 * message.
 */
package app.family

import com.pelvalin.app.data.net.FamilyMessageBody
import com.pelvalin.app.data.net.FamilyMessageDto

suspend fun FamilyMessageSend(viewModel: FamilyMessageViewModel, text: String): FamilyMessageDto =
    viewModel.app.api.sendFamilyMessage(viewModel.familyId, FamilyMessageBody(text))
