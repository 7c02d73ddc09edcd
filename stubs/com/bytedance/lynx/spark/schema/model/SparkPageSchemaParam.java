// Stand-in for the outside hybrid page framework: SparkPageSchemaParam.
package com.bytedance.lynx.spark.schema.model;

public class SparkPageSchemaParam extends SparkSchemaParam {
}
