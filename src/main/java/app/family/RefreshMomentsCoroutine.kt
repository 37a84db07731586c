package app.family

// Fetches the moment feed.
internal suspend fun MomentFeedViewModel.refreshMoments() = fetchMoments(null)
