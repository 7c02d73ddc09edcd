/*
 * Runs one of ten unrelated jobs against a single target object, chosen by kind. Kind 0 is a
 * self-reposting audio capture loop that reads from the recorder, timestamps the frames and passes
 * them to the listener. Kinds 1 and 2 reopen a session at its own URI, kinds 3 and 4 drive and
 * stop an audio decode worker, and kinds 5 and 6 upload a JSON event. Kind 7 resolves a host name
 * and posts either the address or an error, kind 8 stores a server time sample in a shared holder,
 * and kind 9 routes an incoming entrance to the manager.
 */
package Y;

import app.feed.ArrayUtils;
import app.feed.AudioDecodeWorker;
import app.feed.AudioFrame;
import app.feed.AudioRecorder;
import app.feed.AudioTimestampStrategy;
import app.feed.BlankClickListener;
import app.feed.ByteArraySampleData;
import app.feed.ByteBufferSampleData;
import app.feed.AudioCaptureEvent;
import app.feed.DnsResolver;
import app.feed.EntranceAction;
import app.feed.EntranceInfo;
import app.feed.EntranceManager;
import app.feed.EntranceSource;
import app.feed.EntranceType;
import app.feed.EntranceVisibility;
import app.feed.ErrorEvent;
import app.feed.EventUploader;
import app.feed.SignalTowerIdleClickListener;
import app.feed.ManagerProxy;
import app.feed.MultiClickListener;
import app.feed.ReceiverBackedNetworkUtils;
import X.OpenCallbackRelay;
import X.TimeSample;
import X.TimeSyncHolder;

import android.content.Context;
import android.media.AudioRecord;
import android.os.Build;
import android.os.SystemClock;
import android.util.Pair;

import com.ss.android.vesdklite.editor.decode.IVEAudioReader;
import com.ss.android.vesdklite.log.LELogcat;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ARunnableS3S0100000_2 implements Runnable {
    /**
     * Cast to a different type in each branch: a recorder, relay, decode worker, JSON object,
     * resolver, Context or entrance info.
     */
    public Object target;
    public final int kind;

    public ARunnableS3S0100000_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                int read;
                AudioCaptureEvent captureEvent;
                // Format 0 reads into a byte array allocated on each pass; any other format reads
                // into the recorder's own ByteBuffer.
                if (((AudioRecorder) this.target).params.format == 0) {
                    byte[] bytes = new byte[((AudioRecorder) this.target).bufferSize];
                    AudioRecorder audioRecorder = (AudioRecorder) this.target;
                    AudioRecord audioRecord = audioRecorder.audioRecord;
                    // 3 is AudioRecord.RECORDSTATE_RECORDING; a missing or stopped recorder ends
                    // the loop, because nothing reposts this runnable on this path.
                    if (audioRecord == null || audioRecord.getRecordingState() != 3) {
                        return;
                    }
                    try {
                        // A zero or negative count, which AudioRecord returns for errors, or any
                        // thrown exception also ends the loop without reposting.
                        read = audioRecorder.audioRecord.read(bytes, 0, audioRecorder.bufferSize);
                        if (read <= 0) {
                            return;
                        }
                        if (audioRecorder.startTime != 0L) {
                            audioRecorder.startTime = 0L;
                        }
                        if (read <= 0) {
                            return;
                        }
                    } catch (Exception e) {
                        return;
                    }
                    int bufferSize = ((AudioRecorder) this.target).bufferSize;
                    // The event carries the full buffer size, not the number of bytes actually
                    // read.
                    captureEvent = new AudioCaptureEvent(new ByteArraySampleData(bytes), bufferSize);
                } else {
                    AudioRecorder audioRecorder = (AudioRecorder) this.target;
                    AudioRecord audioRecord = audioRecorder.audioRecord;
                    if (audioRecord == null || audioRecord.getRecordingState() != 3) {
                        return;
                    }
                    try {
                        read = audioRecorder.audioRecord.read(audioRecorder.buffer, audioRecorder.bufferSize);
                        if (read <= 0) {
                            return;
                        }
                        if (audioRecorder.startTime != 0L) {
                            audioRecorder.startTime = 0L;
                        }
                        if (read <= 0) {
                            return;
                        }
                    } catch (Exception e) {
                        return;
                    }
                    ByteBuffer byteBuffer = ((AudioRecorder) this.target).buffer;
                    int bufferSize = ((AudioRecorder) this.target).bufferSize;
                    captureEvent = new AudioCaptureEvent(new ByteBufferSampleData(byteBuffer), bufferSize);
                }
                if (((AudioRecorder) this.target).listener != null) {
                    AudioTimestampStrategy audioTimestampStrategy = ((AudioRecorder) this.target).timestampStrategy;
                    AudioRecord audioRecord = ((AudioRecorder) this.target).audioRecord;
                    // Example: 4096 bytes read with a frameBytes of 4 gives 1024 frames.
                    long frameCount = read / ((AudioRecorder) this.target).frameBytes;
                    double frameDuration = ((AudioRecorder) this.target).frameDurationNs;
                    Pair timestamp;
                    long refFrameCount;
                    long refTimestamp;
                    // From API 24 the recorder's own timestamp supplies a reference frame position
                    // and its time; otherwise the reference is the end of this chunk, taken at the
                    // current nanoTime.
                    if (Build.VERSION.SDK_INT >= 24 && (timestamp = AudioTimestampStrategy.getTimestamp(audioRecord)) != null) {
                        refFrameCount = (Long) timestamp.first;
                        refTimestamp = (Long) timestamp.second;
                    } else {
                        refFrameCount = audioTimestampStrategy.startPosition + frameCount;
                        refTimestamp = System.nanoTime();
                    }
                    // The reference time is moved back by the frames between the running total and
                    // the reference position. Example: a total of 1000, 256 frames read, a
                    // fallback reference of 1256 at time T and a frame duration of 22675 ns give T
                    // minus 256 × 22675, about 5.8 ms before the read returned, which is the start
                    // of this chunk.
                    long frameTimestamp = (long) ((audioTimestampStrategy.startPosition - refFrameCount) * frameDuration) + refTimestamp - 0L;
                    LELogcat.Log(1, "LEAudioRecordTimestampStrategy",
                            "refTimestamp:" + refTimestamp + ", mTotalFrameCount: " + audioTimestampStrategy.startPosition
                            + ", refFrameCount: " + refFrameCount + ",timestamp: " + frameTimestamp
                            + ", delta: " + (frameTimestamp - System.nanoTime()) + ", device latency: 0");
                    // The running total, and with it the timestamps, advance only while a listener
                    // is set.
                    audioTimestampStrategy.startPosition += frameCount;
                    ((AudioRecorder) this.target).listener.onData(captureEvent);
                }
                // Schedule the next read
                if (((AudioRecorder) this.target).handler != null) {
                    ((AudioRecorder) this.target).handler.post(this);
                    return;
                }
                return;
            }
            // Kinds 1 and 2 both reopen the relay's session at the URI it already holds.
            case 1:
                ((OpenCallbackRelay) this.target).session.open(((OpenCallbackRelay) this.target).session.uri);
                return;
            case 2:
                ((OpenCallbackRelay) this.target).session.open(((OpenCallbackRelay) this.target).session.uri);
                return;
            case 3: {
                // When enabled is true this run releases the reader, if any, and decodes nothing.
                if (((AudioDecodeWorker) this.target).enabled) {
                    if (((AudioDecodeWorker) this.target).audioReader != null) {
                        ((AudioDecodeWorker) this.target).audioReader.releaseAudioDecoder();
                        ((AudioDecodeWorker) this.target).audioReader = null;
                        LELogcat.Log(2, "LEMediaExtractor", "decodeAudioSample finish...");
                    }
                    return;
                }
                if (((AudioDecodeWorker) this.target).audioReader == null) {
                    return;
                }
                AudioDecodeWorker audioDecodeWorker = (AudioDecodeWorker) this.target;
                int bufferSize = audioDecodeWorker.bufferSize;
                // state works as a byte budget: each run adds bufferSize and the loop pulls sample
                // chunks until the budget is spent. Example: a budget of 0 plus 4096, then two
                // chunks of 3000, leaves -1904, which the next run raises only to 2192, so any
                // overshoot is paid back.
                audioDecodeWorker.state += bufferSize;
                while (((AudioDecodeWorker) this.target).state > 0) {
                    IVEAudioReader.SamplesDes nextAudioSamples = ((AudioDecodeWorker) this.target).audioReader.getNextAudioSamples();
                    // A missing chunk, an empty buffer or an absent callback zeroes the budget and
                    // ends this run's loop, so unused budget is dropped.
                    if (nextAudioSamples != null && nextAudioSamples.buffer != null && ((AudioDecodeWorker) this.target).callback != null) {
                        AudioDecodeWorker worker = (AudioDecodeWorker) this.target;
                        int length = nextAudioSamples.buffer.length;
                        worker.state -= length;
                        int sampleRate = ((AudioDecodeWorker) this.target).player.sampleRate;
                        AudioFrame audioFrame = new AudioFrame(sampleRate);
                        audioFrame.data = nextAudioSamples.buffer;
                        ((AudioDecodeWorker) this.target).callback.onResult(audioFrame);
                        continue;
                    }
                    ((AudioDecodeWorker) this.target).state = 0;
                }
                return;
            }
            // Sets enabled before releasing, so a kind 3 run that comes after this one decodes
            // nothing.
            case 4:
                ((AudioDecodeWorker) this.target).enabled = true;
                if (((AudioDecodeWorker) this.target).audioReader != null) {
                    ((AudioDecodeWorker) this.target).audioReader.releaseAudioDecoder();
                    ((AudioDecodeWorker) this.target).audioReader = null;
                    LELogcat.Log(2, "LEMediaExtractor", "decodeAudioSample finish...");
                    return;
                }
                return;
            case 5:
                EventUploader.instance.upload((JSONObject) this.target, "videoplayer_oneevent");
                return;
            case 6:
                EventUploader.instance.upload((JSONObject) this.target, "videoplayer_oneevent");
                return;
            case 7: {
                try {
                    DnsResolver dnsResolver = (DnsResolver) this.target;
                    // getByName can block on a network lookup; any thrown failure, including an
                    // unknown host, is reported as an error.
                    dnsResolver.address = InetAddress.getByName(dnsResolver.hostname);
                } catch (Throwable th) {
                    // The completed flag, guarded by the class lock, lets only the first outcome
                    // for this resolver be posted, and later ones are dropped.
                    synchronized (DnsResolver.class) {
                        if (!((DnsResolver) this.target).completed) {
                            ((DnsResolver) this.target).completed = true;
                            String message = th.getMessage();
                            ((DnsResolver) this.target).postError(new ErrorEvent("kTTVideoErrorDomainLocalDNS", -9968, message));
                        }
                    }
                    return;
                }
                if (((DnsResolver) this.target).address == null) {
                    synchronized (DnsResolver.class) {
                        if (!((DnsResolver) this.target).completed) {
                            ((DnsResolver) this.target).completed = true;
                            ((DnsResolver) this.target).postError(new ErrorEvent("kTTVideoErrorDomainLocalDNS", -9998));
                        }
                    }
                    return;
                }
                String hostAddress = ((DnsResolver) this.target).address.getHostAddress();
                if (((DnsResolver) this.target).address instanceof Inet6Address) {
                    // IPv6 literals are wrapped in brackets, the form they take as a URL host.
                    hostAddress = String.format("[%s]", hostAddress);
                }
                // The flag is claimed before anything is posted, so a result that arrives after
                // another path has completed is dropped.
                synchronized (DnsResolver.class) {
                    if (((DnsResolver) this.target).completed) {
                        return;
                    }
                    ((DnsResolver) this.target).completed = true;
                }
                if (hostAddress == null) {
                    ((DnsResolver) this.target).postError(new ErrorEvent("kTTVideoErrorDomainLocalDNS", -9997));
                    return;
                }
                // The result is posted as JSON holding the single address under ips, the current
                // wall-clock time and the type localDNS; it is posted even if one of the puts
                // throws.
                JSONObject jSONObject = new JSONObject();
                JSONArray jSONArray = new JSONArray();
                jSONArray.put(hostAddress);
                try {
                    jSONObject.put("ips", jSONArray);
                    jSONObject.put("time", System.currentTimeMillis());
                    jSONObject.put("dns_type", "localDNS");
                } catch (JSONException e) {
                }
                ((DnsResolver) this.target).postJson(jSONObject);
                return;
            }
            case 8: {
                TimeSample timeSample = new TimeSample();
                boolean synced = false;
                fetch: {
                    InetAddress byName;
                    try {
                        byName = InetAddress.getByName(null);
                    } catch (Exception e) {
                        break fetch;
                    }
                    // synced stays false when the address lookup throws, so that case counts as a
                    // failed sync.
                    synced = TimeSample.fetchInto(timeSample, byName);
                }
                synchronized (TimeSyncHolder.class) {
                    // A successful sample is copied only into an existing current holder; when
                    // there is none, the sample is dropped and the status is left unchanged.
                    if (synced) {
                        if (TimeSyncHolder.current != null) {
                            TimeSyncHolder.current.serverTime = timeSample.serverTime;
                            TimeSyncHolder.current.elapsedAtSync = timeSample.elapsedAtSync;
                            TimeSyncHolder.syncStatus = 2;
                            // Server time now is the synced server time plus the elapsed-realtime
                            // gap since the sync. Example: a server time of 1,000,000 synced at
                            // elapsed 5,000, with elapsed now at 6,500, gives 1,001,500.
                            long serverNow = TimeSyncHolder.current.serverTime + SystemClock.elapsedRealtime() - TimeSyncHolder.current.elapsedAtSync;
                            try {
                                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(serverNow));
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        Context context = (Context) this.target;
                        // Failures are counted only while the network is connected, so offline
                        // attempts do not raise failureCount; the status resets to 0 either way.
                        if (context != null && ReceiverBackedNetworkUtils.isNetworkConnected(context)) {
                            TimeSyncHolder.failureCount++;
                        }
                        TimeSyncHolder.syncStatus = 0;
                    }
                }
                return;
            }
            case 9: {
                int entranceType = ((EntranceInfo) this.target).entranceType;
                // An in-app push entrance enables the manager and is added, and then, like the
                // non-pendant path, it goes on to the removeEntrance call below.
                if (entranceType == EntranceType.ENTRANCE_TYPE_IN_APP_PUSH.code) {
                    ManagerProxy.INSTANCE.setEnabled(true);
                    ManagerProxy.INSTANCE.addEntrance((EntranceInfo) this.target);
                } else {
                    if (entranceType == EntranceType.ENTRANCE_TYPE_PENDANT.code) {
                        ManagerProxy.INSTANCE.addEntrance((EntranceInfo) this.target);
                        // A pendant returns before removeEntrance: SHOW enables and shows the feed
                        // signal tower, DISMISS disables and hides it, and any other action leaves
                        // it added and untouched.
                        if (((EntranceInfo) this.target).dispatchActionType == EntranceAction.SHOW.code) {
                            ManagerProxy.INSTANCE.setEnabled(true);
                            EntranceManager.showOrHide(EntranceSource.FEED_SIGNAL_TOWER, EntranceVisibility.SHOW, new MultiClickListener(this, 1));
                            return;
                        }
                        if (((EntranceInfo) this.target).dispatchActionType == EntranceAction.DISMISS.code) {
                            ManagerProxy.INSTANCE.setEnabled(false);
                            EntranceManager.showOrHide(EntranceSource.FEED_SIGNAL_TOWER, EntranceVisibility.HIDE, BlankClickListener.INSTANCE);
                        }
                        return;
                    }
                    // For other types, a SHOW whose id is in the service's push ids disables the
                    // manager and hides the feed entrance; other entries are only removed.
                    Integer[] pushIds = ManagerProxy.getService().pushIds;
                    if (pushIds != null && ArrayUtils.contains(pushIds, Integer.valueOf(((EntranceInfo) this.target).entranceId))
                            && ((EntranceInfo) this.target).dispatchActionType == EntranceAction.SHOW.code) {
                        ManagerProxy.INSTANCE.setEnabled(false);
                        EntranceManager.showOrHide(EntranceSource.FEED_SIGNAL_TOWER, EntranceVisibility.HIDE, SignalTowerIdleClickListener.INSTANCE);
                    }
                }
                // Reached only by in-app push and other non-pendant entrances.
                ManagerProxy.INSTANCE.removeEntrance((EntranceInfo) this.target);
                return;
            }
            default:
                return;
        }
    }
}
