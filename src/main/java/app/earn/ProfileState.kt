package app.earn

import com.pelvalin.app.data.net.AgencyMeDto
import com.pelvalin.app.data.net.LevelsDto
import com.pelvalin.app.data.net.PublicUserDto

/** One snapshot of everything the profile screen shows. */
data class ProfileState(
    val levels: LevelsDto?,
    val `public`: PublicUserDto?,
    val loggingOut: Boolean,
    val message: String?,
    // ajans: my agency (if any), or null
    val ajans: AgencyMeDto?,
)
