package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrafficStats;

/**
 * Work the app runs off the main path: the network quality sampler, the combine loop, a watchdog, deferred
 * tasks, the cold-start feed cache, frame timing and host lookups.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {
    @Test
    public void committedQualityChangeNotifiesListeners() {
        NetworkQualityMonitor quality = new NetworkQualityMonitor();
        int[] calls = {0};
        quality.listeners.add(() -> calls[0]++);
        // POOR now, EXCELLENT pending after four agreeing samples; estimate 8000 kbit/s.
        quality.qualityRef.set(NetworkQuality.POOR);
        quality.lastQualityRef = new AtomicReference<>(NetworkQuality.EXCELLENT);
        quality.stateChangePending = true;
        quality.sampleCount = 4;
        quality.sample.estimate = 8000.0;
        quality.sample.sampleCount = 100;
        BandwidthMonitor monitor = new BandwidthMonitor(quality);
        // 1 MB in 1 s: the fifth agreeing sample
        ShadowTrafficStats.setTotalRxBytes(1_000_000);
        BandwidthMonitor.lastRxBytes = 0;
        monitor.lastSampleTime = SystemClock.elapsedRealtime() - 1000;
        monitor.updateBandwidth();
        assertEquals(NetworkQuality.EXCELLENT, quality.qualityRef.get());
        assertEquals(1, calls[0]);
    }

    @Test
    public void combineLoopStartsAgainAfterATickWithNoItems() {
        CombineLoop loop = new CombineLoop("normal", 1);
        loop.schedule();
        loop.handler.removeMessages(1);
        Message tick = Message.obtain();
        tick.what = 1;
        tick.arg1 = 3;
        loop.handler.handleMessage(tick);
        loop.items.put("ak", CombineLoop.getOrCreateItem(loop, "ak"));
        loop.schedule();
        assertTrue(loop.handler.hasMessages(1));
    }

    @Test
    public void watchdogLeavesTheAnchorAloneBeforeItsTimeout() throws Exception {
        AtomicBoolean closed = new AtomicBoolean();
        com.google.android.gms.a.a.a anchor = new com.google.android.gms.a.a.a() {
            @Override public void L() { closed.set(true); }
        };
        CountdownWatchdog watchdog = new CountdownWatchdog(anchor, 10_000L);
        Thread.sleep(200);
        watchdog.latch.countDown();
        watchdog.join(2_000L);
        assertFalse(closed.get());
    }

    @Test
    public void aPendingDeferredTaskStillRunsWhenSeveralMoreAreQueued() {
        DeferredRunnableHandler.isHooked = true;
        DeferredRunnableHandler.isRunning = true;
        MessageQueueReflection.queueObject = new Object();
        DeferredRunnableHandler handler = new DeferredRunnableHandler(Looper.getMainLooper());
        List<String> ran = new ArrayList<>();
        MessageQueueReflection.queueTasks = new LinkedList<>(Collections.singletonList(() -> ran.add("a")));
        handler.sendEmptyMessage(0);
        MessageQueueReflection.queueTasks = new LinkedList<>(Arrays.asList(() -> ran.add("b"), () -> ran.add("c")));
        handler.sendEmptyMessage(0);
        DeferredRunnableHandler.isRunning = false;
        handler.handleMessage(Message.obtain(handler, 2));
        assertEquals(Arrays.asList("a", "b", "c"), ran);
        DeferredRunnableHandler.isHooked = false;
    }

    @Test
    public void coldBootWaiterDoesNotSeeExpiredCacheIds() throws Exception {
        // A stored id with no cache time: the cache is expired and its ids are cleared.
        FeedCacheStore.setGroupKey("a");
        ColdBootFeedCacheManager.readyLatch = new CountDownLatch(1);
        ColdBootFeedCacheManager.cacheLatchDone = false;
        CountDownLatch waiterRead = new CountDownLatch(1);
        File dir = new File(System.getProperty("java.io.tmpdir"), "feedcache" + System.nanoTime());
        Application previous = AppEnvironmentHolder.application;
        AppEnvironmentHolder.application = new Application() {
            @Override
            public File getCacheDir() {
                // The cleaner is still clearing the expired cache here.
                try {
                    waiterRead.await(300, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                }
                return dir;
            }
        };
        try {
            Thread cleaner = new Thread(FeedCacheCleaner.INSTANCE);
            cleaner.start();
            ColdBootFeedCacheManager.INSTANCE.onFinish();
            String ids = ColdBootFeedCacheManager.INSTANCE.getStrings()[0];
            waiterRead.countDown();
            cleaner.join(2000);
            assertEquals("", ids);
        } finally {
            AppEnvironmentHolder.application = previous;
        }
    }

    @Test
    public void frameGapOf200msCountsAsStall() throws Exception {
        FrameRateSampler sampler = new FrameRateSampler();
        sampler.onFrame(0L);
        Thread.sleep(200);
        sampler.onFrame(0L);
        assertEquals(1, sampler.stallFrameCount);
    }

    @Test
    public void emptyCachedDnsRecordFallsThroughToTheBackupIp() {
        AppEnvironment env = new AppEnvironment(null, "1");
        env.config.backupIps.put("a.example.com", Collections.singletonList("1.2.3.4"));
        // A fresh cached record for the host with no addresses at all.
        env.cache.cacheEntries.put(new DnsCacheKey("a.example.com", DnsSource.SOURCE_PROC),
                new DnsRecord("a.example.com", new ArrayList<>(), new ArrayList<>(), 60, DnsSource.SOURCE_PROC, 0));
        HostDnsResolver resolver = new HostDnsResolver("a.example.com", env, env.cache, env.config);
        List<HttpDnsLookupResult> results = new ArrayList<>();
        resolver.addCallback(new HostCallback("a.example.com", results::add, 0));
        resolver.pendingSteps.add(LookupMode.CACHE_LOOKUP);
        resolver.pendingSteps.add(LookupMode.BACKUP_IP);
        resolver.runPendingSteps();
        assertEquals(1, results.size());
        assertEquals(Collections.singletonList("1.2.3.4"), results.get(0).ipv4List);
    }
}
