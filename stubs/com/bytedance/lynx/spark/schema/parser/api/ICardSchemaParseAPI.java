// Stand-in for the outside hybrid container (Spark): the service that reads the query params of a
// card schema into its schema param.
package com.bytedance.lynx.spark.schema.parser.api;

import android.net.Uri;

import com.bytedance.lynx.spark.schema.model.SparkSchemaParam;

import java.util.Map;

public interface ICardSchemaParseAPI {
    void parse(Uri uri, Map<String, String> params, SparkSchemaParam schemaParam);
}
