// Stand-in for the outside hybrid page framework: SparkSchemaParam.
package com.bytedance.lynx.spark.schema.model;

public class SparkSchemaParam extends com.bytedance.lynx.hybrid.param.HybridSchemaParam {
}
