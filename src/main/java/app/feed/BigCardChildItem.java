/*
 * Describes the single source of a big card play request as a SourceUrl. Its URL, its URI and the
 * only entry of its URL list are all the holder's user id. Width, height, size and type are zero,
 * the format is empty and the key is null.
 */
package app.feed;

import java.util.List;

public final class BigCardChildItem implements SourceUrl {

    public BigCardViewHolderItem item;

    public BigCardChildItem(BigCardViewHolderItem item) {
        super();
        this.item = item;
    }

    @Override
    public String getUrl() {
        return this.item.holder.getUid();
    }

    @Override
    public String getUri() {
        return this.item.holder.getUid();
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public List<String> getUrlList() {
        // A one-element list holding the same uid that getUrl returns, read again on each call.
        return MutableListUtils.listOf(new String[]{item.holder.getUid()});
    }

    @Override
    public long getSize() {
        return 0L;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getFormat() {
        return "";
    }

    @Override
    public String getKey() {
        return null;
    }
}
