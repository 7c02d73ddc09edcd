/*
 * Collects distinct values captured from the lines of a text file. Subclasses supply the pattern
 * and a line filter. collectMatches reads the file line by line, applies the filter, and adds
 * group 1 of the first match on each accepted line.
 */
package app.feed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class PatternFileScanner {
    public final File file;
    public final Pattern pattern;

    public PatternFileScanner(File file) {
        this.file = file;
        // createPattern() runs inside this constructor, before any subclass constructor body, so
        // it must not depend on subclass fields.
        this.pattern = createPattern();
    }

    public abstract Pattern createPattern();

    public abstract boolean acceptLine(String line);

    public final void collectMatches(List<String> result) {
        // A missing file leaves result unchanged.
        if (!file.exists()) {
            return;
        }

        BufferedReader inputStream = null;
        try {
            FileInputStream file = new FileInputStream(this.file);
            InputStreamReader fileReader = new InputStreamReader(file);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            inputStream = bufferedReader;
            String line;
            while ((line = inputStream.readLine()) != null) {
                if (acceptLine(line)) {
                    Matcher matcher = pattern.matcher(line);
                    // Only a pattern with exactly one capturing group contributes. Values already
                    // in result, including ones from earlier calls, are skipped.
                    if (matcher.find() && matcher.groupCount() == 1) {
                        String info = matcher.group(1);
                        if (!result.contains(info)) {
                            result.add(info);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // ignore
        }
        // Any failure stops reading but keeps the values added so far, and the reader is closed
        // either way.
        QuietIoUtils.closeQuietly(inputStream);
    }
}
