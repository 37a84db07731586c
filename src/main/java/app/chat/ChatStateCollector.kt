package app.chat

suspend fun chatStateCollector(owner: MessengerViewModel) {
    // Returns only when the flow completes or the calling coroutine is cancelled.
    owner.app.musicController.stateFlow.collect(FamilyChatSender(owner))
}
