/*
 * Passes each event from the app's music controller flow to an ActionCollector built with 12 and
 * the owner, suspending for as long as that flow keeps collecting.
 */
package app.chat

import app.ui.rows.ActionCollector

suspend fun chatStateCollector(owner: MessengerViewModel) {
    owner.app.musicController.events.collect(ActionCollector(12, owner))
}
