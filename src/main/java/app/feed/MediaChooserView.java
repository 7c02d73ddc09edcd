/*
 * Inflates a layout holding three MarketplaceSelectionView lists and gives each a starting config
 * and option list. The first list gets type 0 with the saved currency symbol and no options. The
 * second and third get types 1 and 2, with options built by buildOptions from string resources.
 * Callers then set one shared data-change listener on all three lists, and a FragmentManager on
 * the second and third only.
 */
package app.feed;

import androidx.fragment.app.FragmentManager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zhiliaoapp.musically.tg.R;

import java.util.List;

public final class MediaChooserView extends FrameLayout {
    public final MarketplaceSelectionView firstList;
    public final MarketplaceSelectionView secondList;
    public final MarketplaceSelectionView thirdList;

    public MediaChooserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with a null parent skips the root's own layout params. addView at the end
        // attaches the root with FrameLayout's default params.
        View root = LayoutInflater.from(getContext())
                .inflate(R.layout.a31, null);

        MarketplaceSelectionView first = root.findViewById(R.id.c65);
        // Only the first list takes the saved currency symbol, and it starts with an empty option
        // list.
        String savedSymbol = MarketplaceCurrencyStore.getSavedCurrencySymbol();
        MarketplaceSelectionConfig cfgA = new MarketplaceSelectionConfig(0, savedSymbol);
        first.setState(cfgA, EmptyList.INSTANCE);
        firstList = first;

        // The trailing 2 is the default-argument mask for the omitted text
        MarketplaceSelectionView second = root.findViewById(R.id.c5w);
        MarketplaceSelectionConfig cfgB = new MarketplaceSelectionConfig(1, null, 2);
        second.setState(cfgB, buildOptions(1));
        secondList = second;

        MarketplaceSelectionView third = root.findViewById(R.id.c5v);
        MarketplaceSelectionConfig cfgC = new MarketplaceSelectionConfig(2, null, 2);
        third.setState(cfgC, buildOptions(2));
        thirdList = third;

        addView(root);
    }

    /**
     * Maps a list type to its options: type 1 gives three items, type 2 gives nine, and any other
     * value, such as 0, gives an empty list.
     */
    private final List<MarketplaceItemBean> buildOptions(int type) {
        if (type != 1) {
            if (type != 2) {
                return EmptyList.INSTANCE;
            }
            return MutableListUtils.listOf(
                    new MarketplaceItemBean(getResString(R.string.dkn), (byte) 0),
                    new MarketplaceItemBean(getResString(R.string.dkf), (byte) 0),
                    new MarketplaceItemBean(getResString(R.string.dkg), (byte) 0),
                    new MarketplaceItemBean(getResString(R.string.dkh), (byte) 0),
                    new MarketplaceItemBean(getResString(R.string.dki), (byte) 0),
                    new MarketplaceItemBean(getResString(R.string.dkj), (byte) 0),
                    new MarketplaceItemBean(getResString(R.string.dkk), (byte) 0),
                    new MarketplaceItemBean(getResString(R.string.dkl), (byte) 0),
                    new MarketplaceItemBean(getResString(R.string.dkm), (byte) 0)
            );
        }
        return MutableListUtils.listOf(
                new MarketplaceItemBean(getResString(R.string.dkw), (byte) 0),
                new MarketplaceItemBean(getResString(R.string.dkx), (byte) 0),
                new MarketplaceItemBean(getResString(R.string.dky), (byte) 0)
        );
    }

    /**
     * Resolves text through the current context's resources, so the options use the configuration
     * active when the view is built.
     */
    private final String getResString(int resId) {
        return getContext().getResources().getString(resId);
    }

    /**
     * The same listener instance goes to all three lists.
     */
    public final void setDataChangedListener(MarketplaceSearchListener listener) {
        firstList.marketplaceSelectionItem = listener;
        secondList.marketplaceSelectionItem = listener;
        thirdList.marketplaceSelectionItem = listener;
    }

    /**
     * The first list is left without a FragmentManager.
     */
    public final void setFragmentManager(FragmentManager fragmentManager) {
        secondList.fragmentManager = fragmentManager;
        thirdList.fragmentManager = fragmentManager;
    }
}
