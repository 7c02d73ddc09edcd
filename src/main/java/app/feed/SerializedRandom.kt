package app.feed

import java.io.Serializable

/** What a RandomDefault serializes to; it reads back as a RandomDefault, which has no state. */
internal object SerializedRandom : Serializable {
    private fun readResolve(): Any = RandomDefault()
}
