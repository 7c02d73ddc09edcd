package app.feed;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclass so Gson can read ArrayList<JsonObject> as a full generic type at runtime.
 */
public class GsonElementListType extends TypeToken<ArrayList<JsonObject>> {}
