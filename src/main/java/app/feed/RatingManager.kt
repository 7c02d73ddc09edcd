package app.feed

import android.content.Context

/**
 * The app-rating prompt (ExposeCallbackHandler 41-45): the context its toast uses and the tracker
 * of its events. Nothing creates handlers 42 or 45, so it carries only what those handlers use.
 * Written with little to go on: the tree has no rating store or sender, so the tracker sends its
 * events through the app's event log (EventTracker.onEventV3) and keeps the prompt's state in its
 * settings.
 */
class RatingManager(@JvmField val context: Context, @JvmField val tracker: Tracker) {

    /** The prompt's events: track queues one, the send methods log the queued events. */
    class Tracker(@JvmField val settings: Settings) {
        @JvmField
        val pending = ArrayList<String>()

        /** True once sendAndFinish ran. */
        @JvmField
        var finished = false

        fun track(event: String) {
            pending.add(event)
        }

        fun sendSubmission() {
            for (event in pending) {
                EventTracker.onEventV3(event)
            }
            pending.clear()
        }

        fun sendAndFinish() {
            sendSubmission()
            finished = true
        }
    }

    /** The prompt's state: whether feedback was sent, whether a rating was submitted, and when. */
    class Settings {
        @JvmField
        var enabledEventPublished = false

        @JvmField
        var submittedEventPublished = false

        @JvmField
        var eventTimeMs = 0L

        fun publishEnabledEvent(published: Boolean) {
            enabledEventPublished = published
        }

        fun publishSubmittedEvent(published: Boolean) {
            submittedEventPublished = published
        }

        fun setEventTime(timeMs: Long) {
            eventTimeMs = timeMs
        }
    }
}
