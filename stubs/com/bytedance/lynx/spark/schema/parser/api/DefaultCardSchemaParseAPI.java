// Stand-in for the outside hybrid container (Spark): the parser used when no
// card schema parser is registered; it leaves the schema param as it is.
package com.bytedance.lynx.spark.schema.parser.api;

import android.net.Uri;

import com.bytedance.lynx.spark.schema.model.SparkSchemaParam;

import java.util.Map;

public class DefaultCardSchemaParseAPI implements ICardSchemaParseAPI {
    @Override
    public void parse(Uri uri, Map<String, String> params, SparkSchemaParam schemaParam) {
    }
}
