/*
 * Stores the Application instance passed in at construction in a final field.
 */
package app.feed;

import android.app.Application;

public final class ApplicationHolder {
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
