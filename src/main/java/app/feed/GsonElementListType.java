package app.feed;

import com.google.gson.l;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclass so Gson can read ArrayList<l> as a full generic type at runtime.
 */
public class GsonElementListType extends TypeToken<ArrayList<l>> {}
