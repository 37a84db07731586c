package app.ui.screen

import com.pelvalin.app.data.net.DmSettingsBody

/**
 * This is a raw call. dmPolicy is sent in the body's dmPolicy field.
 */
suspend fun AudienceFilterViewModel.updateDmSettings(dmPolicy: String) =
    repository.api.updateDmSettings(DmSettingsBody(dmPolicy = dmPolicy))
