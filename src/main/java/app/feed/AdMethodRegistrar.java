/*
 * On each hybrid container event, fills a service container with the container's Context, view,
 * bridge context, a WebView wrapper for WebView containers, and the launch arguments. It then
 * registers the ad bridge method classes under their names, merging two name-to-class maps. Each
 * event stops early when the container, the page's BridgeHost or the container view is missing.
 * The variant that carries error info only defers to the superclass.
 */
package app.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.ss.android.ugc.aweme.bullet.bridge.ad.AdInfoMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.AdLynxCardStatusMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.CloseAdLynxCardMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.CloseAdLynxHalfLoadingPageMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.CloseLynxFeedMaskMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.ClosePopUpWebPageMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.CollapseAdLynxCardMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.DidGetGameCodeClickMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.ExpandAdLynxCardMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.GetNativeSiteCustomDataMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.GetWebViewInfo;
import com.ss.android.ugc.aweme.bullet.bridge.ad.OpenAdLandPageLinksMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.RegisterProgressObserverMethod;
import com.ss.android.ugc.aweme.hybridkit.HybridKitTaskImpl;

import kotlin.Pair;

public final class AdMethodRegistrar extends SparkActivityWithCallbacks {
  /**
   * Launch arguments captured at construction and put into the service container again on every
   * event.
   */
  public Bundle arguments;

  public AdMethodRegistrar(Bundle bundle) {
    arguments = bundle;
  }

  @Override
  public final void onEvent(HybridContainer it, String event) {
    Bundle bundle = arguments;
    PageContext pageContext;
    ServiceContainer container;

    // If the page has no ServiceContainer, a new one is used as the target for the puts below; a
    // null container ends handling, since nothing can be read from it.
    if (it == null || (pageContext = it.getPageContext()) == null || (container = pageContext.get(ServiceContainer.class)) == null) {
      container = new ServiceContainer();
      if (it == null) return;
    }

    PageContext pageContext2 = it.getPageContext();
    // Registration only proceeds when the page context holds a BridgeHost.
    if (pageContext2 == null || pageContext2.get(BridgeHost.class) == null) return;

    View containerView = it.getContainerView();
    // The view is required because its Context and the view itself are the first entries stored.
    if (containerView == null) return;

    container.putWeak(Context.class, containerView.getContext());
    container.putWeak(View.class, containerView);
    container.putWeak(BridgeContext.class, it.getPageContext().get(BridgeContext.class));
    // Only WebView containers get a BridgeWebViewProvider; other view types skip this entry.
    if (containerView instanceof WebView) {
      container.putWeak(BridgeWebViewProvider.class, new BridgeWebViewProvider((WebView) containerView));
    }
    // The bundle is the only entry stored with putStrong; the view-bound entries above use
    // putWeak.
    container.putStrong(Bundle.class, bundle);

    // Registers the ad bridge methods for this container
    HybridKitTaskImpl.getInstance().registerComponents(PairMaps.mergeMaps(
        PairMaps.pairsToMap(
            new Pair<>("getWebViewInfo", GetWebViewInfo.class),
            new Pair<>("adInfo", AdInfoMethod.class),
            new Pair<>("openAdLandPageLinks", OpenAdLandPageLinksMethod.class),
            new Pair<>("getNativeSiteCustomData", GetNativeSiteCustomDataMethod.class),
            new Pair<>("closeLynxFeedMask", CloseLynxFeedMaskMethod.class),
            new Pair<>("didGetGameCodeClick", DidGetGameCodeClickMethod.class),
            new Pair<>("closeAdLynxHalfLoadingPage", CloseAdLynxHalfLoadingPageMethod.class),
            new Pair<>("registerProgressObserver", RegisterProgressObserverMethod.class),
            new Pair<>("closePopUpWebPage", ClosePopUpWebPageMethod.class)),
        PairMaps.pairsToOtherMap(
            new Pair<>("closeAdLynxCard", CloseAdLynxCardMethod.class),
            new Pair<>("adLynxCardStatus", AdLynxCardStatusMethod.class),
            new Pair<>("expandAdLynxCard", ExpandAdLynxCardMethod.class),
            new Pair<>("collapseAdLynxCard", CollapseAdLynxCardMethod.class))));
  }

  /**
   * Adds nothing beyond the superclass handling.
   */
  @Override
  public final void onEventWithArgs(HybridContainer hybridContainer, String str, ErrorInfo errorInfo) {
    super.onEventWithArgs(hybridContainer, str, errorInfo);
  }
}
