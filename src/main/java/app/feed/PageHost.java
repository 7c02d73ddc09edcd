package app.feed;

import java.util.Stack;

/**
 * exposes the navigator and the back stack of string tags.
 */
public interface PageHost {

    ModelProvider getNavigator();

    Stack<String> getBackStack();
}
