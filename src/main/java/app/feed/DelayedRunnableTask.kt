/*
 * An event-loop task scheduled for time that runs the wrapped Runnable when executed.
 */
package app.feed

class DelayedRunnableTask(
    time: Long,
    @JvmField val block: Runnable
) : EventLoopDelayedTask(time) {
    override fun run() { block.run() }
    override fun toString(): String = super.toString() + block.toString()
}
