// Stand-in for the outside uploader's data model: the server's answer to a file upload commit.
package com.bytedance.bduploaderlite.javabean;

import java.util.List;

public class FileCommitBody {
    public List<ResultsBean> results;

    public static class ResultsBean {
        public String uri;
    }
}
