package app.feed

/** The name the contacts page's sync callback (DelayedAction 29) uses for BigCardViewModel. */
typealias ContactsViewModel = BigCardViewModel
