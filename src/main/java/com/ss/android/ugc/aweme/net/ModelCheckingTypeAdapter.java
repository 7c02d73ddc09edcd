/*
 * Reads an object through the delegate and then calls checkValid on it, so a model that parses but
 * fails its check makes the read fail; writes pass through unchanged, with JSON null handled here.
 */
package com.ss.android.ugc.aweme.net;

import app.feed.BaseCheckedModel;

import com.google.gson.TypeAdapter;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class ModelCheckingTypeAdapter extends TypeAdapter {
    public TypeAdapter val$delegate;

    public ModelCheckingTypeAdapter(TypeAdapter delegate) {
        this.val$delegate = delegate;
    }

    @Override
    public  Object read(JsonReader in) throws java.io.IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // A JSON null returns before this point, so checkValid never runs for it.
        BaseCheckedModel data = (BaseCheckedModel) val$delegate.read(in);
        // Validation failures other than parse errors are wrapped.
        try {
            data.checkValid();
        } catch (JsonParseException e) {
            throw e;
        } catch (Throwable e) {
            // JsonSyntaxException extends JsonParseException, so callers catching parse errors see
            // every validation failure, with the original kept as the cause.
            throw new JsonSyntaxException(e);
        }
        return data;
    }

    @Override
    public  void write(JsonWriter out, Object value) throws java.io.IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        val$delegate.write(out, value);
    }
}
