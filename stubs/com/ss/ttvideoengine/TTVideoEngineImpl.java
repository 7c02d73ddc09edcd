// Stand-in for the outside video engine's playback core, which TTVideoEngine hands every call to.
// No native player is here: it plays nothing, takes every setting, listener and surface without
// using them, and answers every query with "none" (0, false or null).
package com.ss.ttvideoengine;

import app.feed.BoolCallback;
import app.feed.BufferListener;
import app.feed.EngineExtension;
import app.feed.EngineGroupEntry;
import app.feed.EngineListener;
import app.feed.EventObserver;
import app.feed.KeyConstants;
import app.feed.KeyHolder;
import app.feed.NetClient;
import app.feed.PlaybackCallback;
import app.feed.PlayerListener;
import app.feed.PlayerSettings;
import app.feed.PlayerStatistics;
import app.feed.ResolutionProvider;
import app.feed.DataSourceUrlEntry;
import app.feed.StateObserver;
import app.feed.StreamSelector;
import app.feed.StringSupplier;
import app.feed.TrackInfo;
import app.feed.VideoCustomInfoKey;
import app.feed.VideoEngineApi;
import app.feed.VideoEngineCallback;
import app.feed.VideoInfoListener;
import app.feed.VideoSource;
import app.feed.VideoStreamInfo;
import app.feed.VideoStreamListener;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.ttm.player.LoadControl;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttm.player.TraitObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TTVideoEngineImpl implements VideoEngineApi {
    public TTVideoEngineImpl(Context context, int mediaType, Map mediaInfo, TTVideoEngine engine) {
    }

    @Override public String L(List<KeyHolder> keys) { return null; }
    @Override public ArrayList<HashMap<String, Object>> L(ArrayList<TTVideoEngine> engines, HashMap<String, EngineGroupEntry> entries) { return null; }
    @Override public void L() { }
    @Override public void L(float first, float second) { }
    @Override public void L(int value) { }
    @Override public void L(int key, float value) { }
    @Override public void L(int key, int value) { }
    @Override public void L(int key, long value) { }
    @Override public void L(int key, VideoSource source) { }
    @Override public void L(int key, TraitObject traitObject) { }
    @Override public void L(int keyId, BoolCallback callback) { callback.onResult(false); }
    @Override public void L(int key, String value) { }
    @Override public void L(VideoStreamListener videoStreamListener) { }
    @Override public void L(BufferListener bufferListener) { }
    @Override public void L(PlaybackCallback playbackCallback) { }
    @Override public void L(PlayerListener playerListener) { }
    @Override public void L(EngineListener engineListener) { }
    @Override public void L(VideoInfoListener videoInfoListener) { }
    @Override public void L(StringSupplier stringSupplier) { }
    @Override public void L(VideoCustomInfoKey infoKey, Object value) { }
    @Override public void L(StreamSelector streamSelector) { }
    @Override public void L(DataSourceUrlEntry resourceEntry) { }
    @Override public void L(NetClient netClient) { }
    @Override public void L(ResolutionProvider resolutionProvider) { }
    @Override public void L(StateObserver stateObserver) { }
    @Override public void L(EventObserver eventObserver) { }
    @Override public void L(VideoStreamInfo videoStreamInfo) { }
    @Override public void L(VideoEngineCallback callback) { }
    @Override public void L(EngineExtension extension) { }
    @Override public void L(Surface surface) { }
    @Override public void L(Surface surface, long value) { }
    @Override public void L(SurfaceHolder surfaceHolder) { }
    @Override public void L(LoadControl loadControl) { }
    @Override public void L(PlaybackParams playbackParams) { }
    @Override public void L(String value) { }
    @Override public void L(String first, String second) { }
    @Override public void L(String first, String second, String third) { }
    @Override public void L(boolean enabled, int value) { }
    @Override public void L(int[] values) { }
    @Override public void L(String[] values, String first, String second) { }
    @Override public TrackInfo LB(int value) { return null; }
    @Override public void LB() { }
    @Override public void LB(int key, int value) { }
    @Override public void LB(Surface surface) { }
    @Override public void LB(String value) { }
    @Override public void LB(String first, String second) { }
    @Override public void LB(boolean enabled) { }
    @Override public void LB(boolean enabled, int value) { }
    @Override public void LBL() { }
    @Override public void LBL(int value) { }
    @Override public void LBL(int key, int value) { }
    @Override public void LBL(int key, long value) { }
    @Override public void LBL(String value) { }
    @Override public void LBL(String first, String second) { }
    @Override public void LBL(boolean enabled) { }
    @Override public int LC(int key) { return 0; }
    @Override public void LC() { }
    @Override public void LC(String value) { }
    @Override public void LC(boolean enabled) { }
    @Override public long LCC(int key) { return 0L; }
    @Override public void LCC() { }
    @Override public void LCC(int key, int value) { }
    @Override public void LCC(int key, String value) { }
    @Override public void LCC(String value) { }
    @Override public boolean LCC(boolean loopSwitch) { return false; }
    @Override public float LCCII(int key) { return 0f; }
    @Override public void LCCII() { }
    @Override public void LCCII(String value) { }
    @Override public PlayerSettings LCI() { return null; }
    @Override public String LCI(int key) { return null; }
    @Override public void LCI(String value) { }
    @Override public int LD() { return 0; }
    @Override public void LD(String value) { }
    @Override public Surface LF() { return null; }
    @Override public float LFF() { return 0f; }
    @Override public float LFFFF() { return 0f; }
    @Override public boolean LFFL() { return false; }
    @Override public StreamSelector LFFLLL() { return null; }
    @Override public String LFI() { return null; }
    @Override public boolean LFLL() { return false; }
    @Override public VideoStreamInfo LI() { return null; }
    @Override public String LICI() { return null; }
    @Override public void LII() { }
    @Override public boolean LIII() { return false; }
    @Override public boolean LIIII() { return false; }
    @Override public String LIIIII() { return null; }
    @Override public int LIIIIZ() { return 0; }
    @Override public int LIIIIZZ() { return 0; }
    @Override public int LIIIJJLL() { return 0; }
    @Override public int LIIIL() { return 0; }
    @Override public boolean LIIILL() { return false; }
    @Override public int LIIJILLL() { return 0; }
    @Override public int LIIJJILLDILLLLLILLLLLLLLLLLLLLL() { return 0; }
    @Override public int LIIL() { return 0; }
    @Override public KeyConstants LIILI() { return null; }
    @Override public PlayerStatistics LIILII() { return null; }
    @Override public String LIILL() { return null; }
    @Override public String LIILLL() { return null; }
}
