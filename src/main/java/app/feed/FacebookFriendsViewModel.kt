package app.feed

/** The name the Facebook page's sync callback (DelayedAction 31) uses for FindFriendsViewModel. */
typealias FacebookFriendsViewModel = FindFriendsViewModel
