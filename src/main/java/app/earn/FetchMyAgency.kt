package app.earn

import com.pelvalin.app.data.net.AgencyMeDto

// ajans: the current user's agency
suspend fun ApiHolder.fetchMyAgency(): AgencyMeDto = repository.api.myAgency()
