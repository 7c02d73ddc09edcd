/*
 * Holds one node in a tree of feed contexts. Parameters and a service node live locally, and
 * lookups that miss here fall back to the parent returned by the abstract getParent. Parameters
 * come from URIs, JSON or direct puts and are read back through getParam, which asks the parent
 * only for keys this node never stored. findService climbs parent providers, while findServices
 * searches downward through child nodes.
 */
package app.feed;

import androidx.lifecycle.LifecycleOwner;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseContextData implements FeedContext {

    /**
     * Insertion-ordered local parameters; a key stored here, even with an empty value, hides the
     * parent's value for that key.
     */
    public final Map<String, String> params = new LinkedHashMap<>();

    public final ServiceNode services;

    public BaseContextData() {
        PushDataExtractor dataExtractor = new PushDataExtractor(this);
        this.services = new ServiceNode(dataExtractor);
    }

    @Override
    public BaseProcessorActivity getNavigator() {

        FeedContext parent = getParent();
        if (parent != null) {
            return parent.getNavigator();
        }
        return null;
    }

    /**
     * Returns the first match going upward: this node's service, else the parent provider's, and
     * so on; null once a provider yields no parent.
     */
    @Override
    public final <K extends BaseApi> K findService(Class<K> clazz) {

        ServiceNode current = this.services;

        // Walks up the parent chain until a node provides the service
        while (true) {
            BaseApi service = ServiceNode.findService(current, clazz);
            if (service != null) {
                return (K) service;
            }
            current = current.parentProvider.invoke();
            if (current == null) {
                return null;
            }
        }
    }

    @Override
    public LifecycleOwner getDataSource() {

        FeedContext parent = getParent();
        if (parent != null) {
            return parent.getDataSource();
        }
        return null;
    }

    /**
     * An absent query parameter leaves the map unchanged, so an inherited value stays visible.
     */
    @Override
    public final void putFromUri(String key, Uri uri) {
        String value = uri.getQueryParameter(key);
        if (value != null) {
            this.putParam(key, value);
        }
    }

    /**
     * Falls back to the application object when there is no parent or the parent yields a null
     * context.
     */
    @Override
    public Context getContext() {

        FeedContext parent = getParent();
        if (parent != null) {
            Context context = parent.getContext();
            if (context != null) {
                return context;
            }
        }
        return AppEnvironmentHolder.application;
    }

    @Override
    public final void putParam(String key, String value) {
        this.params.put(key, value);
    }

    /**
     * optString stores an empty string for a missing JSON key, and that entry then hides any
     * parent value in getParam.
     */
    @Override
    public final void putFromJson(String key, JSONObject jsonObject) {
        String value = jsonObject.optString(key);
        this.putParam(key, value);
    }

    /**
     * A null map is ignored; a class already registered in this node is overwritten.
     */
    public final void addServices(Map<Class<? extends BaseApi>, ? extends BaseApi> serviceMap) {

        ServiceNode node = this.services;
        if (serviceMap != null) {
            node.serviceMap.putAll(serviceMap);
        }
    }

    @Override
    public final String getParam(String key) {

        String value;
        // Example: a parent holding city=Paris and this node holding nothing returns Paris; if
        // this node stored city with a null value, the result is an empty string and the parent is
        // not asked.
        if (!this.params.containsKey(key)) {
            FeedContext parent = this.getParent();
            if (parent != null) {
                value = parent.getParam(key);
                if (value != null) {
                    return value;
                }
            }
            return "";
        }
        value = this.params.get(key);
        if (value == null) {
            return "";
        }
        return value;
    }

    @Override
    public final <K extends BaseApi> List<K> findServices(Class<K> clazz) {

        ServiceNode node = this.services;
        List allServices = new ArrayList<>();

        // Breadth-first search; children of a node that provides the service are not visited
        LinkedList queue = new LinkedList<>();
        queue.offer(node);

        while (!queue.isEmpty()) {

            ServiceNode currentNode = (ServiceNode) queue.poll();
            BaseApi service = ServiceNode.findService(currentNode, clazz);

            if (service != null) {
                allServices.add(service);
            } else if (currentNode != null) {
                Iterator iterator = currentNode.children.iterator();
                while (iterator.hasNext()) {
                    queue.offer(iterator.next());
                }
            }
        }
        // Results come in breadth-first order; with no match the list is empty, never null.
        return allServices;
    }
}
