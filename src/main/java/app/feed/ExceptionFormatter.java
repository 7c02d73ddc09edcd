/*
 * Builds one string from an exception's message and stack trace: the message, then " | ", then
 * each frame on its own line with no trailing newline.
 */
package app.feed;

public final class ExceptionFormatter {
    public static final String getErrorDetail(Exception exception) {
        StringBuilder sb = new StringBuilder();
        // A null message is appended as the text "null".
        sb.append(exception.getMessage());
        StackTraceElement[] arr = exception.getStackTrace();
        // Without stack frames, only the message is returned, with no separator.
        if (arr == null || arr.length == 0) {
            return sb.toString();
        }
        sb.append(" | ");
        int n = arr.length;
        int i = 0;
        for (int index = 0; index < arr.length; ++index) {
            sb.append(arr[index]);
            if (i != n - 1) {
                sb.append("\n");
            }
            ++i;
        }
        return sb.toString();
    }
}
