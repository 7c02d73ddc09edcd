/*
 * Declares four getters through which an implementer supplies a title, a hint, an entry-method
 * string and a Bundle of extras.
 */
package app.feed;

import android.os.Bundle;

public interface LoginArgsProvider {

    public String getTitle();

    public String getHint();

    public String getEnterMethod();

    public Bundle getExtras();
}
