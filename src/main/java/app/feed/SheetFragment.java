/*
 * Builds a configurable sheet body from a SheetConfig when the fragment view is created.
 * onCreateView first reads theme attributes into the color, font and icon fields. It then inflates
 * the layout and styles, in order, the header icon, the optional subtitle, one row per config item
 * (chosen by the item's runtime type), the bottom spacer and divider, the navigation button and
 * the action button. The config field must be set before the view is created; when it is null, the
 * inflated layout is returned unstyled. ToolbarAlphaListener and DarkModeTintApplier share the
 * background and closeIcon fields and change them after creation.
 */
package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextPaint;
import android.text.method.MovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.zhiliaoapp.musically.tg.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SheetFragment extends Fragment {
  /**
   * Read only in onCreateView, so it must be assigned before the view is created; changing it
   * later does not rebuild the view.
   */
  public SheetConfig config;
  /**
   * Circular navigation-button background, assigned only for immersive sheets with navigation.
   * ToolbarAlphaListener switches its alpha between 0 and 255.
   */
  public Drawable background;
  /**
   * Navigation icon drawable, kept only for immersive sheets with navigation so that
   * DarkModeTintApplier can retint it later.
   */
  public TuxIconDrawable closeIcon;
  /**
   * Text read from attribute index 8 and used as the navigation button's content description. It
   * is separate from cfg.buttonText, which labels the action button.
   */
  public CharSequence buttonText;
  /**
   * Set to the c5h view during view creation; it is null when the layout has no such view.
   */
  public LinearLayout buttonContainer;
  /**
   * The fonts, sizes, colors and icon resources below are filled from the styled attributes at the
   * start of onCreateView and read only by the building code that follows it, so each holds 0
   * until the view is first created.
   */
  public int bodyFont;
  public int buttonSize;
  public int buttonVariant;
  public int dangerColor;
  public int dividerColor;
  public int iconColor;
  public int iconColorActive;
  public int iconColorDisabled;
  public int iconResId;
  public int iconResIdAlt;
  public int primaryColor;
  public int secondaryTextColor;
  public int textColor;
  public int titleFont;

  /**
   * Returns null when the fragment has no context, the unstyled layout when config is null, and
   * the styled layout otherwise. The action-button step comes last, so its early returns skip only
   * that step.
   */
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view;
    Context context = getContext();
    // A detached fragment has no context, and returning null leaves the fragment without a view.
    if (context == null) {
      return null;
    }
    // The order of this array fixes the TypedArray indices read below: index n returns the value
    // for attrs[n], so reordering the array changes every read.
    int[] attrs = {
        R.attr.af2, R.attr.af3, R.attr.af4, R.attr.af5, R.attr.af6, R.attr.af7,
        R.attr.af8, R.attr.af9, R.attr.af_, R.attr.afa, R.attr.afb, R.attr.afc,
        R.attr.afd, R.attr.afe, R.attr.aff, R.attr.afg, R.attr.afh, R.attr.afi,
        R.attr.afj, R.attr.afk, R.attr.afl
    };
    // With no AttributeSet, values come from the style that the theme attribute R.attr.a8b points
    // to, then from the theme itself, and otherwise from the default given to each getter.
    TypedArray ta = context.obtainStyledAttributes(null, attrs, R.attr.a8b, 0);
    // Kept local because it is used only as the subtitle's text appearance.
    int titleStyle = ta.getInt(20, 0);
    titleFont = ta.getInt(12, 0);
    bodyFont = ta.getInt(10, 0);
    // DarkModeTintApplier re-reads index 11 under the other theme, which keeps the close icon in
    // step with this color.
    primaryColor = ta.getColor(11, 0);
    ta.getInt(1, 0);
    textColor = ta.getColor(0, 0);
    dividerColor = ta.getColor(19, 0);
    // These three colors fill the titled-row bullets, selected by the item's style.
    iconColor = ta.getColor(16, 0);
    iconColorActive = ta.getColor(17, 0);
    iconColorDisabled = ta.getColor(18, 0);
    // Tints the icon of primary IconLabelItem rows.
    dangerColor = ta.getColor(5, 0);
    secondaryTextColor = ta.getColor(3, 0);
    iconResId = ta.getResourceId(6, 0);
    iconResIdAlt = ta.getResourceId(4, 0);
    // buttonSize and buttonVariant style the action button at the end of the view setup.
    buttonSize = ta.getInt(2, 0);
    buttonVariant = ta.getInt(13, 0);
    ta.getInt(15, 0);
    ta.getColor(14, 0);
    CharSequence contentDesc = ta.getString(8);
    buttonText = contentDesc;
    // navIconRes and navBgColor stay local and are used only for the navigation button.
    int navIconRes = ta.getResourceId(7, 0);
    int navBgColor = ta.getColor(9, 0);
    // Every value is copied out before recycling, because a recycled TypedArray must not be read
    // again.
    ta.recycle();
    // Cloning the inflater into this fragment's context makes the layout inflate under the same
    // theme the attributes were read from.
    LayoutInflater clonedInflater = inflater.cloneInContext(context);
    // attachToRoot is false because the fragment machinery adds the returned view to the container
    // itself.
    View inflated = clonedInflater.inflate(R.layout.u4, container, false);
    SheetConfig cfg = config;
    // Without a config there is nothing to style, so the inflated layout is returned as is.
    if (cfg == null) {
      view = inflated;
    } else {
      ImageView headerIcon = (ImageView) inflated.findViewById(R.id.c5i);
      // The header icon is hidden up front, and the type switch only sizes and positions it.
      headerIcon.setVisibility(View.GONE);
      // Type-specific header geometry: type 0 sets only the last margin slot, to 24. Types 1 and 2
      // set slots two and four to 36 and 16, and type 1 also adjusts the view bounds. Type 3 makes
      // the icon 52 by 52 with 40 and 12. Any other type leaves the icon untouched.
      switch (cfg.type) {
        case 0:
          headerIcon.setAdjustViewBounds(true);
          DeviceUtil.setMargins(headerIcon, null, null, null, Integer.valueOf(PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(24)))), true);
          break;
        case 1:
          headerIcon.setAdjustViewBounds(true);
          DeviceUtil.setMargins(headerIcon, null, Integer.valueOf(PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(36)))), null, Integer.valueOf(PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(16)))), true);
          break;
        case 2:
          DeviceUtil.setMargins(headerIcon, null, Integer.valueOf(PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(36)))), null, Integer.valueOf(PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(16)))), true);
          break;
        case 3:
          // The layout params are edited in place and set back, so the view requests a new layout
          // at the new size.
          ViewGroup.LayoutParams params = headerIcon.getLayoutParams();
          int sz = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(52)));
          params.width = sz;
          params.height = sz;
          headerIcon.setLayoutParams(params);
          Integer p1 = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(40)));
          Integer p2 = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(12)));
          DeviceUtil.setMargins(headerIcon, null, p1, null, p2, true);
          break;
      }
      // This runs after the switch and writes the same two margin slots, so non-immersive sheets
      // get 108 and 20 there whatever their type.
      if (!cfg.immersive) {
        Integer p3 = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(108)));
        Integer p4 = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(20)));
        DeviceUtil.setMargins(headerIcon, null, p3, null, p4, true);
      }
      LinkTextView titleView = (LinkTextView) inflated.findViewById(R.id.c5p);
      // While the header icon is hidden, the title itself gets a 36 margin in the second slot.
      if (headerIcon.getVisibility() == View.GONE) {
        Integer p5 = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(36)));
        DeviceUtil.setMargins(titleView, null, p5, null, null, true);
      }
      // The subtitle is laid out ahead of time into a Layout, centered, capped at the screen width
      // less 72, and drawn in the title text appearance and primary color. For example, on a
      // 1080-pixel screen where 72 converts to 216 pixels, it wraps at 864.
      if (cfg.subtitle != null) {
        TextLayoutBuilder builder = new TextLayoutBuilder();
        Context ctx = titleView.getContext();
        int w = ScreenUtils.screenWidth(ctx) - PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(72)));
        builder.params.maxWidth = w;
        builder.params.alignment = Layout.Alignment.ALIGN_CENTER;
        builder.setText(cfg.subtitle);
        builder.setTextAppearance(titleStyle);
        builder.setColor(primaryColor);
        float progress = 0.5f;
        List pairs = TextSizeSteps.buildSizePairs(builder);
        android.text.Layout layout = TextLayoutBuilder.computeLayout(builder, progress, false, pairs);
        titleView.setTextLayout(layout);
      }
      View contentView = inflated.findViewById(R.id.c5o);
      contentView.setVisibility(View.GONE);
      ViewGroup itemContainer = (ViewGroup) inflated.findViewById(R.id.c5k);
      // Items are added to itemContainer in list order. For an empty list, lastIndex is -1 and no
      // rows are added, only the spacer appended after the loop.
      List<Object> items = cfg.items;
      boolean immersive = cfg.immersive;
      int lastIndex = items.size() - 1;
      int idx = 0;
      for (Object item : items) {
        int itemIdx = idx;
        idx++;
        // A negative index can only come from the int counter wrapping past Integer.MAX_VALUE, and
        // that case is handed to CollectionChecks.throwIndexOverflow.
        if (itemIdx < 0) {
          CollectionChecks.throwIndexOverflow();
        }
        // isFirst removes top spacing and the titled-row divider, and isLast hides the titled-row
        // suffix view. A single-item list is both first and last.
        boolean isFirst = (itemIdx >= 0) && (itemIdx == 0);
        boolean isLast = itemIdx == lastIndex;
        // Items are dispatched by runtime type in this order, and an item that matches none of the
        // five types is skipped without error.
        if (item instanceof IconRowItem) {
          IconRowItem iconRow = (IconRowItem) item;
          Context ctx = itemContainer.getContext();
          int layoutRes = R.layout.u1;
          // Inflating with a null parent drops the layout's root params, so the first row uses
          // addView's defaults and later rows get explicit full-width params.
          View rowView = View.inflate(ctx, layoutRes, null);
          ActionButton icon = (ActionButton) rowView.findViewById(R.id.bnr);
          // Icon rows tint their icon with primaryColor and draw their text in the body font and
          // textColor.
          icon.setTintColor(primaryColor);
          icon.setIconRes(iconRow.iconRes);
          rowView.findViewById(R.id.bnt).setVisibility(View.GONE);
          TextView content = (TextView) rowView.findViewById(R.id.bns);
          int mh = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(24)));
          content.setMinHeight(mh);
          AnchorTextView textView = (AnchorTextView) rowView.findViewById(R.id.bns);
          textView.setTuxFont(bodyFont);
          textView.setTextColor(textColor);
          textView.setText(iconRow.text);
          textView.setTextDirection(5);
          MovementMethod linkMethod = LinkMovementHelper.INSTANCE;
          textView.setMovementMethod(linkMethod);
          // Rows after the first are separated by a 16 top margin.
          if (!isFirst) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int mt = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(16)));
            lp.topMargin = mt;
            rowView.setLayoutParams(lp);
          }
          itemContainer.addView(rowView);
        } else if (item instanceof TitledItem) {
          TitledItem titled = (TitledItem) item;
          Context ctx = itemContainer.getContext();
          int layoutRes = R.layout.u5;
          View rowView = View.inflate(ctx, layoutRes, null);
          // Spacing unit for titled rows: 24 when immersive and 32 otherwise. The divider uses
          // this value plus 4 and the title margin uses it directly, so an immersive non-first row
          // gets a 28-high divider and a 24 title margin.
          int pxVal = immersive ? 24 : 32;
          View divider = rowView.findViewById(R.id.cry);
          // On the first row, INVISIBLE hides the divider but keeps its space; later rows show it
          // in dividerColor.
          if (isFirst) {
            divider.setVisibility(View.INVISIBLE);
          } else {
            divider.setVisibility(View.VISIBLE);
            divider.setBackgroundColor(dividerColor);
            ViewGroup.LayoutParams dp = divider.getLayoutParams();
            int h = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(pxVal + 4)));
            dp.height = h;
            divider.setLayoutParams(dp);
          }
          ImageView bullet = (ImageView) rowView.findViewById(R.id.cru);
          ShapeDrawableBuilder bBuilder = new ShapeDrawableBuilder();
          Integer solid;
          // Styles 0, 1 and 2 pick iconColor, iconColorActive and iconColorDisabled, and any other
          // value falls back to iconColor.
          switch (titled.style) {
            case 0:
              solid = Integer.valueOf(iconColor);
              break;
            case 1:
              solid = Integer.valueOf(iconColorActive);
              break;
            case 2:
              solid = Integer.valueOf(iconColorDisabled);
              break;
            default:
              solid = Integer.valueOf(iconColor);
              break;
          }
          bBuilder.solidColor = solid;
          // The bullet is an 8 by 8 shape with a corner radius of 4, half its side.
          float radius = DimenConverter.toDimen(Integer.valueOf(4));
          bBuilder.cornerRadius = radius;
          int bwVal = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(8)));
          bBuilder.width = bwVal;
          int bhVal = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(8)));
          bBuilder.height = bhVal;
          android.graphics.drawable.Drawable bDrawable = bBuilder.build(ctx);
          bullet.setImageDrawable(bDrawable);
          View suffix = rowView.findViewById(R.id.crt);
          // The suffix view is hidden only on the last row and otherwise drawn in dividerColor, so
          // it never trails past the end of the list.
          if (isLast) {
            suffix.setVisibility(View.GONE);
          } else {
            suffix.setVisibility(View.VISIBLE);
            suffix.setBackgroundColor(dividerColor);
          }
          AnchorTextView titleTextView = (AnchorTextView) rowView.findViewById(R.id.crx);
          titleTextView.setTuxFont(titleFont);
          titleTextView.setTextColor(primaryColor);
          titleTextView.setText(titled.title);
          if (!isFirst) {
            Integer mtV = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(pxVal)));
            DeviceUtil.setMargins(titleTextView, null, mtV, null, null, true);
          }
          // One shared MovementMethod instance serves both the title and the subtitle of the row.
          MovementMethod linkMethod = LinkMovementHelper.INSTANCE;
          titleTextView.setMovementMethod(linkMethod);
          AnchorTextView subtitleTextView = (AnchorTextView) rowView.findViewById(R.id.crw);
          subtitleTextView.setTuxFont(bodyFont);
          subtitleTextView.setTextColor(primaryColor);
          subtitleTextView.setText(titled.subtitle);
          subtitleTextView.setTextDirection(5);
          subtitleTextView.setMovementMethod(linkMethod);
          itemContainer.addView(rowView);
        } else if (item instanceof IconLabelItem) {
          IconLabelItem labelItem = (IconLabelItem) item;
          Context ctx = itemContainer.getContext();
          int layoutRes = R.layout.u3;
          View rowView = View.inflate(ctx, layoutRes, null);
          int szVal = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(24)));
          TuxIconDrawable iconDrawable;
          // Primary label rows use iconResId tinted with dangerColor and primaryColor text; other
          // rows use iconResIdAlt with secondaryTextColor for both icon and text. The icon is 24
          // in either case.
          if (labelItem.primary) {
            TuxIconBuilder b = new TuxIconBuilder();
            b.iconRes = iconResId;
            b.tintColor = dangerColor;
            b.iconSize = szVal;
            b.iconTint = szVal;
            iconDrawable = b.build(ctx);
          } else {
            TuxIconBuilder b = new TuxIconBuilder();
            b.iconRes = iconResIdAlt;
            b.tintColor = secondaryTextColor;
            b.iconSize = szVal;
            b.iconTint = szVal;
            iconDrawable = b.build(ctx);
          }
          ImageView iconView = (ImageView) rowView.findViewById(R.id.brb);
          iconView.setImageDrawable(iconDrawable);
          AnchorTextView textView = (AnchorTextView) rowView.findViewById(R.id.brc);
          textView.setTuxFont(titleFont);
          int textColorValue;
          if (labelItem.primary) {
            textColorValue = primaryColor;
          } else {
            textColorValue = secondaryTextColor;
          }
          textView.setTextColor(textColorValue);
          textView.setText(labelItem.text);
          textView.setTextDirection(5);
          MovementMethod linkMethod = LinkMovementHelper.INSTANCE;
          textView.setMovementMethod(linkMethod);
          // Estimates the line count at the screen width less 72 and less 48, so that multi-line
          // labels get 2.5 margins in the second and fourth slots. For example, 1080 - 216 - 144 =
          // 720 pixels where those insets convert to 216 and 144.
          int screenW = ScreenUtils.screenWidth(ctx);
          int img = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(72)));
          int w = screenW - img;
          int pad = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(48)));
          int maxW = w - pad;
          AnchorTextView measureView = (AnchorTextView) rowView.findViewById(R.id.brc);
          CharSequence seq = labelItem.text;
          TextPaint paint = new TextPaint();
          Layout layout = TextLayoutCompat.createStaticLayout(measureView, seq, paint, maxW, null);
          int lines = layout.getLineCount();
          // Single-line labels keep the margins that the layout gives them.
          if (lines > 1) {
            AnchorTextView tv = (AnchorTextView) rowView.findViewById(R.id.brc);
            Integer mt = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Double.valueOf(2.5)));
            Integer mb = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Double.valueOf(2.5)));
            DeviceUtil.setMargins(tv, null, mt, null, mb, true);
          }
          if (!isFirst) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int mt = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(16)));
            lp.topMargin = mt;
            rowView.setLayoutParams(lp);
          }
          itemContainer.addView(rowView);
        } else if (item instanceof CheckItem) {
          CheckItem checkItem = (CheckItem) item;
          Context ctx = itemContainer.getContext();
          int layoutRes = R.layout.u2;
          View rowView = View.inflate(ctx, layoutRes, null);
          ImageView checkerImage = (ImageView) rowView.findViewById(R.id.bq7);
          int vis;
          // A checked item shows a 4 by 4 primary-colored mark with corner radius 2. Unchecked
          // items set the image to GONE, so it takes no space.
          if (checkItem.checked) {
            ShapeDrawableBuilder sb = new ShapeDrawableBuilder();
            sb.solidColor = primaryColor;
            sb.cornerRadius = DimenConverter.toDimen(Integer.valueOf(2));
            int a = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(4)));
            sb.width = a;
            int b = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(4)));
            sb.height = b;
            android.graphics.drawable.Drawable drawable = sb.build(ctx);
            checkerImage.setImageDrawable(drawable);
            vis = View.VISIBLE;
          } else {
            vis = View.GONE;
          }
          checkerImage.setVisibility(vis);
          AnchorTextView itemTextView = (AnchorTextView) rowView.findViewById(R.id.bq8);
          itemTextView.setTuxFont(bodyFont);
          itemTextView.setTextColor(primaryColor);
          itemTextView.setText(checkItem.text);
          itemTextView.setTextDirection(5);
          MovementMethod linkMethod = LinkMovementHelper.INSTANCE;
          itemTextView.setMovementMethod(linkMethod);
          // Check rows use a tighter 10 spacing than the 16 used by icon and label rows.
          if (!isFirst) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int mt = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(10)));
            lp.topMargin = mt;
            rowView.setLayoutParams(lp);
          }
          itemContainer.addView(rowView);
        } else if (item instanceof CharSequence) {
          CharSequence text = (CharSequence) item;
          Context ctx = itemContainer.getContext();
          AnchorTextView textView = new AnchorTextView(ctx, null, 0, 6);
          textView.setTuxFont(bodyFont);
          textView.setTextColor(primaryColor);
          textView.setGravity(Gravity.CENTER);
          textView.setText(text);
          textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
          MovementMethod linkMethod = LinkMovementHelper.INSTANCE;
          textView.setMovementMethod(linkMethod);
          itemContainer.addView(textView);
        }
      }
      // A 20-high spacer closes the list, and ScrollVisibilityListener grows it to 70 when the
      // content overflows.
      FrameLayout spacer = new FrameLayout(context);
      int layoutH = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(20)));
      itemContainer.addView(spacer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutH));
      View divider = inflated.findViewById(R.id.c5n);
      divider.setBackgroundColor(dividerColor);
      ScrollContainer scrollView = (ScrollContainer) inflated.findViewById(R.id.c5m);
      // The listener runs once, after the next layout, and shows the divider only when the content
      // can scroll further down.
      ScrollVisibilityListener listener = new ScrollVisibilityListener(scrollView, divider, spacer);
      scrollView.addOnLayoutChangeListener(listener);
      // In immersive mode, ToolbarAlphaListener makes the navigation background opaque once the
      // reported scroll passes 52 converted to pixels.
      if (cfg.immersive) {
        int px = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(52)));
        ToolbarAlphaListener toolbarListener = new ToolbarAlphaListener(this, px);
        scrollView.scrollListener = toolbarListener;
      }
      NavigationBar navBar = (NavigationBar) inflated.findViewById(R.id.c5l);
      // Without navigation the bar is GONE; with navigation it gets a single button that runs
      // DismissRunnable.
      if (cfg.hasNavigation) {
        int pxNav = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(24)));
        navBar.setNavBackground(0);
        DismissRunnable dismissRunnable = new DismissRunnable(this, cfg);
        if (cfg.immersive) {
          // Immersive sheets draw the button as a 24 circle in navBgColor, with a corner radius of
          // half the size, starting fully transparent. The background and icon are stored in
          // fields so that scrolling and dark-mode changes can update them later.
          ShapeDrawableBuilder sb = new ShapeDrawableBuilder();
          sb.solidColor = navBgColor;
          float half = (float) pxNav / 2;
          sb.cornerRadius = half;
          sb.width = pxNav;
          sb.height = pxNav;
          Context nctx = navBar.getContext();
          android.graphics.drawable.Drawable bgDrawable = sb.build(nctx);
          bgDrawable.setAlpha(0);
          background = bgDrawable;
          TuxIconBuilder ib = new TuxIconBuilder();
          ib.iconRes = navIconRes;
          ib.tintColor = primaryColor;
          ib.iconSize = pxNav;
          ib.iconTint = pxNav;
          Context ictx = navBar.getContext();
          TuxIconDrawable bgIcon = ib.build(ictx);
          closeIcon = bgIcon;
          TransitionBuilder trans = new TransitionBuilder();
          ButtonItem btn = new ButtonItem();
          IconBinder binder = new IconBinder(bgIcon, bgDrawable);
          btn.initDefaults();
          btn.binder = binder;
          btn.contentDescription = buttonText;
          btn.withAction(dismissRunnable);
          NavItem item2 = btn;
          NavItem[] navItems = new NavItem[]{item2};
          trans.withExit(navItems);
          navBar.setNavActions(trans);
        } else {
          // Non-immersive sheets use the plain navIconRes icon with no background drawable, so
          // background and closeIcon are not assigned.
          TransitionBuilder trans = new TransitionBuilder();
          ButtonItem btn = new ButtonItem();
          btn.initDefaults();
          btn.iconRes = navIconRes;
          btn.contentDescription = buttonText;
          btn.withAction(dismissRunnable);
          NavItem item2 = btn;
          NavItem[] navItems = new NavItem[]{item2};
          trans.withEnter(navItems);
          navBar.setNavActions(trans);
        }
        navBar.setVisibility(View.VISIBLE);
      } else {
        navBar.setVisibility(View.GONE);
      }
      // Only immersive sheets of type 0 hook dark-mode changes. The close icon exists only when
      // navigation is on; without it, the applier finds closeIcon null and does nothing.
      if (cfg.immersive) {
        int cfgType = cfg.type;
        if (cfgType == 0) {
          SheetSubtitle dialog = (SheetSubtitle) inflated.findViewById(R.id.bmx);
          DarkModeTintApplier applier = new DarkModeTintApplier(this);
          dialog.darkModeCallback = applier;
          dialog.darkModeEnabled = true;
        }
      }
      LinearLayout buttonContainer = (LinearLayout) inflated.findViewById(R.id.c5h);
      // The field is assigned even when the lookup returns null, so it stays null for layouts
      // without c5h.
      this.buttonContainer = buttonContainer;
      if (buttonContainer == null) {
        return inflated;
      }
      ButtonView button = new ButtonView(buttonContainer.getContext(), null, 0, 6);
      SheetButton sheetButton = cfg.button;
      button.setButtonSize(buttonSize);
      // This local is the config's label and shadows the buttonText field, which holds the
      // navigation content description.
      CharSequence buttonText = cfg.buttonText;
      boolean hasText = false;
      if (buttonText != null && buttonText.length() > 0) {
        hasText = true;
      }
      // A null or empty label hides the container with INVISIBLE, which keeps its space. It still
      // applies the 28 margin, then returns before any button is added.
      if (buttonText == null || !hasText) {
        buttonContainer.setVisibility(View.INVISIBLE);
        Integer mb = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(28)));
        DeviceUtil.setMargins(buttonContainer, null, null, null, mb, true);
        return inflated;
      }
      int variant = buttonVariant;
      Function1 onButtonClick = cfg.onButtonClick;
      // When no SheetButton is configured, a new one is created to hold the view, label and click
      // state; it is not written back to cfg.
      if (sheetButton == null) {
        SheetButton newSb = new SheetButton();
        sheetButton = newSb;
      }
      sheetButton.view = button;
      sheetButton.setLabel(buttonText);
      // The button's enabled state comes from the SheetButton, while loading always starts as
      // false.
      boolean enabled = sheetButton.enabled;
      button.setEnabled(enabled);
      button.setLoading(false);
      button.setButtonVariant(variant);
      button.setText(buttonText);
      // Without an onButtonClick callback the button gets no click listener, so dismissOnClick has
      // no effect.
      if (onButtonClick != null) {
        SheetButtonClickListener clickListener = new SheetButtonClickListener(this, onButtonClick, sheetButton);
        button.setOnClickListener(clickListener);
      }
      LinearLayout.LayoutParams buttonLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      buttonContainer.addView(button, buttonLp);
      Integer mb = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(28)));
      DeviceUtil.setMargins(buttonContainer, null, null, null, mb, true);
      return inflated;
    }
    return view;
  }

  /**
   * Adds nothing beyond the superclass and clears no fields, so buttonContainer, background and
   * closeIcon keep their values after the view is destroyed.
   */
  @Override
  public final void onDestroyView() {
    super.onDestroyView();
  }
}
