/*
 * Immutable screen state: a nullable SocialLinksFeatureDto plus loading, saving, error and message
 * fields.
 */
package app.admin

import com.pelvalin.app.data.net.SocialLinksFeatureDto

data class AppSettingsAdminState(
    val loading: Boolean,
    val sosyal: SocialLinksFeatureDto?,
    val saving: Boolean,
    val loadError: String?,
    val message: String?,
)
