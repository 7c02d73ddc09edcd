/*
 * Configures ad hybrid requests from a raw parameter string, which is parsed again on each event.
 * For a ContainerConfig it stores an AdBundleModel in the ad context and attaches load and page
 * listeners. Unless the container is the default delegate, it also appends the over-scroll
 * behavior. For a HybridSession it sets a load callback, stores LynxPageParams and adds a Lynx
 * stat client.
 */
package app.feed;

import com.ss.android.ugc.aweme.spark.AdSparkContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class AdSparkDelegate implements SparkDelegate {
  public AdSparkContext adContext;
  public String rawParams;
  public HybridContainerView config;

  public AdSparkDelegate(AdSparkContext adContext, String rawParams, HybridContainerView config) {
    this.adContext = adContext;
    this.rawParams = rawParams;
    this.config = config;
  }

  @Override
  public final void onEvent(HybridRequestHolder it) {
    if (it instanceof ContainerConfig) {
      PageContext pageContext = adContext;
      String parsed = rawParams;
  
      // The parsed string map reaches the model by a JSON round trip: Gson serializes it, then it
      // is read back as AdBundleModel, and a failure yields null.
      Map<String, String> params = UrlParamsParser.parse(parsed);
      AdBundleModel bundle;
      try {
        bundle = JsonConverter.fromJson(JsonConverter.getGson().toJson(params), AdBundleModel.class);
      } catch (Exception unused) {
        bundle = null;
      }
  
      // A null model from a failed conversion is passed to put as well.
      pageContext.put(AdBundleModel.class, bundle);
  
      ((ContainerConfig) it).loadListener = new AdContainerLoadListener(config);
      ((ContainerConfig) it).pageListener = new AdContainerPageListener(config);

      // Default-delegate containers get the listeners but not the over-scroll behavior.
      if (!config.isDefaultDelegate) {
        LambdaDispatch consumer = LambdaDispatch.getCached(30);
  
        // Creates the behaviors list on demand so the append below has a target.
        if (((ContainerConfig) it).behaviors == null) {
          ((ContainerConfig) it).behaviors = new ArrayList<>();
        }
        List list = ((ContainerConfig) it).behaviors;
  
        if (list != null) {
          list.add(new Pair<>(AdOverScrollBehavior.class, consumer));
        }
      }
  
      // A ContainerConfig is handled entirely by this branch; the session branch does not run for
      // it.
      return;
    }
    if (it instanceof HybridSession) {
      ((HybridSession) it).onLoadCallback = (Function1) LambdaDispatch.getCached(29);
  
      PageContext pageContext = adContext;
      String parsed = rawParams;
  
      Map<String, String> params = UrlParamsParser.parse(parsed);
      LynxPageParams bundle;
      try {
        // Same JSON round trip as for the container, here into LynxPageParams.
        bundle = JsonConverter.fromJson(JsonConverter.getGson().toJson(params), LynxPageParams.class);
      } catch (Exception unused) {
        bundle = null;
      }
  
      pageContext.put(LynxPageParams.class, bundle);
  
      // The stat client is built from the container's business host.
      BulletContext bulletContext = config.businessHost;

      ((HybridSession) it).addClient(new AdLynxStatClient(bulletContext));
    }
  }

  @Override
  public final void onDetach() {
  }
}
