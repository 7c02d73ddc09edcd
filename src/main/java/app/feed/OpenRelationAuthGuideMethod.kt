/*
 * Starts the friend-recommendation authorization flow for x.openRelationAuthGuide on the IO thread
 * type. It needs a current activity, a platform name that RecommendSourceResolver knows and a
 * logged-in uid; if any is missing, it answers with code -3 and an empty message. Otherwise it
 * builds an AuthRequest carrying enter_from and enter_method and starts the flow with forwarding
 * wrappers around that request and a result lambda for the platform. It answers success right
 * after starting the flow, without waiting for its outcome.
 */
package app.feed

class OpenRelationAuthGuideMethod : BaseBridgeMethod() {

    private val methodName: String = "x.openRelationAuthGuide"

    override fun handle(params: MapReader, callback: ResultCallback, context: BridgeScope) {
        val platform = ParamUtils.getString(params, "platform", "")
        val enterFrom = ParamUtils.getString(params, "enter_from", "")
        // enter_method defaults to "click" when absent.
        val enterMethod = ParamUtils.getString(params, "enter_method", "click")
        val showToast = ParamUtils.getBoolean(params, "showToast", false)
        val isFindFriendsPage = enterFrom == "find_friends_page"
        val resultMap = mapOf(
            "enter_from" to enterFrom,
            "enter_method" to enterMethod
        )

        val activity = ActivityTracker.instance.getCurrentActivity()
        if (activity == null) {
            sendResponse(callback, -3, "", linkedMapOf<String, Any>())
            return
        }

        val source = RecommendSourceResolver.fromName(platform)
        if (source == null) {
            sendResponse(callback, -3, "", linkedMapOf<String, Any>())
            return
        }

        val userId = AccountServiceDelegate.instance.getUid()
        if (userId == null) {
            sendResponse(callback, -3, "", linkedMapOf<String, Any>())
            return
        }

        val navigator = RecommendSourceEntry(enterFrom, enterMethod, 0, 4)
        val authRequest = AuthRequest(source, userId, navigator, resultMap)
        FriendsServiceProxy
            .getRecommendFlow()
            .startWithBoth(
                activity,
                ForwardingSource(authRequest),
                ForwardingProvider(authRequest, showToast, 2),
                PopupCallbacks.wrap(RelationUploadResultLambda(platform))
            )

        sendResult(callback, linkedMapOf<String, Any>(), "")
    }

    override fun getName(): String = methodName

    override fun getThreadType(): ThreadType = ThreadType.IO
}
