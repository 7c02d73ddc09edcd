// Stand-in for the outside uploader's data model: a tracking event carrying the shared fields.
package com.bytedance.bduploaderlite.javabean.tracker;

public class BDStartEventTracker extends BDGeneraLog {
    public String event;

    public BDStartEventTracker(BDGeneraLog general) {
        if (general != null) {
            sdk_version = general.sdk_version;
            sdk_os_type = general.sdk_os_type;
            params_for_special = general.params_for_special;
            space_name = general.space_name;
            trace_id = general.trace_id;
            uploader_log_id = general.uploader_log_id;
            start_time = general.start_time;
            start_times = general.start_times;
            manual_merge = general.manual_merge;
        }
    }
}
