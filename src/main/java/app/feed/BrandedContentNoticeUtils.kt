package app.feed

/**
 * The publish page's branded-content music notice (PublishLogicFragment.handleTcmData, the
 * cover hint view cvw). It is the same notice, on the same view id and with the same arguments,
 * that the publish settings panel updates through PublishSettingsUiUtils.updateRecordState, so it is shown
 * by the same rule.
 */
object BrandedContentNoticeUtils {
    /**
     * onLinkClick is the notice's link handler (CallbackFactory 8 opens the url it is given); the
     * tree holds no url for this notice, so no link is attached and the handler is not called.
     */
    @JvmStatic
    fun updateBrandedContentView(
        view: TuxTextView,
        isBrandedContent: Boolean,
        isOriginalMusic: Boolean,
        hasVoice: Boolean,
        onLinkClick: CallbackFactory?
    ) {
        PublishSettingsUiUtils.updateRecordState(view, isBrandedContent, isOriginalMusic, hasVoice) { }
    }
}
