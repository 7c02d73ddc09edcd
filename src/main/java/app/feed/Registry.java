/*
 * The constructor builds two lists, a ConfigStore and a retry policy, and keeps none of them.
 */
package app.feed;

import java.util.ArrayList;

public class Registry {

    public Registry() {
        new ArrayList<String>();
        new ArrayList<String>();
        new ConfigStore();
        new RegistryDefaultRetryPolicy();
    }
}
