// Stand-in for the outside hybrid container (Spark): the parser used when no
// page schema parser is registered; it leaves the schema param as it is.
package com.bytedance.lynx.spark.schema.parser.api;

import android.net.Uri;

import com.bytedance.lynx.spark.schema.model.SparkPageSchemaParam;

import java.util.Map;

public class DefaultPageSchemaParseAPI implements IPageSchemaParseAPI {
    @Override
    public void parse(Uri uri, Map<String, String> params, SparkPageSchemaParam schemaParam) {
    }
}
