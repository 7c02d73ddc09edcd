package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.music.model.Music;

/**
 * The two steps that turn a template's music into the segment a media import starts with,
 * chosen by index. 6 takes the queried music, keeps it in musicRef and its server model in
 * info, and passes it on. 7 builds the segment of the music in musicRef, starting at the start
 * time saved for the template (info is then the CcTemplateMusicInfo, or null).
 */
public final class TemplateMusicContinuation implements TaskContinuation<Object, Object> {
    public final ObjectRef musicRef;
    public final Object info;
    public final int index;

    public TemplateMusicContinuation(ObjectRef musicRef, Object info, int index) {
        this.musicRef = musicRef;
        this.info = info;
        this.index = index;
    }

    @Override
    public Object then(TaskExecutor<Object> task) {
        switch (index) {
            case 6: {
                MusicWrapper wrapper = (MusicWrapper) task.getResult();
                Music music = wrapper == null ? null : wrapper.musicInfo;
                AVMusic avMusic = music == null ? null : AVMusicConverter.fromMusic(music, null);
                musicRef.element = avMusic;
                ((ObjectRef) info).element = music;
                return avMusic;
            }
            case 7: {
                AVMusic avMusic = (AVMusic) musicRef.element;
                MusicSegmentInfo segment = MusicInfoResolver.createSegmentInfo(avMusic);
                CcTemplateMusicInfo saved = (CcTemplateMusicInfo) info;
                if (segment != null && saved != null && saved.startTime > 0) {
                    MusicSegmentInfo.setTrimRange(segment, saved.startTime, (int) avMusic.duration);
                }
                return segment;
            }
            default:
                throw new IllegalStateException("unknown index " + index);
        }
    }
}
