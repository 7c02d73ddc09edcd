/*
 * Two helpers for walking XML with an XmlPullParser: one finds an attribute value by name on the
 * current tag, and the other moves the parser past the rest of the current element.
 */
package com.google.android.play.core.splitinstall;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlUtils {
    /**
     * Names are compared exactly with equals, ignoring namespace. It returns the first match, or
     * null if the tag has no such attribute.
     */
    public static final String findAttributeValue(String attributeName, XmlPullParser xmlPullParser) {
        for (int i = 0; i < xmlPullParser.getAttributeCount(); i++) {
            if (xmlPullParser.getAttributeName(i).equals(attributeName)) {
                return xmlPullParser.getAttributeValue(i);
            }
        }
        return null;
    }

    public static final void skipSubtree(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        // Depth starts at 1 for the start tag already read; 2 is START_TAG and 3 is END_TAG.
        // Entered at a in <a><b/></a>, b's start raises depth to 2 and its end lowers it to 1. The
        // end of a then reaches 0 and the method returns with the parser on that end tag.
        int i = 1;
        while (true) {
            int next = xmlPullParser.next();
            if (next != 2) {
                if (next == 3) {
                    i--;
                }
            } else {
                i++;
            }
            if (i != 0) {
                continue;
            } else {
                return;
            }
        }
    }
}
