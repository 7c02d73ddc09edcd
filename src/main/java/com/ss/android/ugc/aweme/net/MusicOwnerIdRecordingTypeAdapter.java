/*
 * Reads Music through the delegate and records each parsed object's ownerId and secUid pair in the
 * UserIdMapper instance, so every Music deserialized here feeds that mapping. Writes and JSON null
 * pass through without recording.
 */
package com.ss.android.ugc.aweme.net;

import app.feed.UserIdMapper;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ss.android.ugc.aweme.music.model.Music;

public class MusicOwnerIdRecordingTypeAdapter extends TypeAdapter {
    public TypeAdapter val$delegate;

    public MusicOwnerIdRecordingTypeAdapter(TypeAdapter delegate) {
        this.val$delegate = delegate;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        Music music = (Music) this.val$delegate.read(in);
        // Recording happens only after the delegate returns, so a read that throws records
        // nothing.
        UserIdMapper.getInstance().record(music.ownerId, music.secUid);
        return music;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        this.val$delegate.write(out, value);
    }
}
