package common;

import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/** A row of page indicator dots, one ImageView a page; the current page's dot is lit. */
public final class IndicatorGroup {
    public final List<ImageView> dotViews = new ArrayList<>();
}
