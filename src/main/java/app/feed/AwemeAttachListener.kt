/*
 * Counts every bound aweme and, once the count reaches SurveyFrequencySettings.maxShowCount
 * outside auto-scroll, attaches an in-feed survey to a view holder that implements SurveyCallback.
 * The chosen callback and the showing flag are recorded in the shared InFeedSurveyState. While a
 * survey shows, each bind calls onPanelShow on the stored callback.
 */
package app.feed

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder

class AwemeAttachListener(private val counter: CounterHolder) : AwemeBindListener {
    override fun onAwemeBound(aweme: Aweme, viewHolder: BaseViewHolder) {
        counter.element++
        if (InFeedSurveyState.isShowing) {
            InFeedSurveyState.callbackHolder?.onPanelShow()
        }
        if (viewHolder !is SurveyCallback || counter.element < SurveyFrequencySettings.maxShowCount || AutoScrollManager.state == AutoScrollState.AUTO_SCROLL_STATE_START) {
            return
        }
        val awemeType = aweme.awemeType
        // Awemes with the listed type codes, new-type awemes and ads never get a survey.
        if (awemeType == 101 || awemeType == 201 || awemeType == 9996 || awemeType == 9998 || awemeType == 9999 || AwemeStatusChecker.isNewType(
                aweme
            ) || aweme.isAd()
        ) {
            return
        }
        val currentUserId = ConfigCenter.instance.getCurrentUserId()
        // A null or empty current user id counts as not the author, and any surveyState other than
        // NONE blocks attaching.
        if ((currentUserId == null || currentUserId.length == 0 || aweme.getAuthorUid() != ConfigCenter.instance.getCurrentUserId()) && aweme.surveyState == SurveyState.NONE) {
            val surveyCallback = viewHolder as SurveyCallback
            InFeedSurveyState.callbackHolder = surveyCallback
            InFeedSurveyState.isShowing = true
            surveyCallback.setStatus(SurveyState.ATTACHED)
        }
    }
}
