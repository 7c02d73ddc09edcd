package app.feed;

import java.util.List;

/**
 * The server's answer to a rejected request: its message and, for a taken user name, suggested
 * names.
 */
public class ErrorResponse {
    public int status_code;
    public String status_msg;
    public List<String> suggestions;
}
