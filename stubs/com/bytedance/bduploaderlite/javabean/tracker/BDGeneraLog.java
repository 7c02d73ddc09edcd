// Stand-in for the outside uploader's data model: the fields shared by its tracking events.
package com.bytedance.bduploaderlite.javabean.tracker;

public class BDGeneraLog {
    public String sdk_version;
    public String sdk_os_type;
    public String params_for_special;
    public String space_name;
    public String trace_id;
    public String uploader_log_id;
    public long start_time;
    public int start_times;
    public int manual_merge;
    public String scenes_tag;
}
