package app.feed;

import java.util.List;

/**
 * Hands Lynx the list of extensions to register, built when Lynx asks for it.
 */
public interface ExtensionListProvider {
    List create();
}
