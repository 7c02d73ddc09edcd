/*
 * Runs functions on the main looper, inline or posted through one shared Handler, or submits them
 * to the shared background pool.
 */
package app.feed

import Y.FunctionRunnable
import android.os.Handler
import android.os.Looper

object MainThreadTaskUtils {
	val mainHandler: Handler = Handler(Looper.getMainLooper())

	@JvmStatic
	fun runOnMainThread(function: () -> Any?) {
		if (Looper.getMainLooper() == Looper.myLooper()) {
			function.invoke()
		} else {
			mainHandler.post(FunctionRunnable(function, 178))
		}
	}

	@JvmStatic
	fun postDelayedOnMain(delayMillis: Long, function: () -> Any?) {
		// A zero or negative delay goes to runOnMainThread, so on the main thread the function
		// then runs at once.
		if (delayMillis <= 0) {
			runOnMainThread(function)
		} else {
			mainHandler.postDelayed(FunctionRunnable(function, 178), delayMillis)
		}
	}

	@JvmStatic
	fun postOnMain(function: () -> Unit) {
		// Always posts, even from the main thread, so the function runs after the message now
		// being handled.
		mainHandler.post(FunctionRunnable(function, 178))
	}

	@JvmStatic
	fun submitBackground(function: () -> Unit) {
		// Any exception from submission is swallowed, so a rejected task is dropped with no sign
		// to the caller.
		try {
			ThreadPools.getExecutor().submit(FunctionRunnable(function, 178))
		} catch (_: Exception) {
		}
	}
}
