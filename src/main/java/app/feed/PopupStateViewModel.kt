package app.feed

/** The name the QR album's decode callbacks (DelayedAction 2 and 3) use for ProfileStateViewModel. */
typealias PopupStateViewModel = ProfileStateViewModel
