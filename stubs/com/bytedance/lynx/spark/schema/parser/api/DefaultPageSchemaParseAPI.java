// Stand-in for the outside hybrid page framework: DefaultPageSchemaParseAPI.
package com.bytedance.lynx.spark.schema.parser.api;

public class DefaultPageSchemaParseAPI implements IPageSchemaParseAPI {
}
