/*
 * Gson type token for a list of NoticeInboxFilter; subclassing keeps the generic type at runtime.
 */
package app.feed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ListOfGroupTypeToken extends TypeToken<List<? extends NoticeInboxFilter>> {}
