/*
 * Sends a join request for this view model's family with a default body.
 */
package app.family

import com.pelvalin.app.data.net.FamilyJoinBody

internal suspend inline fun FamilyMessageViewModel.joinFamily() =
    app.api.joinFamily(familyId, FamilyJoinBody())
