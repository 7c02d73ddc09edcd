package app.feed;

/**
 * One part of a multipart/form-data body: its Content-Disposition value (the form field name and,
 * for a file, its file name) and its body.
 */
public final class MultipartPart {
    public final String disposition;
    public final RequestBodies body;

    private MultipartPart(String disposition, RequestBodies body) {
        this.disposition = disposition;
        this.body = body;
    }

    /** A plain text field. */
    public static MultipartPart createField(String name, String value) {
        return createFormData(name, null, RequestBodies.create(null, value));
    }

    /** A field whose body is the given one; a non-null fileName marks it as a file. */
    public static MultipartPart createFormData(String name, String fileName, RequestBodies body) {
        StringBuilder disposition = new StringBuilder("form-data; name=");
        appendQuoted(disposition, name);
        if (fileName != null) {
            disposition.append("; filename=");
            appendQuoted(disposition, fileName);
        }
        return new MultipartPart(disposition.toString(), body);
    }

    /** Quotes the text, escaping line breaks and quotes so they cannot end the header. */
    private static void appendQuoted(StringBuilder out, String text) {
        out.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n') {
                out.append("%0A");
            } else if (c == '\r') {
                out.append("%0D");
            } else if (c == '"') {
                out.append("%22");
            } else {
                out.append(c);
            }
        }
        out.append('"');
    }
}
