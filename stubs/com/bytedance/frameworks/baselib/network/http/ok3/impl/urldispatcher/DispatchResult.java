// Stand-in for the outside network library's URL dispatcher: the URL a request is sent to after
// the dispatch rules, with the rules that matched.
package com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher;

import java.util.ArrayList;
import java.util.List;

public class DispatchResult {
    public String mDispatchedURL;
    public String mDispatchActionChain = "";
    public List<String> mActionRuleIdList = new ArrayList<>();

    public DispatchResult(String dispatchedUrl) {
        this.mDispatchedURL = dispatchedUrl;
    }
}
