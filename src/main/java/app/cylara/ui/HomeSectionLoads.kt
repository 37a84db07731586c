package app.cylara.ui

import com.pelvalin.app.data.net.ApiErrors

/** A banner row of the home screen: "home" on top, "home2" below (the admin's upload targets). */
internal suspend fun CylaRaViewModel.loadBanners(placement: String) = ApiErrors.executeRequest { session.api.banners(placement) }

/** The room categories of the home screen. */
internal suspend fun CylaRaViewModel.loadCategories() = ApiErrors.executeRequest { session.api.categories() }
