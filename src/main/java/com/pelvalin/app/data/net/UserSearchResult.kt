package com.pelvalin.app.data.net

/** A user found by the user search, under the name the agency state uses. */
typealias UserSearchResult = SearchUserDto
