/*
 * Styles a ColorStyle entry for one index. It sets fixed converted sizes of 64 for width and 22
 * for height and padding, then picks the text and background colors from resources by whether the
 * fragment's trimConfig is enabled.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ColorStyleBinder extends Lambda implements Function1 {
    public MusicTrimFragment view;
    public int index;

    @Override
    public final Object invoke(Object obj) {
        int resolveResColor;
        ColorStyle colorStyle = (ColorStyle) obj;
        colorStyle.index = this.index;
        // Each raw number is boxed through ValueWrapper and passed through BoxedDpConverter before
        // it is stored.
        colorStyle.width = BoxedDpConverter.convert(ValueWrapper.of(Integer.valueOf(64)));
        colorStyle.height = BoxedDpConverter.convert(ValueWrapper.of(Integer.valueOf(22)));
        colorStyle.padding = BoxedDpConverter.convert(ValueWrapper.of(Integer.valueOf(22)));
        // isEnabled is read once per color, so both reads must agree for text and background to
        // come from the same pair.
        if (this.view.trimConfig.isEnabled()) {
            resolveResColor = this.view.getContext().getResources().getColor(com.zhiliaoapp.musically.tg.R.color.ny);
        } else {
            resolveResColor = this.view.getContext().getResources().getColor(com.zhiliaoapp.musically.tg.R.color.p1);
        }
        colorStyle.textColor = Integer.valueOf(resolveResColor);
        if (this.view.trimConfig.isEnabled()) {
            resolveResColor = this.view.getContext().getResources().getColor(com.zhiliaoapp.musically.tg.R.color.o0);
        } else {
            resolveResColor = this.view.getContext().getResources().getColor(com.zhiliaoapp.musically.tg.R.color.of);
        }
        colorStyle.backgroundColor = Integer.valueOf(resolveResColor);
        return Unit.INSTANCE;
    }

    /**
     * The fragment supplies both trimConfig and the Context for resources, so it must still be
     * attached when invoke runs, since getContext returns null otherwise.
     */
    public ColorStyleBinder(MusicTrimFragment musicTrimFragment, int i) {
        super(1);
        this.view = musicTrimFragment;
        this.index = i;
    }
}
