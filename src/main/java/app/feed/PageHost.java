/*
 * Exposes a page's navigator together with its stack of tag strings.
 */
package app.feed;

import java.util.Stack;

public interface PageHost {

    Rigger getNavigator();

    Stack<String> getBackStack();
}
