/*
 * Builds analytics parameters for authorization pop-ups from the recommend provider and a
 * ToggleConfig request, then reports show, click and failure events. Each report starts from
 * buildPopupParams, adds its own fields and hands the result to trackEvent. trackEvent submits the
 * work through TaskExecutor on the AppLogEventTracker executor, so sending happens apart from the
 * calling code.
 */
package app.feed

import Y.ACallableS0S1200000_1
import com.bytedance.ies.ugc.appcontext.ActivityStack

class AuthorizePopupTracker(val source: RecommendProvider, val checker: RecommendFilter) {

	companion object {
		@JvmStatic
		fun reportAuthorizeFailure(tracker: AuthorizePopupTracker, request: ToggleConfig, hasUidError: Boolean, hasFbsdkError: Boolean) {
			val params = tracker.buildPopupParams(request)
			params.put("has_uid_errorcode", hasUidError)
			// has_fbsdk_errorcode is added only when the source platform is Facebook; for other
			// platforms the key is absent.
			if (tracker.source.source == FacebookPlatform.INSTANCE) {
				params.put("has_fbsdk_errorcode", if (hasFbsdkError) 1 else 0)
			}
			tracker.trackEvent("authorize_fail_after_allow", params)
		}

		@JvmStatic
		fun getDenyType(request: ToggleConfig): Boolean? {
			// Only a system pop-up (GuidePopupRequest with guide false) with a top activity gives
			// a value: true when the contact permission state is nonzero. Otherwise it returns
			// null and callers leave deny_type out.
			if (request is GuidePopupRequest && !request.guide) {
				ActivityStack.getTopActivity()?.let { return ContactPermissionChecker.getPermissionState(it) != 0 }
			}
			return null
		}
	}

	fun buildPopupParams(request: ToggleConfig): EventParams {
		val params = EventParams()
		params.put("enter_from", source.config.key)
		params.put("enter_method", source.config.title)

		// For example, a FlagStep maps to "user" here and to "both" or "did" below, and a guide
		// GuidePopupRequest maps to "guide" here and "unknown" below.
		val popupType = when (request) {
			is GuidePopupRequest -> if (request.guide) "guide" else "system"
			is NoopStep, is FlagStep -> "user"
			is EnabledStep -> "nothing"
			else -> "unknown"
		}
		params.put("pop_up_type", popupType)

		val authType = when (request) {
			is NoopStep -> "uid"
			is FlagStep -> if (request.enabled2) "both" else "did"
			else -> "unknown"
		}
		params.put("auth_type", authType)

		params.put("platform", source.source.name)

		val socialParams = source as? SocialAuthParams
		if (socialParams != null) {
			params.put("access_token_app", socialParams.loginParams.label)
			// Sent only for providers that are SocialAuthParams: 1 when the relation repo resolves
			// to EmptyFriendsOption, else 0.
			params.put("access_token_expired", if (RelationRepoFactory.getRepo(source.sourceId, socialParams.loginParams).resolveState() is EmptyFriendsOption) 1 else 0)
		}
		return params
	}

	fun reportClickAuthorize(request: ToggleConfig, isAllow: Boolean) {
		// A FlagStep fills uid_status from passesFirstCheck and leaves did false; every other
		// request fills did_status from passesSecondCheck and leaves uid false.
		val (didStatus, uidStatus) = if (request is FlagStep) Pair(false, checker.passesFirstCheck(source.sourceId)) else Pair(checker.passesSecondCheck(source.sourceId), false)
		val params = buildPopupParams(request)
		params.put("is_allow", isAllow)
		params.put("did_status", OnOffFormatter.toStatusText(didStatus))
		params.put("uid_status", OnOffFormatter.toStatusText(uidStatus))
		getDenyType(request)?.let { params.put("deny_type", if (it) 1 else 0) }
		trackEvent("click_authorize_pop_up", params)
	}

	fun reportShowPopup(request: ToggleConfig) {
		// Same split as for clicks, except that a non-FlagStep request on a non-contact platform
		// reports did_status as on without running the check.
		val (didStatus, uidStatus) = if (request is FlagStep) {
			Pair(false, checker.passesFirstCheck(source.sourceId))
		} else if (source.source is ContactPlatform) {
			Pair(checker.passesSecondCheck(source.sourceId), false)
		} else {
			Pair(true, false)
		}
		val params = buildPopupParams(request)
		params.put("did_status", OnOffFormatter.toStatusText(didStatus))
		params.put("uid_status", OnOffFormatter.toStatusText(uidStatus))
		getDenyType(request)?.let { params.put("deny_type", if (it) 1 else 0) }
		trackEvent("show_authorize_pop_up", params)
	}

	fun trackEvent(eventName: String, params: EventParams) {
		// The event name and params are captured by the callable, so the caller must not reuse the
		// params object.
		TaskExecutor.submit(ACallableS0S1200000_1(this, params, eventName, 7), AppLogEventTracker.getExecutor(), null)
	}
}
