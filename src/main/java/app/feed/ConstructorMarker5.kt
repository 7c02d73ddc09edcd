/*
 * Declares an empty class whose constructor takes a nullable DefaultConstructorMarker.
 */
package app.feed

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarker5(marker: DefaultConstructorMarker?)
