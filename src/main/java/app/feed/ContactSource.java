/*
 * Contact origins, each carrying a fixed code (1 or 2) in the code field.
 */
package app.feed;

import java.io.Serializable;

public enum ContactSource implements Serializable {
    CONTACT(1),
    FACEBOOK(2);
    
    public final int code;

    private ContactSource(int c) {
        code = c;
    }

}
