/*
 * A provider whose get() returns whatever the service field holds, which starts as the instance
 * passed to the constructor.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IMeasurementService;

public final class MeasurementServiceHolder<T> implements CachedServiceProvider {
   public IMeasurementService service;

   public MeasurementServiceHolder(IMeasurementService service) {
      this.service = service;
   }

   @Override
   public final Object get() {
      return this.service;
   }
}
