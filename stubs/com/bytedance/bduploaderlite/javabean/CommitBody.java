// Stand-in for the outside uploader's data model: the body of an upload commit. Field names are
// the server's JSON keys.
package com.bytedance.bduploaderlite.javabean;

import java.util.List;

public class CommitBody {
    public String SessionKey;
    public String UploadID;
    public boolean CancelUpload;
    public List<String> SuccessOids;
    public List<FunctionsBean> Functions;

    public static class FunctionsBean {
        public String Name;
        public InputBean Input;

        public static class InputBean {
            public double SnapshotTime;
        }
    }
}
