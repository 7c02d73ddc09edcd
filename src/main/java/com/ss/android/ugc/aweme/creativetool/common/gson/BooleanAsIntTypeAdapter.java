/*
 * Gson adapter that reads a JSON boolean, string, number or null into an Integer, and writes an
 * Integer back as a JSON number or null.
 */
package com.ss.android.ugc.aweme.creativetool.common.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BooleanAsIntTypeAdapter extends TypeAdapter {
	public static Integer readBooleanAsInt(final JsonReader reader) throws IOException {
		final JsonToken next =
			reader.peek();
		if (next != null)
			switch (next) {
				case BOOLEAN:
					return reader.nextBoolean()
									? 1
									: 0;
				// Boolean.parseBoolean is true only for "true" in any letter case, so "TRUE" gives
				// 1 while "1" or "yes" give 0.
				case STRING:
					return Boolean.parseBoolean(reader.nextString())
									? 1
									: 0;
				case NUMBER:
					// A number that nextInt cannot hold exactly as an int, such as 1.5, is
					// rethrown as JsonSyntaxException.
					try {
						return reader.nextInt();
					} catch(final NumberFormatException exc) {
						throw new JsonSyntaxException(exc);
					}
				case NULL:
					reader.nextNull();
					return null;
			}
		// Any other token, such as an array or an object, ends here with IllegalStateException.
		throw new IllegalStateException("");
	}

	@Override
	public final Object read(final JsonReader reader) throws IOException {
		return readBooleanAsInt(reader);
	}

	@Override
	public final void write(
		final JsonWriter writer,
		final Object value
	) throws IOException {
		// value must be an Integer or null.
		final Integer cast =
			(Integer) value;
		if (cast == null)
			writer.nullValue();
		else
			writer.value(cast);
	}
}
