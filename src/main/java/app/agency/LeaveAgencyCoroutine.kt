package app.agency

suspend fun AgencyViewModel.leaveAgency() {
    // Failures propagate as exceptions, and no ui state changes here.
    container.luckyApi.leaveAgency()
}
