package app.feed

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User

/** True when the aweme has no author uid or shares the author of [RecCardSource.fakeAweme]. */
fun sharesRecCardAuthor(it: Aweme) = it.authorUid == null || it.authorUid == RecCardSource.fakeAweme.authorUid

/** Runs [action] only when [sharesRecCardAuthor] holds for [aweme]. */
inline fun runIfEligible(aweme: Aweme, action: () -> Unit) {
    // This also runs when the aweme has no author uid.
    if (sharesRecCardAuthor(aweme)) action()
}

/** Follow parameters for the big hot card. */
fun buildHotCard(
    target: User, src: ClickSource?,
    extraParams: Map<String, String>, eventSource: String,
) = FollowParams(
    user = target,
    enterFrom = "card",
    previousPage = "homepage_hot",
    source = src?.value ?: "",
    eventSource = eventSource,
    extraParamsMap = mutableMapOf("is_bigcard" to "1").apply { putAll(extraParams) },
)

/** Reports the hot card event for the homepage. */
fun sendHomepageHotEvent(user: User?) {
    // Nothing is reported for a null user.
    user ?: return
    // Without a click source, the source is "". buildHotCard puts is_bigcard=1 before extraParams,
    // so a same-named extra key would override it.
    HomepageEventReporter.report(HomepageSender.INSTANCE,
        buildHotCard(user, null, emptyMap(), "homepage_hot"))
}

/** Reports the hot card event for the detail page. */
fun sendDetailPageCardEvent(user: User?, src: ClickSource?) {
    user ?: return
    val params = buildHotCard(user, src, emptyMap(), "detail_page")
    HomepageEventReporter.report(DetailPageSender.INSTANCE, params)
}
