// Stand-in for the outside hybrid container (Spark): the parser used when no
// popup schema parser is registered; it leaves the schema param as it is.
package com.bytedance.lynx.spark.schema.parser.api;

import android.net.Uri;

import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam;

import java.util.Map;

public class DefaultPopupSchemaParseAPI implements IPopupSchemaParseAPI {
    @Override
    public void parse(Uri uri, Map<String, String> params, SparkPopupSchemaParam schemaParam) {
    }
}
