package app.routing

/**
 * MainScreen's navigate callback, RouteHandler(openMyRoom, scope, selectedTab, navigator, appState), is the first
 * commit's app.admin.RoomStateHandler under the name MainScreen gives it: a showcase code ("canli", "durumlar",
 * "mesajlar", "ben", "odam", "oda-…", "lobi") selects a tab, opens a room or fetches the lobby. The pager hands it to
 * the "Dünya" tab, whose posters pass it their menu targets.
 */
typealias RouteHandler = app.admin.RoomStateHandler
