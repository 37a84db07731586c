package app.family

import com.pelvalin.app.data.net.FamilyChatInfoDto

/**
 * What the family chat screen shows (FamilyChatViewModel holds it): the first commit's AileSohbetiState. nextBeforeId is
 * the cursor of the next older page (null: none), notifyOn is null until the notification settings have loaded, taslak
 * gives back the text of a send that failed.
 */
typealias FamilyChatState = AileSohbetiState

/** The same family marked closed by the management; the chat is then read-only. */
fun FamilyChatInfoDto.close(): FamilyChatInfoDto = copy(status = "closed")
