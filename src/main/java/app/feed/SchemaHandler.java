package app.feed;

import android.content.Context;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

/** Builds the hybrid container of one container type (lynx, web, ...) for a schema. */
public interface SchemaHandler<T extends HybridContainer> {
    /** The container type this handler builds; the session's type picks the handler. */
    HybridContainerKind getType();

    T handle(HybridSchemaParam param, PageContext hybridContext, Context context, ErrorReporter reporter);
}
