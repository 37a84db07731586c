package app.admin

import com.pelvalin.app.data.net.PlatformModeratorPowers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The admin panel's power check, as AdminViewModel fills isAdmin and powers from the profile. */
class AdminStateTest {
    @Test
    fun powerCheckLetsAdminsThroughAndModeratorsOnlyToTheirPowers() {
        assertTrue(AdminState(isAdmin = true).hasPower("ban"))
        val moderator = AdminState(powers = PlatformModeratorPowers(reports = true))
        assertTrue(moderator.hasPower("reports"))
        assertFalse(moderator.hasPower("ban"))
        assertFalse(moderator.hasPower("no-such-power"))
        // A user with no admin role and no powers is denied every key.
        assertFalse(AdminState().hasPower("reports"))
    }
}
