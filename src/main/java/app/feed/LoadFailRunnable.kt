package app.feed

/**
 * Load failure handed to the container's thread: what SparkLifecycleClient.onEventWithArgs does
 * directly when it is already on the main looper, showing the container's error page.
 */
class LoadFailRunnable(val client: SparkLifecycleClient) : Runnable {
    override fun run() {
        client.container.showError(client.sparkContext, client.container.errorPage)
    }
}
