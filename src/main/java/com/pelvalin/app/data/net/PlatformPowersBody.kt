package com.pelvalin.app.data.net

/**
 * The powers sent when granting or editing a moderator: the same flags, under the name the
 * request bodies use.
 */
typealias PlatformPowersBody = PlatformModeratorPowers
