// Stand-in for the outside uploader's data model: the figures of one upload, reported as an event.
package com.bytedance.bduploaderlite.javabean;

public class VideoUploadLog {
    public String sdk_version;
    public String vid;
    public String tos_host;
    public String store_id;
    public String upload_id;
    public long file_size;
    public long slice_size;
    public long slice_start_time;
    public long slice_complete_end;
    public int start_times;
    public int dynimic_slice_mode;
    public int max_fail_time;
    public int read_timeout;
    public int rw_timeout;
    public int user_stop;
    public long user_stop_time;
    public int error_code;
    public String error_msg;
    public int error_stage;
    public long apply_start;
    public long apply_end;
    public String apply_content;
    public int manual_merge;
    public int node_index;
    public long commit_start;
    public long commit_end;
    public String commit_body;
    public String scenes_tag;
}
