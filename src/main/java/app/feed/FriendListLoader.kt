package app.feed

/** The name the invite page's contact sync callback (DelayedAction 32) uses for RecommendUsersViewModel. */
typealias FriendListLoader = RecommendUsersViewModel
