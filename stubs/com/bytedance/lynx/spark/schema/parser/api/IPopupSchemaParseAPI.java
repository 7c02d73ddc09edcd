// Stand-in for the outside hybrid container (Spark): the service that reads the query params of a
// popup schema into its schema param.
package com.bytedance.lynx.spark.schema.parser.api;

import android.net.Uri;

import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam;

import java.util.Map;

public interface IPopupSchemaParseAPI {
    void parse(Uri uri, Map<String, String> params, SparkPopupSchemaParam schemaParam);
}
