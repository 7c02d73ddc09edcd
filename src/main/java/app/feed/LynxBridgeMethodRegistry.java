package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LynxBridgeMethodRegistry {
  public ServiceContainer settings;
  public final ConcurrentHashMap<String, Class<? extends BridgeMethod>> classRegistry;
  public final ConcurrentHashMap<String, BridgeMethod> instances;
  public ServiceContainer settingsSource;
  public LynxErrorListener eventSink;
  public volatile boolean started;
  public volatile boolean initialized;
  public boolean reportingEnabled;
  public LynxBridgeMethodRegistry(LynxErrorListener eventSink, ServiceContainer settingsSource) {
    this.eventSink = eventSink;
    this.settingsSource = settingsSource;
    this.classRegistry = new ConcurrentHashMap<>();
    this.instances = new ConcurrentHashMap<>();
    this.reportingEnabled = true;
  }

  /**
   * Synchronized plus the flag check make the registry fill once even if several threads race into
   * getBridge.
   */
  private synchronized void loadRegistry() {
    if (initialized == true) {
      return;
    }
    for (Map.Entry<String, Class<? extends BridgeMethod>> entry : BulletServiceRegistry.getBridgeMethods().entrySet()) {
      this.classRegistry.put(entry.getKey(), entry.getValue());
    }
    ServiceContainer host = this.settingsSource;
    BulletServiceRegistry.provideServices(host, null);
    this.settings = host;
    // Set last and volatile, so the unlocked check in getBridge sees true only after both maps are
    // filled.
    this.initialized = true;
  }

  /**
   * Unknown names give null. Instances are made on first use, handed the settings, then cached;
   * any failure, checked or not, propagates undeclared.
   */
  public final BridgeMethod getBridge(String name) {
    try {
      if (initialized == false) {
        this.loadRegistry();
      }
      BridgeMethod instance = this.instances.get(name);
      if (instance == null) {
        instance = null;
        Class<? extends BridgeMethod> factory = this.classRegistry.get(name);
        if (factory != null) {
          // The registered class needs an accessible no-argument constructor.
          Object opt = factory.newInstance();
          instance = (BridgeMethod) opt;
          instance.handleEvent(this.settings);
          this.instances.put(name, instance);
        }
      }
      return instance;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }
  /**
   * A non-zero code first sends extras to ExtrasReporter if one loads, then a legacy error; every
   * event then sends a JsbInfo. All failures are swallowed.
   */
  public final void reportComplete(ReportEvent event) {
    boolean enabled = this.reportingEnabled;
    if (enabled == false) {
      return;
    } else {
        try {
            if (event.code != 0) {
              Class<? extends ExtrasReporter> clazz = ExtrasReporter.class;
              ExtrasReporter reporter = (ExtrasReporter)ProviderFallbackServiceLocator.getService(clazz, false);
              if (reporter != null) {
                reporter.report(event.extras);
              }
              LynxErrorListener sink = this.eventSink;
              JsbError errorJson = new JsbError();
              errorJson.name = event.name;
              errorJson.code = event.code;
              errorJson.message = event.message;
              sink.sendLegacyEvent(errorJson);
            }
            LynxErrorListener sink = this.eventSink;
            JsbInfo statsJson = new JsbInfo();
            statsJson.name = event.name;
            statsJson.code = event.code;
            statsJson.message = event.message;
            statsJson.rawTimestamp = event.timestamp;
            // A zero timestamp leaves the JsbInfo default untouched.
            if (statsJson.rawTimestamp != 0) {
              statsJson.timestamp = statsJson.rawTimestamp;
            }
            sink.sendEvent(statsJson);
        } catch (Throwable e) {
        }
      return;
    }
  }

  // rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
