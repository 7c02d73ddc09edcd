@file:JvmName("MarkupTagNames")

package app.feed

// The tag names of description markup under the names the rich text parser gives them; the values
// are the ones ShareChannelCodes hands out (MarkupDefaults.DEFAULT). DescriptionRenderTask writes
// the marketplace tags "mkt", "mktp" and "mktc" (each with an id) and "br" itself.

/** Hashtag. */
fun StringKeys.listTag(): String = label

fun StringKeys.boldTag(): String = hint

fun StringKeys.codeTag(): String = icon

/** Marketplace label. */
fun StringKeys.flagTag(): String = helpText

/** Marketplace price. */
fun StringKeys.longFlagTag(): String = errorText

/** Marketplace condition. */
fun StringKeys.iconTag(): String = suffix

fun StringKeys.lineBreakTag(): String = color

fun StringKeys.secondTag(): String = style

fun StringKeys.infoTag(): String = action

fun StringKeys.detailTag(): String = target

fun StringKeys.titleTag(): String = value

fun StringKeys.firstTag(): String = default

fun StringKeys.sceneTag(): String = placeholder
