/*
 * Reports an error or a result through a CompletionBlock; success always carries an empty message
 * and failure always passes null as the third argument.
 */
package app.feed;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class CompletionUtils {

    public static void notifyFailure(CompletionBlock block, int errorCode, String errorMessage, int flags) {
        // Bit value 2 in flags blanks the message, so flags 2 or 3 send "" while flags 0 or 1 send
        // errorMessage unchanged.
        String finalMessage = (flags & 2) != 0 ? "" : errorMessage;
        block.onFailure(errorCode, finalMessage, null);
    }

    public static void notifySuccess(CompletionBlock block, XBaseResultModel result) {
        block.onSuccess(result, "");
    }
}
