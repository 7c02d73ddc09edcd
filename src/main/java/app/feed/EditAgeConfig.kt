/*
 * Groups an edit-age type code and description code, where -1 means unset, with two optional
 * dates.
 */
package app.feed

import java.io.Serializable
import java.util.Date

data class EditAgeConfig(val type: Int = -1,
                         val descType: Int = -1,
                         val defaultDate: Date? = null,
                         val upperBound: Date? = null) : Serializable
