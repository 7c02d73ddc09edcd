package app.feed

/**
 * Load start handed to the container's thread: what SparkLifecycleClient.onEvent does directly
 * when it is already on the main looper.
 */
class LoadStartRunnable(val client: SparkLifecycleClient) : Runnable {
    override fun run() {
        client.container.startLoad(client.sparkContext)
    }
}
