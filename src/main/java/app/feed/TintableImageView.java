package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.zhiliaoapp.musically.tg.R;

public class TintableImageView extends ImageButtonView {
    public boolean changeColor = true;

    public int tintColor;

    public TintableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, (byte) 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, byte b) {
        this(context, attrs, '\u0000');
    }

    public final void setChangeColor(boolean changeColor) {
        this.changeColor = changeColor;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        Drawable tinted = drawable;
        if (this.changeColor) {
            tinted = TintHelper.tint(drawable, this.tintColor);
        }
        super.setImageDrawable(tinted);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        this.tintColor = selected ? TintHelper.TINT_COLOR : TintHelper.defaultTint();
        setImageDrawable(getDrawable());
    }


    public TintableImageView(Context context, AttributeSet attrs, char c) {
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.amt, R.attr.an1, R.attr.api, R.attr.atj, R.attr.aup, R.attr.aw4, R.attr.axh, R.attr.axi, R.attr.axj, R.attr.axk, R.attr.axm, R.attr.axn, R.attr.axo, R.attr.axp, R.attr.axq, R.attr.axr, R.attr.axs, R.attr.axt, R.attr.ay0, R.attr.ay1, R.attr.ay2, R.attr.ay4, R.attr.ayo, R.attr.b14, R.attr.b1i, R.attr.b2v, R.attr.b39, R.attr.b3a, R.attr.b3m, R.attr.b47, R.attr.b48, R.attr.b5w, R.attr.b6m, R.attr.b6o, R.attr.b6t, R.attr.b6u, R.attr.b9y, R.attr.bav, R.attr.bb1, R.attr.bb7, R.attr.bbd, R.attr.bbh, R.attr.bbv, R.attr.bci, R.attr.bj3, R.attr.bj7});

            typedArray.getBoolean(27, false);

            this.changeColor = typedArray.getBoolean(6, true);

            boolean useTintColor = typedArray.getBoolean(11, true);


            this.tintColor = useTintColor ? TintHelper.TINT_COLOR : TintHelper.defaultTint();
            typedArray.recycle();
        }

        if (this.changeColor) {
            this.setImageDrawable(TintHelper.tint(this.getDrawable(), this.tintColor));
        }
    }
}
