/*
 * Serves x.getShareItem on the main thread type. For the key "current_aweme`, the result runnable
 * is wrapped and submitted to TaskExecutor on the shared thread-pool executor; for any other key
 * it runs at once on the calling thread.
 */
package app.feed

import Y.ACallableS4S0100000_1
import Y.ARunnableS1S1100000_1

class GetShareItemMethod : BaseBridgeMethod() {

    private val methodName: String = "x.getShareItem"

    override fun handle(params: MapReader, callback: ResultCallback, scope: BridgeScope) {
        val key = ParamUtils.getString(params, "key", "")
        val sendResult: Runnable = ARunnableS1S1100000_1(callback, key, 1)

        if (key == "current_aweme") {
            TaskExecutor.submit(
                ACallableS4S0100000_1(sendResult, 23),
                ThreadPools.getExecutor(),
                null
            )
            return
        }

        sendResult.run()
    }

    override fun getName(): String = methodName

    override fun getThreadType(): ThreadType = ThreadType.MAIN
}
