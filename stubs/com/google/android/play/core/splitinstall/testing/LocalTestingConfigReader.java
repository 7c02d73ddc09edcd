// Stand-in for Play Core's local testing config parser. It reads the split install errors of a
// local_testing_config.xml: module name to error code, "" holding the default code.
package com.google.android.play.core.splitinstall.testing;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public final class LocalTestingConfigReader {
    /** The errors by module; null when the file cannot be read. */
    public static Map<String, Integer> read(File file) {
        Map<String, Integer> errors = new HashMap<>();
        try (Reader reader = new FileReader(file)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(reader);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("split-install-errors".equals(parser.getName()) && parser.getAttributeValue(null, "defaultErrorCode") != null) {
                    errors.put("", Integer.parseInt(parser.getAttributeValue(null, "defaultErrorCode")));
                } else if ("split-install-error".equals(parser.getName())) {
                    errors.put(parser.getAttributeValue(null, "module"), Integer.parseInt(parser.getAttributeValue(null, "errorCode")));
                }
            }
            return errors;
        } catch (Exception e) {
            return null;
        }
    }
}
