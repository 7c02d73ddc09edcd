/*
 * Collects named start/end timings and attaches the whole list to an event under the
 * "metric_extra" key.
 */
package com.ss.android.ugc.aweme.creativetool.common.mob

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import app.feed.EventParams
class PerfMetricMob {

  /**
   * Entries keep insertion order. Adding the same name twice keeps both, since addMetric does no
   * duplicate check.
   */
  private val metrics = arrayListOf<MetricData>()

  fun fillEvent(params: EventParams) {
    params.put("metric_extra", metrics)
  }

  fun addMetric(eventName: String, startTime: Long, endTime: Long) {
    metrics.add(
        MetricData(
            eventName = eventName,
            startTime = startTime,
            endTime = endTime
        )
    )
  }

  @Parcelize
  class MetricData(
    @SerializedName(value = "event_name")
    val eventName: String,
    @SerializedName(value = "start_time")
    val startTime: Long,
    @SerializedName(value = "end_time")
    val endTime: Long,
  ) : Parcelable {
    override fun equals(other: Any?): Boolean {
      // equality by event name only
      return (other as? MetricData)?.eventName == eventName
    }

    /**
     * The hash follows the name-only equality, so entries with the same name but different times
     * compare equal as keys in sets and maps.
     */
    override fun hashCode(): Int = eventName.hashCode()

    override fun toString(): String =
      "MetricData(eventName=$eventName, startTime=$startTime, endTime=$endTime)"

  }

}
