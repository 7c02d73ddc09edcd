/*
 * Returns "<tag> msg" with nulls turned into empty text and prints nothing; ("DataLink",
 * "disconnect") gives "<DataLink> disconnect".
 */
package app.feed;

public final class LogFormat {
    public static String formatLog(String tag, String msg) {
        if (tag == null) {
            tag = "";
        }
        if (msg == null) {
            msg = "";
        }
        String formattedLog = "<" + tag + "> " + msg;
        return formattedLog;
    }
}
