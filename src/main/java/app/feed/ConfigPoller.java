/*
 * Waits for remote configuration in the main process by registering itself as a config listener
 * and polling every 2000 ms. Other processes, a lookup failure or 30 unanswered polls fall back to
 * the parent's start. A config callback sets finished, which stops polling, and posts the received
 * config to handleConfig on the executor. pollTask and ConfigDispatchRunnable both route back into
 * this object.
 */
package app.feed;

import com.bytedance.services.slardar.config.IConfigManager;

import org.json.JSONObject;

/**
 * 配置轮询器。
 * 主进程中注册配置监听并轮询，最多 30 次后交由父类处理。
 */
public final class ConfigPoller extends ConfigTaskBase implements ConfigListener {
    /**
     * Polls run so far; volatile, like finished, so writes from the listener callback and from the
     * executor are seen by the next poll.
     */
    public volatile int pollCount;
    public volatile boolean finished;
    public final Runnable pollTask = new PollRunnable(this);
    public IConfigManager configManager;

    public ConfigPoller(SessionInfo sessionInfo) {
        super(sessionInfo);
    }

    @Override
    public void onConfigChanged(JSONObject config, boolean isDefault) {
        // Set before posting so a poll already queued returns at once instead of rescheduling.
        finished = true;
        TaskTypePoolExecutor.getInstance().removeCallbacks(this);
        TaskTypePoolExecutor.post(new ConfigDispatchRunnable(this, config));
    }

    @Override
    public void onConfigReset() {
    }

    @Override
    public void start() {
        // Outside the main process no listener is registered and the parent start runs straight
        // away.
        if (!CrashProcessUtils.isMainProcess(CrashConfig.getInstance().processName)) {
            super.start();
            return;
        }
        try {
            configManager = InterfaceKeyedServiceLocator.getService(IConfigManager.class);
            if (configManager != null) {
                configManager.registerConfigListener(this);
            }
            // The first poll fires after 2000 ms even when the lookup returned null, so a later
            // poll can retry the lookup.
            TaskTypePoolExecutor.postDelayed(pollTask, 2000L);
        } catch (Throwable ignored) {
            // Any failure during lookup or registration falls back to the parent start.
            super.start();
        }
    }

    public void poll() {
        if (finished) {
            return;
        }
        // Poll k runs about 2k seconds after start with pollCount k-1, so polls 1 to 30 reschedule
        // and poll 31, about 62 s in, falls back.
        if (pollCount >= 30) {
            TaskTypePoolExecutor.getInstance().removeCallbacks(pollTask);
            super.start();
        } else {
            if (configManager == null) {
                configManager = InterfaceKeyedServiceLocator.getService(IConfigManager.class);
                if (configManager != null) {
                    configManager.registerConfigListener(this);
                }
            }
            // Removing first leaves only a single pending copy of pollTask.
            TaskTypePoolExecutor.getInstance().removeCallbacks(pollTask);
            TaskTypePoolExecutor.postDelayed(pollTask, 2000L);
        }
        pollCount++;
    }
}
