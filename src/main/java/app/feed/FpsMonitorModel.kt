/*
 * Mutable holder of a type, tag name and optional schema parameters.
 */
package app.feed

import com.bytedance.lynx.hybrid.param.HybridSchemaParam

data class FpsMonitorModel(var type: String, var tagName: String, var hybridSchemaParams: HybridSchemaParam?) {
    constructor() : this("", "", null) {}
}
