/*
 * Gives access to a page's container, header and footer groups, and inflates a view for a given
 * parent.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewContainerProvider - Provides view containers
 */
public interface ViewContainerProvider {
    ViewGroup getContainer();
    ViewGroup getHeader();
    ViewGroup getFooter();
    View inflate(LayoutInflater inflater, ViewGroup parent);
}
