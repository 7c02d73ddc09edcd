package app.feed

object FollowEventLogger {
    /**
     * Sends the "follow" (NullStrategyB) or "follow_cancel" (NullStrategyA) event through
     * FollowActionSender: the scene goes in as rec_scene_type, the page entered from as
     * enter_from, the way in as enter_method and the relation to the viewer as follow_type.
     */
    fun log(kind: RelationBaseHelper, params: FollowEventParams) {
        val action = if (kind === NullStrategyB.INSTANCE) RecActionType.FOLLOW else RecActionType.FOLLOW_CANCEL
        val extra = LinkedHashMap(params.extraParams)
        params.relationTag?.let { extra["follow_type"] = it }
        val followParams = FollowParams(
            params.user, params.sceneType, params.enterFrom, params.enterMethod,
            params.recType, params.relationType, null, null, params.pageName, extra
        )
        FollowActionSender.send(kind, action, followParams)
    }
}
