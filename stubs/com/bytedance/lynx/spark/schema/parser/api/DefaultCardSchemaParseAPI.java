// Stand-in for the outside hybrid page framework: DefaultCardSchemaParseAPI.
package com.bytedance.lynx.spark.schema.parser.api;

public class DefaultCardSchemaParseAPI implements ICardSchemaParseAPI {
}
