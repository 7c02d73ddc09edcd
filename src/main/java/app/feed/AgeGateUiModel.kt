/*
 * Carries the text, image, date limits, indicator setting and buttons that an age gate screen
 * shows.
 */
package app.feed

import java.io.Serializable
import java.util.Date

/**
 * No property has a SerializedName key, so any Gson mapping of this class goes by the Kotlin
 * property names.
 */
data class AgeGateUiModel(val header: String? = null,
                          val title: String? = null,
                          val nextBtnText: String? = null,
                          val contentDesc: String? = null,
                          var imageUrl: String? = null,
                          val inputPlaceHolder: String? = null,

                          val defaultDate: Date? = null,
                          val upperBound: Date? = null,
                          val lowerBound: Date? = null,

                          val indicatorType: app.feed.AgeGateIndicatorVisibility = app.feed.AgeGateIndicatorVisibility.HIDE,
                          val navButtons: List<app.feed.NavButton>? = null,
                          val hyperLinks: List<app.feed.Hyperlink>? = null,
                          val canQuit: Boolean? = null,
                          val hasAge: Boolean? = null) : Serializable
