/*
 * Shares one UTF-8 charset that the package uses to turn text into bytes.
 */
package app.feed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class CharsetHolder {
    public static final Charset UTF8 = Charsets.UTF_8;
}
