package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * Page builders of CreativePagerAdapter, chosen by index. Each builds the list page of one slot and
 * hands it the adapter's arguments: 225 the first page (TemplateListFragment, the page of types 0
 * and 2), 224 the second page (ImageMediaFragment, the page of type 1) and 223 the third page
 * (SortedMediaListFragment, shown only for type 3).
 */
public final class CaseSupplier implements Function0<BaseListFragment> {
    public final CreativePagerAdapter adapter;
    public final int index;

    public CaseSupplier(CreativePagerAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public BaseListFragment invoke() {
        BaseListFragment page;
        switch (index) {
            case 225:
                page = new TemplateListFragment();
                break;
            case 224:
                page = new ImageMediaFragment();
                break;
            case 223:
                page = new SortedMediaListFragment();
                break;
            default:
                return null;
        }
        page.setArguments(adapter.arguments);
        return page;
    }
}
