package app.admin

/** The admin hub's view model under the name that the user-detail callers use. */
typealias AdminDetailViewModel = AdminViewModel
