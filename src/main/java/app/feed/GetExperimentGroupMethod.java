/*
 * Bridge method "x.getExperimentGroup", run on IO, queries the login delegate's status for
 * "experiment_name". It reports group 1 whenever that call returns, and turns a thrown exception
 * into code -1.
 */
package app.feed;

import com.ss.android.ugc.aweme.login.TPLoginServiceImpl;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class GetExperimentGroupMethod extends BaseBridgeMethod2 {
    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime bridgeScope) {
        String experimentName = ParamUtils.getString(params, "experiment_name", "");
        BindPromptManager loginDelegate = TPLoginServiceImpl.getInstance().getLoginDelegate();
        try {
            // The reported group is the constant 1. Only whether this call throws changes the
            // response.
            loginDelegate.getStatus(experimentName);
            BaseBridgeMethod2.sendResult(callback, MapUtils.mapOf(
                    new Pair("experiment_name", experimentName),
                    new Pair("experiment_group", 1)
            ), "");
        } catch (Exception e) {
            String errorMessage = e.getMessage();
            // Without an exception message, the text names the experiment: for "foo" it reads
            // "unknown exception with experimentName=foo".
            if (errorMessage == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("unknown exception with experimentName=");
                sb.append(experimentName);
                errorMessage = sb.toString();
            }
            BaseBridgeMethod2.sendResponse(callback, -1, errorMessage, new LinkedHashMap());
        }
    }

    @Override
    public String getName() {
        return "x.getExperimentGroup";
    }

    @Override
    public ThreadType getThreadType() {
        return ThreadType.IO;
    }
}
