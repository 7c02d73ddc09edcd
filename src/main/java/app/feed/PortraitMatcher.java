/*
 * Base for value matchers whose matchValue here always returns false; subclasses supply rules, and
 * next links another.
 */
package app.feed;

import java.util.List;

public abstract class PortraitMatcher {

    public PortraitMatcher next;

    public PortraitMatcher(byte b) {
    }

    public boolean matchValue(String value, List<String> list){
        return false;
    }

}
