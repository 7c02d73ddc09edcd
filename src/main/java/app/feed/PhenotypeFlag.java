/*
 * Resolves a flag value lazily and caches it per generation. get reads the Phenotype content
 * provider for the config's URI unless a Gservices bypass key is true. It then falls back to
 * Gservices under the prefixed name, and finally to the default. Change observers bump the shared
 * globalGeneration, which makes each flag reload on its next get. applicationContext must be set
 * before any get.
 */
package app.feed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class PhenotypeFlag<T> {

	public final T defaultValue;
	public final String name;
	public final FlagConfig config;

	public volatile T cachedValue;
	/**
	 * Starts at -1 while globalGeneration starts at 0, so the first get always loads.
	 */
	public volatile int cachedGeneration = -1;

	public static Context applicationContext = null;
	public static final Object LOCK = new Object();
	public static final AtomicInteger globalGeneration = new AtomicInteger();
	public abstract T parseValue(Object rawValue);

	public PhenotypeFlag(FlagConfig config, String name, T defaultValue) {
    // A config without a URI is rejected at construction with IllegalArgumentException.
    if (config.uri == null) {
      throw new IllegalArgumentException("");
    }
    this.config = config;
    this.name = name;
    this.defaultValue = defaultValue;
  }

	public PhenotypeFlag(FlagConfig config, String name, Object defaultValue, byte unused) {
		// The cast is unchecked: a default of the wrong type fails only later, where the value is
		// used as T.
		this(config, name, (T) defaultValue);
	}

	private String prefixed(String prefix) {
		// An empty prefix returns the name itself, and a null prefix becomes the text "null"
		// through String.valueOf. For example, prefix "a:" and name "x" give "a:x".
		if (prefix != null && prefix.isEmpty()) {
			return name;
		}
		String valueOf = String.valueOf(prefix);
		String str = String.valueOf(name);
		if (str.length() != 0) {
			return valueOf.concat(str);
		}
		return new String(valueOf);
	}

	private String phenotypeName() {
		return prefixed(config.phenotypePrefix);
	}

	public final T get() {
		int generation = globalGeneration.get();
		// Lock-free fast path when the cache is current. The check repeats under the lock so that
		// concurrent callers load only once.
		if (cachedGeneration < generation) {
			synchronized (this) {
				T value = null;
				if (cachedGeneration < generation) {
					Context context = applicationContext;
					if (context == null) {
						// Thrown when applicationContext was never set.
						throw new IllegalStateException("");
					}
					FlagValueSource values = null;

					String str = "gms:phenotype:phenotype_flag:debug_bypass_phenotype";
					String queryValue = (String) GservicesFlagSource.getInstance(context)
							.getFlagValue(str);
					boolean phenotypeRead = false;

					// Bypass happens only when the Gservices value fully matches TRUE_PATTERN; a
					// missing key means Phenotype is read as usual.
					if (queryValue != null) {
						phenotypeRead = GservicesConstants.TRUE_PATTERN.matcher(queryValue).matches();
					}
					if (!phenotypeRead) {
						if (config.uri != null) {
							values = ContentProviderFlagSource.getInstance(applicationContext.getContentResolver(),
									config.uri);
						} else {
							values = SharedPreferencesFlagSource.getInstance(applicationContext);
						}
						if (values != null) {
							Object flagValue = values.getFlagValue(phenotypeName());
							if (flagValue != null) {
								// parseValue may return null for an unreadable value, which then
								// falls through to Gservices.
								value = parseValue(flagValue);
							} else {
								value = null;
							}
						} else {
							value = null;
						}
					} else {
						String valueOf = String.valueOf(phenotypeName());
						if (valueOf.length() == 0) {
							new String("Bypass reading Phenotype values for flag: ");
						}
					}
					// Reached after a bypass, a missing source, a missing key or an unparsable
					// value.
					if (value == null) {
						Object serverFlagValue = GservicesFlagSource.getInstance(applicationContext)
								.getFlagValue(prefixed(config.gservicesPrefix));
						T temporaryValue = null;
						if (serverFlagValue != null) {
							temporaryValue = this.parseValue(serverFlagValue);
						}
						if (temporaryValue != null) {
							value = temporaryValue;
						} else {
							value = defaultValue;
						}
					}

					cachedValue = value;
					// Stores the generation read before loading, so a change that lands during the
					// load still triggers a reload next time.
					cachedGeneration = generation;
				}
			}
		}
		// If defaultValue is null and no source supplies a value, null is cached and returned.
		return cachedValue;
	}
}
