package com.ss.android.ugc.aweme.bullet.xbridge.service;

import app.feed.ArrayReader;
import app.feed.ReadableMapJsonConverter;
import app.feed.MapReader;

import com.bytedance.ies.xbridge.autoservice.IReadableJSONService;

import org.json.JSONArray;
import org.json.JSONObject;

/** Turns the bridge's readable maps and arrays into JSON; anything else gives null. */
public final class ReadableJSONServiceImpl implements IReadableJSONService {
    @Override
    public JSONArray xReadableArrayToJSONArray(Object array) {
        return array instanceof ArrayReader ? ReadableMapJsonConverter.toJsonArray((ArrayReader) array) : null;
    }

    @Override
    public JSONObject xReadableMapToJSONObject(Object map) {
        return map instanceof MapReader ? ReadableMapJsonConverter.toJsonObject((MapReader) map) : null;
    }
}
