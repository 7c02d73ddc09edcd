package app.feed

/**
 * The publish page's PageConfig: VideoPostFragment.pageConfig() returns it, the publish scope
 * registers it under the PageConfig key, and isPrepared is set once the publisher state reports
 * the page prepared (ExposeCallbackHandler.onPrepared).
 */
class PublishPageConfig : PageConfig {
    @JvmField
    var isPrepared: Boolean = false
}
