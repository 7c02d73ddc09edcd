package app.feed

/** The name some Kotlin callers use for ViewSizeModel. */
typealias ViewSize = ViewSizeModel
