package app.feed;

import com.zhiliaoapp.musically.tg.R;

/**
 * Colours the bars of the music trim waveform: bars inside the trim window (the view less 22 dp
 * on each side) are drawn solid, the others at half opacity. Mode 1 pages use their text colour,
 * others white.
 */
public final class MusicWaverformColorBinder {
    public final MusicTrimFragment fragment;
    public final int barWidth;

    public MusicWaverformColorBinder(MusicTrimFragment fragment, int barWidth) {
        this.fragment = fragment;
        this.barWidth = barWidth;
    }

    public final int colorAt(float x, int viewWidth) {
        int color = fragment.trimConfig != null && fragment.trimConfig.mode == 1
                ? fragment.getResources().getColor(R.color.ny) : -1;
        int margin = PixelRoundingUtils.round(DimenConverter.dpToFloat(Integer.valueOf(22)));
        if (x >= margin && x + barWidth <= viewWidth - margin) {
            return color;
        }
        return (color & 0x00FFFFFF) | 0x80000000;
    }
}
