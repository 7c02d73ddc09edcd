/*
 * Builds and sends ad log events for a TypedField whose Triple gives the event's tag (first) and
 * label (second). buildParams binds each AdEventKeys key to a value handler inside a
 * FieldRegistry. Both logging methods apply that registry to a fresh AdEventBuilder, add their own
 * values, turn the field's keys into a map with buildParamMap and attach it to an AdLogEvent
 * before sending. logEventWith also resolves an AwemeRawAd and lets a callback fill the builder.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.Arrays;
import java.util.Map;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseAdEventLogger extends AdEventBaseModel implements AdEventSink {
   public BaseAdEventLogger(Object... args) {
      // Copies the varargs so the base class holds its own array rather than the caller's.
      super(Arrays.copyOf(args, args.length));
   }

   /**
    * The eleven entries are created fresh on every call. refer and tag both read from the same
    * field, and the extraMap handler gets this logger, the field and the very builder the registry
    * will be applied to.
    */
   private final AdEventParams buildParams(TypedField<Triple<String, String, String>> field, AdEventBuilder builder) {
      AdEventEntry referEntry = new AdEventEntry<>(AdEventKeys.refer, new ExposeCallbackHandler(field, 88));
      AdEventEntry tagEntry = new AdEventEntry<>(AdEventKeys.tag, new ExposeCallbackHandler(field, 89));
      AdEventEntry isAdEventEntry = new AdEventEntry<>(AdEventKeys.isAdEvent, LambdaHandler.getCached(38));
      AdEventEntry valueEntry = new AdEventEntry<>(AdEventKeys.value, new PanelDispatcher(0));
      AdEventEntry groupIdEntry = new AdEventEntry<>(AdEventKeys.groupId, new PanelDispatcher(1));
      AdEventEntry logExtraEntry = new AdEventEntry<>(AdEventKeys.logExtra, new PanelDispatcher(2));
      AdEventEntry chargeTypeEntry = new AdEventEntry<>(AdEventKeys.chargeType, new PanelDispatcher(3));
      AdEventEntry systemOriginEntry = new AdEventEntry<>(AdEventKeys.systemOrigin, new PanelDispatcher(4));
      AdEventEntry networkTypeEntry = new AdEventEntry<>(AdEventKeys.networkType, LambdaHandler.getCached(39));
      AdEventEntry categoryEntry = new AdEventEntry<>(AdEventKeys.category, LambdaHandler.getCached(37));
      AdEventEntry extraEntry = new AdEventEntry<>(AdEventKeys.extraMap, new CreationCallback(this, field, builder, 2));
      return new FieldRegistry(new AdEventEntry[]{referEntry, tagEntry, isAdEventEntry, valueEntry, groupIdEntry, logExtraEntry, chargeTypeEntry, systemOriginEntry, networkTypeEntry, categoryEntry, extraEntry});
   }

   // Prefers an explicit raw ad, else the one attached to the aweme
   public static AwemeRawAd extractRawAd(AdEventContext context) {
      // An AwemeRawAd found directly in the context wins. Otherwise the raw ad of a found Aweme is
      // used, which may itself be null. With neither, the result is null.
      AwemeRawAd rawAd = context.find(AwemeRawAd.class);
      if(rawAd == null) {
         Aweme aweme = context.find(Aweme.class);
         if(aweme != null) {
            return aweme.awemeRawAd;
         }
         rawAd = null;
      }

      return rawAd;
   }

   @Override
   public final void logEvent(TypedField<Triple<String, String, String>> field, String value, String logExtra, String groupId) {
      AdEventBuilder builder = new AdEventBuilder(new Object[0]);
      // Handlers are applied before the explicit puts, and the parameter map is built only after
      // both, so it includes the three values passed in.
      builder.applyParams(this.buildParams(field, builder));
      builder.put(AdEventKeys.value, value);
      builder.put(AdEventKeys.logExtra, logExtra);
      builder.put(AdEventKeys.groupId, groupId);
      String tag = field.getFieldValue().getFirst();
      String label = field.getFieldValue().getSecond();
      Map<String, Object> params = this.buildParamMap(field.getKeys(), builder);
      AdLogEvent event = AdLogEventFactory.createEvent(tag, label, value, logExtra, groupId);
      event.addAllParams(params);
      event.send();
   }

   public final void logEventWith(TypedField<Triple<String, String, String>> field, Function1<? super AdEventBuilder, Unit> configure) {
      AdEventSource[] sources = new AdEventSource[2];
      sources[0] = this;
      AdEventBuilder probe = new AdEventBuilder(new Object[0]);
      configure.invoke(this);
      sources[1] = probe;
      AwemeRawAd rawAd = extractRawAd(new AdEventContext(sources));
      AdEventBuilder builder = new AdEventBuilder(new Object[0]);
      builder.applyParams(this.buildParams(field, builder));
      // The raw ad, possibly null, is put into the builder before the callback runs, so configure
      // sees it; the same value goes to createAdEvent.
      builder.putObject(rawAd);
      configure.invoke(builder);
      Map<String, Object> params = this.buildParamMap(field.getKeys(), builder);
      AdLogEvent event = AdLogEventFactory.createAdEvent(field.getFieldValue().getFirst(), field.getFieldValue().getSecond(), rawAd);
      event.addAllParams(params);
      event.send();
   }
}
