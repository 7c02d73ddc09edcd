// Stand-in for the outside hybrid page framework: CompletionBlock.
package com.bytedance.sdk.xbridge.registry.core.model.idl;

public interface CompletionBlock<T extends XBaseResultModel> {
}
