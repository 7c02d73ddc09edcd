/*
 * Adapts update-client callbacks for one channel into a single success callback and a single error
 * callback. Each failure callback stores a GeckoException in error and calls notifyError, which
 * reports at most once until completed is cleared. Success callbacks for the matching channel
 * clear completed and report a version. onLocalPackageReady, onUpdateSuccess and onUpdateFail
 * ignore other channels, while the remaining failure callbacks report without comparing channels.
 * onCheckResult reports an error when the channel appears in neither of its maps.
 */
package app.feed

import android.util.Pair
import com.bytedance.geckox.model.LocalPackageModel
import com.bytedance.geckox.model.UpdatePackage

class ChannelUpdateListener(
    channel: String,
    onSuccess: (version: Long) -> Unit,
    onError: (Throwable) -> Unit
) : UpdateListener() {
    /**
     * init copies the constructor values into these mutable fields, so they can be replaced later.
     */
    var channel = ""
    var onSuccess = { version: Long -> }
    var onError = { ex: Throwable -> }
    /**
     * Holds the last failure; success does not clear it.
     */
    var error: Throwable? = null
    /**
     * Set once an error has been reported, so repeated failures call onError only once. A success
     * resets it, so a later failure reports again; for example, a download failure followed by an
     * activate failure gives one onError, but a success between them gives two.
     */
    var completed = false

    init {
        this.channel = channel
        this.onSuccess = onSuccess
        this.onError = onError
    }

    override fun onCheckServerFail(
        message: Int,
        p1: MutableMap<String, MutableList<Pair<String, Long>>>?,
        ko: Throwable?
    ) {
        ko?.localizedMessage
        super.onCheckServerFail(message, p1, ko)
        // A null or empty cause message gets the fixed text.
        error = GeckoException(if (ko?.message.isNullOrEmpty()) "[Gecko] check request intercept version" else "[Gecko] ${ko?.message}")
        notifyError()
    }

    /**
     * Does nothing when no error is stored or one has already been reported.
     */
    private fun notifyError() {
        val ex = error
        if (ex != null && !completed) {
            onError.invoke(ex)
            completed = true
        }
    }

    /**
     * A ready local package for this channel counts as success and reports its latest version.
     */
    override fun onLocalPackageReady(model: LocalPackageModel?) {
        super.onLocalPackageReady(model)
        if (model != null && model.channel == channel) {
            completed = false
            onSuccess.invoke(model.latestVersion)
        }
    }

    override fun onUpdateSuccess(
        model: UpdatePackage,
        long: Long
    ) {
        super.onUpdateSuccess(model, long)
        if (model.channel == channel) {
            completed = false
            // The version reported is the long argument.
            onSuccess.invoke(long)
        }
    }

    override fun onUpdateFail(
        model: UpdatePackage,
        ko: Throwable?
    ) {
        super.onUpdateFail(model, ko)
        if (model.channel != channel) {
            return
        }
        error = GeckoException(if (ko?.message.isNullOrEmpty()) "[Gecko] update failed" else "[Gecko] ${ko?.message}")
        notifyError()
    }

    override fun onCheckFail(
        model: MutableMap<String, MutableList<Pair<String, Long>>>?,
        ko: Throwable?
    ) {
        super.onCheckFail(model, ko)
        error = GeckoException(if (ko?.message.isNullOrEmpty()) "[Gecko] check server version Fail" else "[Gecko] ${ko?.message}")

        notifyError()
    }

    override fun onCheckResult(
        p0: MutableMap<String, MutableList<Pair<String, Long>>>?,
        p1: MutableMap<String, MutableList<UpdatePackage>>?
    ) {
        super.onCheckResult(p0, p1)
        // Set when any version pair, under any key, has this channel as its first element.
        var flag1 = false
        p0?.forEach { item ->
            item.value.forEach { version ->
                if (version.first == channel) {
                    flag1 = true
                }
            }
        }

        // Set when any update package, under any key, belongs to this channel.
        var flag2 = false
        p1?.forEach { item ->
            item.value.forEach { version ->
                if (version.channel == channel) {
                    flag2 = true
                }
            }
        }

        // Example: if both maps are null or neither mentions the channel, the "not exits" error is
        // reported; a match in either map reports nothing here.
        if (!(flag1 || flag2)) {
            error = GeckoException("[Gecko] update channel not exits")
            notifyError()
        }
    }

    override fun onActivate(up: UpdatePackage) {
        super.onActivate(up)
    }

    /**
     * Unlike onUpdateFail, this does not compare the package's channel with channel.
     */
    override fun onActivateFail(
        up: UpdatePackage,
        throwable: Throwable?
    ) {
        error = GeckoException(if (throwable?.message.isNullOrEmpty()) "[Gecko] activate fail" else "[Gecko] ${throwable?.message}")
        notifyError()
    }

    override fun onDownloadFail(
        up: UpdatePackage,
        throwable: Throwable?
    ) {
        error = GeckoException(if (throwable?.message.isNullOrEmpty()) "[Gecko] download fail" else "[Gecko] ${throwable?.message}")
        notifyError()
    }
}
