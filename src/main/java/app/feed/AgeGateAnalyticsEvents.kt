/*
 * Sends age-gate and phone-signup analytics through AppLogEventTracker.logMap, building each
 * parameter map with EventParams. The only shared state is lastTicket. logAgeGateResponse reads it
 * to spot a repeated ticket and then may overwrite it, and birthdayParams turns it into a request
 * parameter. Every event except the confirmation pop-up is tagged user_type "new".
 */
package app.feed

import app.feed.AppLogEventTracker.logMap
import java.util.HashMap

internal object AgeGateAnalyticsEvents {
    /**
     * Holds the ticket from the latest successful response logged while EmailAgeGate is enabled;
     * no other code in this object assigns it.
     */
    var lastTicket: String? = null

    /**
     * Returns null when no ticket is stored or it is empty; otherwise returns a one-entry map with
     * the ticket under the key "birthday".
     */
    val birthdayParams: Map<String, String>?
        get() {
            val ticket = lastTicket
            if (ticket == null || ticket.length == 0) {
                return null
            }
            return HashMap<String, String>(1).also {
                val str = lastTicket
                it["birthday"] = str ?: ""
            }
        }

    @JvmStatic
    fun logAgeGateResponse(source: String, result: Boolean, errorType: Int, ticket: String?) {
        // The comparison runs before lastTicket is updated below, so it matches against the
        // previous call. For example, a successful call with ticket "a" stores "a", and a later
        // call with "a" logs this duplicate event first and then age_gate_response.
        if (lastTicket == ticket) {
            logMap("pns_analysis_event", EventParams().apply {
                add("duplicate_error_send", "1")
                add("enter_from", source)
                add("is_success", if (result) 1 else 0)
                add("error_code", errorType)
                add("user_type", "new")
            }.params)
        }
        // The ticket is only remembered for successful responses with the email gate on; failed
        // responses leave the previous ticket in place.
        if (EmailAgeGate.isEnabled() && result) {
            lastTicket = ticket
        }
        logMap("age_gate_response", EventParams().apply {
            add("enter_from", source)
            add("is_success", if (result) 1 else 0)
            add("error_code", errorType)
            add("user_type", "new")
        }.params)
    }

    /**
     * The age gate answer as AgeGateAction (ActionBindingHandler 26) logs it: its status is the
     * source, its flag the result. It carries no error code or ticket, so 0 and null are passed.
     */
    @JvmStatic
    fun logAgeGateResponse(source: String, result: Boolean) {
        logAgeGateResponse(source, result, 0, null)
    }

    @JvmStatic
    fun logPnsStage(stage: Int) {
        // This function and logPnsStageSdk send the same event and differ only in is_sdk: 0 here,
        // 1 there.
        logMap("pns_analysis_event", EventParams().apply {
            add("stage", stage)
            add("is_sdk", 0)
            add("user_type", "new")
        }.params)
    }

    @JvmStatic
    fun logPnsStageSdk(stage: Int) {
        logMap("pns_analysis_event", EventParams().apply {
            add("stage", stage)
            add("is_sdk", 1)
            add("user_type", "new")
        }.params)
    }

    fun logConfirmationPopUp(source: String, style: Int) {
        // The result is always sent as 1, and this method has no @JvmStatic, unlike the others.
        logMap("confirmation_pop_up_response", EventParams().apply {
            add("enter_method", source)
            add("style_type", style)
            add("result", 1)
        }.params)
    }
}
