// Stand-in for the outside JS bridge (xbridge IDL): how a bridge method answers its caller.
package com.bytedance.sdk.xbridge.registry.core.model.idl;

public interface CompletionBlock<T extends XBaseResultModel> {
    void onSuccess(T result, String message);

    void onFailure(int code, String message, T data);
}
