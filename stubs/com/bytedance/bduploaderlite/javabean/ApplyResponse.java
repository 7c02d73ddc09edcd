// Stand-in for the outside uploader's data model: the server's answer to an upload application
// (where to upload and with which tuning). Field names are the server's JSON keys.
package com.bytedance.bduploaderlite.javabean;

import java.util.List;

public class ApplyResponse {
    public InnerUploadAddressBean InnerUploadAddress;
    public SDKParamBean SDKParam;

    public static class InnerUploadAddressBean {
        public List<UploadNodesBean> UploadNodes;

        public static class UploadNodesBean {
            public String Vid;
            public String UploadHost;
            public String SessionKey;
            public List<StoreInfosBean> StoreInfos;

            public static class StoreInfosBean {
                public String StoreUri;
                public String Auth;
                public String UploadID;
            }
        }
    }

    public static class SDKParamBean {
        public int encryption_mode;
        public int dynimic_slice_mode;
        public int excellent_speed_thr;
        public int good_speed_thr;
        public int average_speed_thr;
        public int fair_speed_thr;
        public int excellent_slice_size;
        public int good_slice_size;
        public int average_slice_size;
        public int fair_slice_size;
        public int poor_slice_size;
    }
}
