/*
 * Binds the share button of a feed item: an icon, a share-count label and a stats presenter, all
 * found in the item view. setAweme chooses the icon and button height by whether the item is the
 * user's own, formats the count, binds the stats presenter and registers the item with the live
 * wallpaper service. isExpanded holds the owner state of the previously bound item, so setAweme
 * resizes only when that state changes, and onHelperReady derives the compact flag from it. Hiding
 * and first attach dismiss any tooltip and clear the promote service.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.tiktok.go.live.wallpaper.api.ILiveWallpaperService;
import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.ad.feed.promote.ICommercePromoteService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import java.util.Collections;
import java.util.List;

public final class ShareActionViewHolder extends AwemeShareBase {

  /**
   * Tooltip currently shown; dismissDialog sets it back to null.
   */
  public TooltipPopupHandle dialog;
  public final View actionView;
  public final ImageView iconView;
  public final TuxTextView countView;

  public Callback3 presenterHelper;
  public final StatsPresenter statsPresenter;
  /**
   * Last item passed to setAweme; onFirstAttach uses it to unregister from the wallpaper service.
   */
  public Aweme aweme2;
  /**
   * True when AwemeOwnerChecker reported the last bound item as own; set at the end of setAweme.
   */
  public boolean isExpanded;
  public final View rootView;
  public final LazyValue promoteServiceLazy;

  /**
   * Views come from fixed ids in the item view, and clicks on actionView go through a
   * SharedViewClickDispatcher holding this holder.
   */
  public ShareActionViewHolder(BaseViewHolder holder) {
    super(holder);
    rootView = holder.getItemView();
    actionView = rootView.findViewById(R.id.bzo);
    iconView = (ImageView) rootView.findViewById(R.id.cox);
    countView = (TuxTextView) rootView.findViewById(R.id.cot);
    statsPresenter = new StatsPresenter(holder, actionView);
    promoteServiceLazy = LazyFactory.create(StringTable.get(729));
    actionView.setOnClickListener(new SharedViewClickDispatcher(this, 168));
    actionView.setTag(R.id.brz, iconView);
    ViewAlpha.apply(actionView);
  }

  /**
   * Dismisses the tooltip if one is open. It always clears the promote, which creates the lazy
   * promote service on first use.
   */
  private void dismissDialog() {
    TooltipPopupHandle dialg = this.dialog;
    if (dialg != null) {
      dialg.dismiss();
      dialog = null;
    }
    this.getPromoteService().clearPromote();
  }

  /**
   * Does nothing when no item was bound. Otherwise it removes the item from the live wallpaper
   * service, treating a failed lookup as no service, and dismisses the tooltip.
   */
  @Override
  public void onFirstAttach() {
    Aweme aweme = aweme2;
    if (aweme != null) {
      Object service = null;
      ServiceManager registry = EmptyRegistryHolder.registry;
      try {
        service = registry.getService(ILiveWallpaperService.class, false);
      } catch (Throwable e) {
      }
      ILiveWallpaperService wallpaper = (ILiveWallpaperService) service;
      if (wallpaper != null) wallpaper.removeAweme(aweme);

      this.dismissDialog();
    }
  }

  public final void resetStats() {
    this.statsPresenter.reset();
  }

  @Override
  public void restoreViews() {
    super.restoreViews();
    this.statsPresenter.restoreViews();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    this.statsPresenter.onHiddenChanged(hidden);
  }

  @Override
  public View getMainView() {
    return this.iconView;
  }

  @Override
  public TextView getTitleView() {
    return this.countView;
  }

  @Override
  public void onLayoutReady(ViewScaler helper) {
    super.onLayoutReady(helper);
    if (AwemeVisibilityHelper.isRestricted()){
      ImageView view = iconView;
      TuxIconBuilder builder = new TuxIconBuilder();
      builder.iconRes = R.raw.icon_share_shadow_alt_3;
      view.setImageDrawable(builder.build(iconView.getContext()));
    }
  }

  /**
   * Example: binding someone else's item after an own item (isExpanded true) switches to icon ac8
   * at 73dp. Binding an own item after someone else's switches to afg at 52dp and hides the count.
   * Consecutive items with the same owner state keep the current size.
   */
  @Override
  public void setAweme(Aweme aweme) {
    long start = System.currentTimeMillis();
    super.setAweme(aweme);
    this.aweme2 = aweme;
    if (AwemeOwnerChecker.isOwnAweme(aweme)) {
      if (!isExpanded) {
        iconView.setImageResource(R.drawable.afg);
        View view = actionView;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        float height = 52.0F;
        lp.height = BoxedDpConverter.toPx(ValueWrapper.of(height));
        view.setLayoutParams(lp);
        countView.setVisibility(View.GONE);
      }
    } else if (isExpanded) {
      iconView.setImageResource(R.drawable.ac8);
      View view = actionView;
      ViewGroup.LayoutParams lp = view.getLayoutParams();
      float height = 73.0F;
      lp.height = BoxedDpConverter.toPx(ValueWrapper.of(height));
      view.setLayoutParams(lp);
    }

    this.bindCount(aweme);
    // isAvatarVisible runs before isExpanded is updated, so it is true exactly when the owner
    // state changed from the previous item.
    if (VideoVisibilityModeFeatureFlags.enabled && helper != null && this.isAvatarVisible(aweme)) {
      this.onHelperReady(helper);
    }

    // Must come after the size and helper checks above, which compare against the previous item's
    // state.
    this.isExpanded = AwemeOwnerChecker.isOwnAweme(aweme);
    countView.getPaint().setFakeBoldText(true);
    statsPresenter.bind(aweme);
    Object service = null;
    ServiceManager registry = EmptyRegistryHolder.registry;
    // A failing service lookup is swallowed and treated as no wallpaper service.
    try {
      service = registry.getService(ILiveWallpaperService.class, false);
    } catch (Throwable e) {
    }
    ILiveWallpaperService wallpaper = (ILiveWallpaperService) service;
    if (wallpaper != null) wallpaper.addAweme(aweme);
    // start was taken at the top of setAweme, so the report covers the whole bind.
    this.reportEvent("share", start);
  }

  @Override
  public View getAnchorView() {
    return this.actionView;
  }

  @Override
  public void onHelperReady(ViewScaler helper) {
    // Only a CompactSizeStrategy is configured; other helpers are ignored. compact is the inverse
    // of isExpanded.
    CompactSizeStrategy strategy =
            (CompactSizeStrategy) (!(helper instanceof CompactSizeStrategy) ?
                    null : helper);
    if (strategy != null) {
      strategy.compact = !this.isExpanded;
      strategy.registerButtonView(actionView);
      strategy.applyScale(new View[] { actionView });
    }
  }


  @Override
  public boolean isAvatarVisible(Aweme aweme) {
    return AwemeOwnerChecker.isOwnAweme(aweme) != this.isExpanded;
  }


  @Override
  public List<View> getVisibleViews() {
    List views = Collections.singletonList(this.actionView);

    return views;
  }


  @Override
  public void hideViews(boolean hide) {
    super.hideViews(hide);
    this.statsPresenter.hideViews(hide);
  }

  /**
   * Shows the count only when statistics and author both exist and the author uid differs from the
   * signed-in uid. A count that formats to "0" is replaced by the string e9c. A null account
   * service gives a null uid, which TextUtils.equals matches only against a null author uid.
   */
  public final void bindCount(Aweme aweme) {
    User user = aweme.author;
    AwemeStatistics stats = aweme.statistics;
    if (stats != null && user != null) {
      IAccountService service = AccountManager.getAccountService();
      String currentUid = service != null ? service.getUid() : null;
      String uid = user.getUid();
      if (!TextUtils.equals(currentUid, uid)) {
        this.countView.setVisibility(View.VISIBLE);
        CharSequence formatted = CountFormatter.format(stats.shareCount);
        CharSequence text = TextUtils.equals("0", formatted)
            ? PlayerKitAppContext.application.getResources()
              .getText(R.string.e9c) : formatted;
        this.countView.setText(text);
        return;
      }

      this.countView.setVisibility(View.GONE);
    } else {
      this.countView.setVisibility(View.GONE);
    }
  }

  /**
   * Supplies the CompactSizeStrategy type that onHelperReady checks for.
   */
  @Override
  public DefaultViewScaler createHelper() {
    return new CompactSizeStrategy();
  }

  @Override
  public void onPrepare() {
    super.onPrepare();
  }

  @Override
  public void onShow() {
    View view = this.actionView;
    // Posted to the view so the task runs later on the UI thread rather than inside onShow.
    Runnable task = new ARunnableS2S0100000_1(this, 250);
    view.post(task);
  }

  @Override
  public void onHide() {
    this.dismissDialog();
  }

  public final ICommercePromoteService getPromoteService() {
    return (ICommercePromoteService)this.promoteServiceLazy.getValue();
  }
}
