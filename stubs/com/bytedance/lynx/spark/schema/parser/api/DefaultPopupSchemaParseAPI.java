// Stand-in for the outside hybrid page framework: DefaultPopupSchemaParseAPI.
package com.bytedance.lynx.spark.schema.parser.api;

public class DefaultPopupSchemaParseAPI implements IPopupSchemaParseAPI {
}
