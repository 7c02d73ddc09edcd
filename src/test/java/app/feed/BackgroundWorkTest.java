package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowTrafficStats;

/**
 * Work the app runs off the main path: the network quality sampler, the combine loop, a watchdog, deferred
 * tasks, the cold-start feed cache, frame timing, host lookups, the memory monitor's thread, offline files that
 * readers wait for, offline feed records, task outcomes, and a video saved twice.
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

    /** Memory well below the limit: every polling pass after the first sleeps 4 x 3000 ms. */
    @Test
    public void monitorDelayStartsAfreshEachPass() throws Exception {
        List<Long> sleeps = new ArrayList<>();
        Class<?> clock = Class.forName("org.robolectric.shadows.ShadowPausedSystemClock");
        Class<?> type = Class.forName("org.robolectric.shadows.ShadowPausedSystemClock$Listener");
        Object listener = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, a) -> {
            if (m.getName().equals("equals")) return proxy == a[0];
            if (m.getName().equals("hashCode")) return System.identityHashCode(proxy);
            if (m.getName().equals("onClockAdvanced")) {
                sleeps.add(((Duration) a[0]).toMillis());
                if (sleeps.size() == 4) VmMonitor.mainState.errorCode = 4;
            }
            return null;
        });
        Method add = clock.getDeclaredMethod("addListener", type);
        Method remove = clock.getDeclaredMethod("removeListener", type);
        add.setAccessible(true);
        remove.setAccessible(true);
        add.invoke(null, listener);
        try {
            VmMonitor.mainState = new VmState();
            new MonitorThread(VmMonitor.getInstance(), "vm").run();
        } finally {
            remove.invoke(null, listener);
        }
        assertEquals(Arrays.asList(3000L, 12000L, 12000L, 12000L), sleeps);
    }

    /** All types stopped, then memory monitoring enabled again: the sampler gets a live looper. */
    @Test
    public void stoppedMonitorThreadStartsAgain() throws Exception {
        MemoryStarter.INSTANCE.call();
        Thread first = MonitorThreadManager.getThread();
        MonitorThreadManager.stopType(MonitorType.MEMORY);
        first.join(5000);
        assertEquals(Boolean.TRUE, MemoryStarter.INSTANCE.call());
        assertTrue(MonitorThreadManager.getThread().isAlive());
        MonitorThreadManager.stopType(MonitorType.MEMORY);
    }

    /** Two readers ask for the same file while the md5 differs: both wake when it is written. */
    @Test
    public void twoReadersOfOneFileBothWake() throws Exception {
        OfflineResourceManager manager = new OfflineResourceManager((byte) 0);
        manager.md5Cache = "new-md5";
        manager.initStarted = true;
        CountDownLatch bothLooked = new CountDownLatch(2);
        ConcurrentHashMap<String, Object> locks = new ConcurrentHashMap<String, Object>() {
            @Override
            public boolean containsKey(Object key) {
                bothLooked.countDown();
                try {
                    bothLooked.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                }
                return super.containsKey(key);
            }
        };
        Field field = OfflineResourceManager.class.getDeclaredField("fileLocks");
        field.setAccessible(true);
        field.set(manager, locks);
        String[] paths = new String[2];
        Thread[] readers = new Thread[2];
        for (int i = 0; i < 2; i++) {
            final int n = i;
            readers[i] = new Thread(() -> {
                try {
                    paths[n] = manager.getFilePath("b/template.js");
                } catch (InterruptedException e) {
                }
            });
            readers[i].setDaemon(true);
            readers[i].start();
        }
        for (Thread reader : readers) {
            long end = System.currentTimeMillis() + 5000;
            while (!waitsForFile(reader) && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
        }
        Method notifyWaiter = OfflineResourceManager.class.getDeclaredMethod("notifyWaiter", String.class);
        notifyWaiter.setAccessible(true);
        notifyWaiter.invoke(manager, "b/template.js");
        for (Thread reader : readers) {
            reader.join(5000);
        }
        assertNotNull(paths[0]);
        assertNotNull(paths[1]);
    }

    private static boolean waitsForFile(Thread reader) {
        StackTraceElement[] stack = reader.getStackTrace();
        for (int i = 1; i < stack.length; i++) {
            if (stack[i].getMethodName().equals("getFilePath") && stack[i - 1].getMethodName().equals("wait")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void insertedFeedRecordIsStoredForOfflinePlay() {
        // The offline database opens only with 20 MB free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
        Aweme aweme = new Aweme();
        aweme.aid = "7001";
        aweme.statistics = new AwemeStatistics();
        assertTrue(OfflineVideoDbHelper.insertFeedRecord(aweme, "history_video", 0, null, 0, "mdl", "file-7001", 100L, null));
        OfflineAwemeItem stored = OfflineVideoDbHelper.getRecord("7001");
        assertNotNull(stored);
        assertEquals("history_video", stored.sourceType);
    }

    @Test
    public void taskWithAResultIsSuccessfulAndACancelledOneIsNot() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setResult("token");
        assertTrue(source.task.isSuccessful());
        assertFalse(source.task.isCanceled());
        TaskImpl<String> cancelled = new TaskImpl<>();
        cancelled.trySetCanceled();
        assertFalse(cancelled.isSuccessful());
        assertTrue(cancelled.isCanceled());
    }

    @Test
    public void taskListenersAndContinuationsGetTheirOwnOutcome() {
        Executor direct = Runnable::run;
        List<String> seen = new ArrayList<>();
        TaskCompletionSource<String> ok = new TaskCompletionSource<>();
        ok.task.addOnSuccessListener(direct, r -> seen.add("success " + r));
        ok.task.addOnFailureListener(direct, e -> seen.add("failure"));
        ok.task.addOnCanceledListener(direct, () -> seen.add("cancel"));
        Task<Integer> length = ok.task.continueWith(direct, t -> t.getResult().length());
        ok.setResult("abc");
        assertEquals(3, (int) length.getResult());

        TaskImpl<String> cancelled = new TaskImpl<>();
        cancelled.addOnSuccessListener(direct, r -> seen.add("success"));
        cancelled.addOnFailureListener(direct, e -> seen.add("failure"));
        cancelled.addOnCanceledListener(direct, () -> seen.add("cancel"));
        Task<Integer> derived = cancelled.continueWith(direct, t -> 1);
        cancelled.trySetCanceled();
        assertTrue(derived.isCanceled());

        TaskCompletionSource<String> failed = new TaskCompletionSource<>();
        failed.task.addOnSuccessListener(direct, r -> seen.add("success"));
        failed.task.addOnFailureListener(direct, e -> seen.add("failure " + e.getMessage()));
        failed.task.addOnCanceledListener(direct, () -> seen.add("cancel"));
        failed.setException(new Exception("boom"));

        assertEquals(Arrays.asList("success abc", "cancel", "failure boom"), seen);
    }

    /** Saving the same video again after a finished download downloads it again. */
    @Test
    public void videoSavedAgainAfterAFinishedDownloadIsDownloadedAgain() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        byte[] body = "video bytes of a finished download".getBytes("UTF-8");
        AtomicInteger hits = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v.mp4", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String dir = Files.createTempDirectory("saved").toFile().getAbsolutePath();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/v.mp4";
            AtomicInteger successes = new AtomicInteger();
            DownloadLifecycleListener listener = new DownloadLifecycleListener() {
                @Override public void onStart() {}
                @Override public void onProgress(int progress, int total) {}
                @Override public void onError(int code, Throwable ex) {}
                @Override public void onSuccess(String path) { successes.incrementAndGet(); }
                @Override public void onCancel() {}
            };
            DownloadDispatcher.enqueue(new DownloadInfo(url, Collections.emptyList(), "v.mp4", dir, listener, "v-key",
                    false, false, "", new DownloadExtra()));
            for (int i = 0; i < 200 && successes.get() < 1; i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(1, successes.get());
            // Held, as the app's session holds its task, so the dispatcher's weak entry stays.
            DownloadWorker first = DownloadDispatcher.tasks.get("v-key").get();
            DownloadDispatcher.enqueue(new DownloadInfo(url, Collections.emptyList(), "v.mp4", dir, listener, "v-key",
                    false, false, "", new DownloadExtra()));
            for (int i = 0; i < 200 && successes.get() < 2; i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
            }
            assertNotNull(first);
            assertEquals(2, hits.get());
            assertEquals(2, successes.get());
        } finally {
            server.stop(0);
        }
    }
}
