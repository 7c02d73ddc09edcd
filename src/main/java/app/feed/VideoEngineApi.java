package app.feed;

import android.view.Surface;
import android.view.SurfaceHolder;
import com.ss.ttm.player.LoadControl;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttm.player.TraitObject;
import com.ss.ttvideoengine.TTVideoEngine;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The video engine's calls, as TTVideoEngine offers them and hands them on to its delegate.
 */
public interface VideoEngineApi {
    String L(List<KeyHolder> keys);

    ArrayList<HashMap<String, Object>> L(ArrayList<TTVideoEngine> engines, HashMap<String, EngineGroupEntry> entries);

    void L();

    void L(float first, float second);

    void L(int value);

    void L(int key, float value);

    void L(int key, int value);

    void L(int key, long value);

    void L(int key, VideoSource source);

    void L(int key, TraitObject traitObject);

    /**
     * Asks the engine about the state keyId names; the answer comes back through the callback.
     */
    void L(int keyId, BoolCallback callback);

    void L(int key, String value);

    void L(VideoStreamListener videoStreamListener);

    void L(BufferListener bufferListener);

    void L(PlaybackCallback playbackCallback);

    void L(PlayerListener playerListener);

    void L(EngineListener engineListener);

    void L(VideoInfoListener videoInfoListener);

    void L(StringSupplier stringSupplier);

    void L(VideoCustomInfoKey infoKey, Object value);

    void L(StreamSelector streamSelector);

    void L(DataSourceUrlEntry resourceEntry);

    void L(NetClient netClient);

    void L(ResolutionProvider resolutionProvider);

    void L(StateObserver stateObserver);

    void L(EventObserver eventObserver);

    void L(VideoStreamInfo videoStreamInfo);

    void L(VideoEngineCallback callback);

    void L(EngineExtension extension);

    void L(Surface surface);

    void L(Surface surface, long value);

    void L(SurfaceHolder surfaceHolder);

    void L(LoadControl loadControl);

    void L(PlaybackParams playbackParams);

    void L(String value);

    void L(String first, String second);

    void L(String first, String second, String third);

    void L(boolean enabled, int value);

    void L(int[] values);

    void L(String[] values, String first, String second);

    TrackInfo LB(int value);

    void LB();

    void LB(int key, int value);

    void LB(Surface surface);

    void LB(String value);

    void LB(String first, String second);

    void LB(boolean enabled);

    void LB(boolean enabled, int value);

    void LBL();

    void LBL(int value);

    void LBL(int key, int value);

    void LBL(int key, long value);

    void LBL(String value);

    void LBL(String first, String second);

    void LBL(boolean enabled);

    int LC(int key);

    void LC();

    void LC(String value);

    void LC(boolean enabled);

    long LCC(int key);

    void LCC();

    void LCC(int key, int value);

    void LCC(int key, String value);

    void LCC(String value);

    boolean LCC(boolean loopSwitch);

    float LCCII(int key);

    void LCCII();

    void LCCII(String value);

    PlayerSettings LCI();

    String LCI(int key);

    void LCI(String value);

    int LD();

    void LD(String value);

    Surface LF();

    float LFF();

    float LFFFF();

    boolean LFFL();

    StreamSelector LFFLLL();

    String LFI();

    boolean LFLL();

    VideoStreamInfo LI();

    String LICI();

    void LII();

    boolean LIII();

    boolean LIIII();

    String LIIIII();

    int LIIIIZ();

    int LIIIIZZ();

    int LIIIJJLL();

    int LIIIL();

    boolean LIIILL();

    int LIIJILLL();

    int LIIJJILLDILLLLLILLLLLLLLLLLLLLL();

    int LIIL();

    KeyConstants LIILI();

    PlayerStatistics LIILII();

    String LIILL();

    String LIILLL();
}
