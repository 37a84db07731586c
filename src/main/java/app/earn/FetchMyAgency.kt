package app.earn

import com.pelvalin.app.data.net.AgencyMeDto

// ajans: the current user's agency
suspend fun ProfileViewModel.fetchMyAgency(): AgencyMeDto = appState.api.myAgency()
