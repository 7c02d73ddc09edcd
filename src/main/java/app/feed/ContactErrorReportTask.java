/*
 * Logs one analytics event, process_contact_data, for a phone number that failed to parse. The raw
 * number, error text and three region codes are set at construction. call reduces the number to
 * its length and a short prefix before logging, then returns Unit to satisfy Callable.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ContactErrorReportTask<V> implements Callable<Object> {
    public String phoneNumber;
    public String errorMessage;
    public String simRegionCode;
    public String sysRegionCode;
    public String usedRegionCode;

    public ContactErrorReportTask(String s, String s1, String s2, String s3, String s4) {
        this.phoneNumber = s;
        this.errorMessage = s1;
        this.simRegionCode = s2;
        this.sysRegionCode = s3;
        this.usedRegionCode = s4;
    }

    @Override
    public final  Object call() {
        String text =  "";
        String phone = this.phoneNumber;

        Integer length = null;
        if (phone != null) {
            length = phone.length();
        }
        // A prefix is taken only for numbers longer than three characters: "12345678" gives length
        // 8 and segment "123", a three-character number gives an empty segment, and null gives a
        // null length.
        if ((phone == null ? 0 : phone.length()) > 3) {
            text = phone.substring(0, 3);
        }

        EventParams params = new EventParams();
        params.put("error_message", this.errorMessage);
        params.put("origin_phone_number_length", length);
        params.put("origin_phone_number_segment", text);
        params.put("sim_region_code", this.simRegionCode);
        params.put("sys_region_code", this.sysRegionCode);
        params.put("used_region_code", this.usedRegionCode);

        AppLogEventTracker.logMap("process_contact_data", params.map);
        return Unit.INSTANCE;
    }
}
