/*
 * Reports an SMS send outcome under the monitor_send_sms event name, passing the caller's status
 * unchanged.
 */
package app.feed;

public final class SmsSendMonitor {
    public static void reportSendSms(int status, int sendType, int errorCode, String errorDesc, String sendFrom) {
        String eventName = SendSmsEvent.eventName;
        EventParamsBuilder params = new EventParamsBuilder();
        // The error code and description are added only when the code is nonzero, so errorDesc is
        // ignored for code 0.
        if (errorCode != 0) {
            params.params.put("error_code", errorCode);
            params.put("error_desc", errorDesc);
        }
        params.put("send_type", sendType);
        if (sendFrom != null) {
            params.put("send_from", sendFrom);
        }
        AsyncMonitor.logEvent(eventName, status, params.build());
    }

    /**
     * Same report with send_from left out.
     */
    public static void reportSendSms(int status, int sendType, int errorCode, String errorDesc) {
        SmsSendMonitor.reportSendSms(status, sendType, errorCode, errorDesc, null);
    }
}
