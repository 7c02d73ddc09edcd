// Stand-in for the outside hybrid page framework: SparkPopupSchemaParam.
package com.bytedance.lynx.spark.schema.model;

public class SparkPopupSchemaParam extends SparkSchemaParam {
}
