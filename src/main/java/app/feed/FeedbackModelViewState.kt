/*
 * Pairs a feedback model with a callback that does nothing by default.
 */
package app.feed

data class FeedbackModelViewState(val feedbackModel: app.feed.FeedbackModel2? = null,
                                  val action: () -> Unit = {})
