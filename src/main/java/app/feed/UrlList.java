/*
 * Holds a list of URL strings; the reference is final but the contents can change.
 */
package app.feed;

import java.util.ArrayList;

public final class UrlList {

    public final ArrayList<String> urls = new ArrayList<>();
}
