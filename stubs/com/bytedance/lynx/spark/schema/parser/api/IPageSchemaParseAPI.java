// Stand-in for the outside hybrid page framework: IPageSchemaParseAPI.
package com.bytedance.lynx.spark.schema.parser.api;

public interface IPageSchemaParseAPI  {
}
