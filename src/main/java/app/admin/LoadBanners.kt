/*
 * Wraps the admin banners request; nothing is fetched until invoked.
 */
package app.admin

fun loadBanners(model: AdminViewModel) = suspend { model.appContainer.api.adminBanners() }
