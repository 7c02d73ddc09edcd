/*
 * Filters ad event reports through rule tables before they reach a monitor callback and an
 * optional delegate. report drops any event matched by blockRules, otherwise strips an
 * "is_ad_event" flag from the payload and passes it on; reportSimple drops events matched by
 * duplicateRules, otherwise sends a small category/tag/label object and forwards the call.
 */
package app.feed

import org.json.JSONArray
import org.json.JSONObject

class AdEventFilter(
    val delegate: EventReporter?,
    val reporter: JsonResultCallback,
    val duplicateRules: JSONArray?,
    val blockRules: JSONArray?,
) : EventReporter {
    companion object {
        @JvmStatic
        fun matchesRule(type: String, category: String, action: String, rules: JSONArray?): Boolean {
            // A rule is a JSONArray whose first three entries match type, category and action in
            // order, with "*" matching anything; e.g. ["click","*","open"] matches
            // ("click","feed","open"). Null rules, non-array entries and arrays shorter than three
            // never match.
            return rules?.let { rawRules ->
                (0 until rawRules.length()).any { index ->
                    rawRules[index].let { candidate ->
                        candidate is JSONArray && candidate.length() >= 3 &&
                                (type == candidate[0] || candidate[0] == "*") &&
                                (category == candidate[1] || candidate[1] == "*") &&
                                (action == candidate[2] || candidate[2] == "*")
                    }
                }
            } ?: false
        }
    }

    override fun report(code: Int, type: String, category: String, action: String, str: Long, obj: JSONObject?) {
        if (!matchesRule(type, category, action, blockRules)) {
            obj?.let { payload ->
                if (payload.has("is_ad_event")) {
                    payload.remove("is_ad_event")
                }
            }
            reporter.onResult("ad_event_monitor", obj)
            delegate?.report(code, type, category, action, str, obj)
        }
    }

    override fun reportSimple(category: String, tag: String, label: String, value: Long) {
        if (!matchesRule(category, tag, label, duplicateRules)) {
            reporter.onResult("ad_event_duplicated_monitor", JSONObject().put("category", category).put("tag", tag).put("label", label))
            delegate?.reportSimple(category, tag, label, value)
        }
    }
}
