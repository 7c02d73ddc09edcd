package app.feed

/** The name the publish start's marketplace answer (ActionBindingHandler 139) uses for CacheCleaner. */
typealias RecordingResetHelper = CacheCleaner
