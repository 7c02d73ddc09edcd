// Stand-in for the outside hybrid page framework: IPopupSchemaParseAPI.
package com.bytedance.lynx.spark.schema.parser.api;

public interface IPopupSchemaParseAPI  {
}
