// Stand-in for the outside hybrid page framework: ICardSchemaParseAPI.
package com.bytedance.lynx.spark.schema.parser.api;

public interface ICardSchemaParseAPI  {
}
