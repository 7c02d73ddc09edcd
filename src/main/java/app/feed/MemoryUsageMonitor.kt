/*
 * Samples heap use and flags high memory at 90 percent or more of the heap now allocated.
 * isHighMemory is written only when the flag changes between two checks.
 */
package app.feed

import android.os.Looper
import java.math.BigDecimal

object MemoryUsageMonitor {
	@JvmStatic
	var isHighMemory: Boolean? = null
	var lastHighMemory: Boolean? = null

	init {
		// Created only for its side effects on the main looper
		SyncTickHandler(Looper.getMainLooper())
	}

	fun checkMemoryUsage() {
		System.currentTimeMillis()
		// Despite its name, this is totalMemory, the heap already allocated, not
		// Runtime.maxMemory, so the percentage is relative to the current heap size.
		val maxMemory = Runtime.getRuntime().totalMemory() / 1024.0f / 1024.0f
		val memoryUsage = maxMemory - Runtime.getRuntime().freeMemory() / 1024.0f / 1024.0f
		val usagePct = if (memoryUsage > 0.0f) {
			// Scale 4 with rounding mode 4 (half up). Example: 200 MB total and 10 MB free give
			// 190 MB used, 95.0 percent, which counts as high.
			BigDecimal(memoryUsage * 100.0).divide(
				BigDecimal(maxMemory.toDouble()),
				4,
				4
			).toDouble()
		} else {
			-1.0
		}
		System.currentTimeMillis()
		val highMemory = usagePct >= 90.0
		// The first check always writes, since lastHighMemory starts as null and never equals a
		// Boolean.
		if (highMemory != lastHighMemory) {
			System.currentTimeMillis()
			isHighMemory = highMemory
		}
		lastHighMemory = highMemory
	}
}
