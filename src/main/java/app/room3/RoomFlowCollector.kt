package app.room3

suspend fun roomFlowCollector(viewModel: RoomViewModel) {
    val obj = viewModel.eventFlow
    // Suspends until collection ends. Each mapped event goes to RoomEventCollector with mode 4.
    app.flow.L_2.j(MappedFlow(obj, 0)).collect(RoomEventCollector(viewModel, 4))
}
