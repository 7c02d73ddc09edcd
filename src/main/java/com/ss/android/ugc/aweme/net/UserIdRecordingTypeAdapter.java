/*
 * Reads User through the delegate and records each result's getUid() value with its secUid in the
 * UserIdMapper instance. Writes go straight to the delegate, and JSON null is read and written
 * here without recording.
 */
package com.ss.android.ugc.aweme.net;

import app.feed.UserIdMapper;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ss.android.ugc.aweme.profile.model.User;

public class UserIdRecordingTypeAdapter extends TypeAdapter {
    public TypeAdapter val$delegate;

    public UserIdRecordingTypeAdapter(TypeAdapter delegate) {
        this.val$delegate = delegate;
    }

    @Override
    public Object read(JsonReader in) throws java.io.IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        User aweme = (User) this.val$delegate.read(in);
        // The uid comes from getUid() rather than a field, unlike the Music adapter, which reads
        // ownerId directly.
        UserIdMapper.getInstance().record(aweme.getUid(), aweme.secUid);
        return aweme;
    }

    @Override
    public void write(JsonWriter out, Object value) throws java.io.IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        this.val$delegate.write(out, value);
    }
}
