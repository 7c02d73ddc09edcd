/*
 * Builds a CharsetStringDecoder for a charset name and falls back to the platform default charset
 * when the name is null, unsupported or malformed. It also tells the decoder whether the resolved
 * charset is UTF-8. The static block calls it once for "UTF8" when the class loads.
 */
package app.feed;

import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Iterator;

public abstract class CharsetDecoderFactory {
    // Resolves the UTF-8 decoder once when the class is loaded.
    static {
        decoderFor("UTF8");
    }

    public static BytesDecoder decoderFor(String str) {
        Charset forName = Charset.defaultCharset();
        if (str != null) {
            try {
                // An unknown or malformed name is swallowed here, so forName keeps the default
                // charset and the call never fails on a bad name.
                forName = Charset.forName(str);
            } catch (UnsupportedCharsetException | IllegalCharsetNameException unused) {
            }
        }
        str = forName.name();
        if (str == null) {
            str = Charset.defaultCharset().name();
        }
        // Whether the resolved charset is UTF-8 under any of its names.
        boolean z = true;
        // The canonical name is checked first; for "UTF8" the resolved name() is "UTF-8", so this
        // test succeeds and z stays true.
        if (!StandardCharsets.UTF_8.name().equalsIgnoreCase(str)) {
            Iterator<String> it = StandardCharsets.UTF_8.aliases().iterator();
            // The loop stops with z still true at the first alias that matches case-insensitively,
            // and sets z to false only when the aliases run out.
            do {
                if (!it.hasNext()) {
                    z = false;
                    break;
                }
            } while (!it.next().equalsIgnoreCase(str));
        }
        return new CharsetStringDecoder(forName, z);
    }
}
