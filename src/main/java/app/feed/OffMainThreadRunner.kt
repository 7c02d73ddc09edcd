/*
 * Keeps a runnable off the main thread: off it, the runnable runs inline and any Throwable goes to
 * the handler; on it, both are wrapped in a callable for the pool.
 */
package app.feed

import Y.ACallableS2S0200000_1
import android.os.Looper

object OffMainThreadRunner {
	@JvmStatic
	fun runOrPost(runnable: Runnable, function: (Throwable) -> Any?) {
		val currentThread: Thread = Thread.currentThread()
		if (currentThread != Looper.getMainLooper().thread) {
			try {
				runnable.run()
			} catch (th: Throwable) {
				function(th)
			}
		} else {
			val callable = ACallableS2S0200000_1(runnable, function, 26)
			val executor = ThreadPools.getExecutor()
			TaskExecutor.submit(callable, executor, null)
		}
	}
}
