package app.feed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Manager shared by the extension hosts of web view clients: creation listeners for every
 * extension or per extension class, and the rules that read extension switches from URLs.
 */
public class ClientHost {
    public HashSet<CreateListener> globalListeners;
    public HashMap<Class<? extends BaseExtension>, HashSet<CreateListener>> classListeners;
    public HashSet<RuleMatcher> ruleSet;
}
