/*
 * Hooks network initialization into the service lifecycle. With the init option on, onInit hands
 * the work to a background callable. onStart then waits on the task's lock until its initialized
 * flag becomes true, so it depends on that flag being set and the lock notified. With the option
 * off, onStart runs initSec2 directly. onStop merges the configured domain suffixes into the
 * loader's host list. Outside the main process, it also installs the config's monitor for the
 * request logger.
 */
package app.feed;

import Y.ACallableS2S0200000_1;

import com.bytedance.frameworks.baselib.network.http.util.ProcessUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StartupTaskRunner implements ServiceLifecycle {
    public final NetworkInitTask settings;

    public StartupTaskRunner(NetworkInitTask settings) {
        this.settings = settings;
    }

    @Override
    public void onInit(NetworkServiceConfig config) {
        if (NetworkInitOptions.isNetworkInitOptEnabled()) {
            TaskExecutor.call(new ACallableS2S0200000_1(this, config, 52));
        }
    }

    @Override
    public void onStart(NetworkServiceConfig config) throws InterruptedException {
        if (NetworkInitOptions.isNetworkInitOptEnabled()) {
            NetworkInitTask task = this.settings;
            // Blocks until the background initialization has finished.
            synchronized (task.lock) {
                // The flag is rechecked after every wake-up, so spurious wake-ups keep waiting; an
                // interrupt ends the wait with InterruptedException thrown out of onStart.
                while (!task.initialized) {
                    task.lock.wait();
                }
            }
            return;
        }
        this.settings.initSec2(AppEnvironmentHolder.application, config);
    }

    @Override
    public void onStop(NetworkServiceConfig config) {
        ServerConfigLoader loader = ServerConfigLoader.getInstance(AppEnvironmentHolder.application);
        String[] suffixes = NetworkDomainConfig.domainSuffixes;
        int seed = NetworkDomainConfig.seed;
        // Seed 1180 selects the default suffixes; every other seed, 1233 and 1340 included, keeps
        // domainSuffixes.
        if (seed != 1180) {
            if (seed == 1233 || seed == 1340) {
                suffixes = NetworkDomainConfig.domainSuffixes;
            }
        } else {
            suffixes = NetworkDomainConfig.defaultDomainSuffixes;
        }
        List<String> domains = Arrays.asList(suffixes);
        ArrayList<String> names = new ArrayList<>(domains);
        if (!names.isEmpty()) {
            for (String name : names) {
                // Empty names are skipped, and the duplicate check and the insert both use the
                // trimmed name, so " a " is not added when "a" is already listed.
                if (!StringChecks.isEmpty(name) && !CollectionUtils.contains(loader.hostList, name.trim())) {
                    loader.hostList.add(name.trim());
                }
            }
        }
        if (!ProcessUtils.isMainProcess(AppEnvironmentHolder.application)) {
            RequestLogger.monitor = config.monitor;
        }
    }
}
