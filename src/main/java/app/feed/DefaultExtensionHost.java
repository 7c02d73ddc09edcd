/*
 * Keeps the extensions attached to one chrome client and lets each be found by class. The
 * constructor puts the chrome client first in the extension list. attachExtensions then creates
 * each requested class, runs its create listeners and attaches it, and only after every class is
 * attached does it initialise every BaseExtension in the list. AddressProcessor later walks the
 * same list through extensionIterator.
 */
package app.feed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.TreeMap;

public final class DefaultExtensionHost implements ExtensionHost {
    public ChromeClientHolder chromeClient;
    /**
     * Holds the latest instance per class weakly. Attaching a class again replaces this entry,
     * while the list keeps both instances.
     */
    public HashMap<Class, WeakReference<ClientDelegate>> extensionRefs = new HashMap<>();
    public ArrayList<ClientDelegate> extensions = new ArrayList<>();
    public Map<String, TreeMap<Integer, ProxyNode>> handlers;
    public HashMap<Class<? extends BaseExtension>, CreateListener> listeners;
    public ClientHost manager;

    static {
        new WeakReference<>(null);
    }

    public DefaultExtensionHost(ClientHost clientHost, ChromeClientHolder chromeClientHolder) {
        this.manager = clientHost;
        this.chromeClient = chromeClientHolder;
        ((ArrayList) this.extensions).add(chromeClientHolder);
    }

    @Override // app.feed.ExtensionHost
    public final Map<String, TreeMap<Integer, ProxyNode>> getHandlers() {
        return this.handlers;
    }

    public final void attachExtension(Class<? extends BaseExtension> cls, BaseExtension baseExtension) {
        // Listeners run in a fixed order: global ones first, then the manager's per-class set,
        // then this host's own per-class listener. All of them run before the extension joins the
        // list and before its host field is set.
        if (this.manager.globalListeners != null) {
            Iterator<CreateListener> it = this.manager.globalListeners.iterator();
            while (it.hasNext()) {
                it.next().onExtensionCreate(baseExtension);
            }
        }
        if (this.manager.classListeners != null) {
            HashSet<CreateListener> hashSet = this.manager.classListeners.get(cls);
            if (hashSet != null) {
                Iterator<CreateListener> classIterator = hashSet.iterator();
                while (classIterator.hasNext()) {
                    classIterator.next().onExtensionCreate(baseExtension);
                }
            }
        }
        if (this.listeners != null) {
            CreateListener createListener = this.listeners.get(cls);
            if (createListener != null) {
                createListener.onExtensionCreate(baseExtension);
            }
        }
        this.extensions.add(baseExtension);
        this.extensionRefs.put(cls, new WeakReference<>(baseExtension));
        baseExtension.host = this;
    }

    public final void attachExtensions(LinkedHashSet<Class<? extends BaseExtension>> linkedHashSet) {
        if (linkedHashSet != null) {
            Iterator<Class<? extends BaseExtension>> it = linkedHashSet.iterator();
            while (it.hasNext()) {
                Class<? extends BaseExtension> next = it.next();
                BaseExtension create = ExtensionFactory.create(next);
                // A class the factory cannot build aborts the whole call with an Error. Extensions
                // attached earlier in the loop stay attached but are not initialised.
                if (create == null) {
                    throw new Error("");
                }
                attachExtension(next, create);
            }
        }
        // A copy keeps the loop valid if initialisation changes the list. Every BaseExtension in
        // the list is initialised, including ones attached by earlier calls, so a second call
        // initialises those again.
        Iterator snapshotIterator = new ArrayList(this.extensions).iterator();
        while (snapshotIterator.hasNext()) {
            ClientDelegate clientDelegate = (ClientDelegate) snapshotIterator.next();
            if (clientDelegate instanceof BaseExtension) {
                ExtensionInitializer.init((BaseExtension) clientDelegate);
            }
        }
    }

    @Override // app.feed.ExtensionHost
    public final void setHandlers(Map<String, TreeMap<Integer, ProxyNode>> map) {
        this.handlers = map;
    }

    @Override // app.feed.ExtensionHost
    public final ClientDelegate getRootExtension() {
        return (ClientDelegate) this.chromeClient;
    }

    @Override // app.feed.ExtensionHost
    public final Iterator<ClientDelegate> extensionIterator() {
        return this.extensions.iterator();
    }

    @Override // app.feed.ExtensionHost
    public final ClientHost getManager() {
        return this.manager;
    }
}
