/*
 * Builds contact list view holders by looking up, in its own registry, the factory for the view
 * type and invoking it on the parent group.
 */
package app.feed;

import android.view.ViewGroup;

public final class ContactViewHolderFactory implements ViewHolderFactory {

    public final ContactViewHolderRegistry registry;

    public ContactViewHolderFactory() {
        super();
        this.registry = new ContactViewHolderRegistry();
    }

    @Override
    public AdCommentViewHolder<?> createViewHolder(ViewGroup group, int viewType) {
        return (AdCommentViewHolder) registry.getFactory(viewType).invoke(group);
    }
}
