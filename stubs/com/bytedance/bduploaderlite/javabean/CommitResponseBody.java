// Stand-in for the outside uploader's data model: the server's answer to a video upload commit.
package com.bytedance.bduploaderlite.javabean;

import java.util.List;

public class CommitResponseBody {
    public List<ResultsBean> Results;

    public static class ResultsBean {
        public String Vid;
        public String PosterUri;
        public VideoMetaBean VideoMeta;

        public static class VideoMetaBean {
            public int Width;
            public int Height;
        }
    }
}
