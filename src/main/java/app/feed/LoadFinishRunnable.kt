package app.feed

/**
 * Load finish handed to the container's thread: what SparkLifecycleClient.onCreate does directly
 * when it is already on the main looper. loadFailed is read when this runs, not when it was posted.
 */
class LoadFinishRunnable(val client: SparkLifecycleClient) : Runnable {
    override fun run() {
        client.container.finishLoad(client.sparkContext, client.loadFailed)
    }
}
