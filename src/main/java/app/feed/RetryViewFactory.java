/*
 * Builds a retry status panel. StatusBuilder configures one PanelStatus with an icon, a title, a
 * subtitle and a bordered button whose text comes from resources and whose clicks go to the stored
 * listener. That status is then set on a new StatusPanelView.
 */
package app.feed;

import android.content.Context;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class RetryViewFactory
        implements ViewDecorator {
    public Context context;
    public View.OnClickListener listener;

    public RetryViewFactory(Context context, View.OnClickListener onClickListener) {
        this.context = context;
        this.listener = onClickListener;
    }

    @Override
    public final View decorate(View view) {
        Context context = this.context;
        // The icon and strings resolve through the stored context, while the panel below is
        // created with the decorated view's context.
        StatusBuilder vb = new StatusBuilder(context);

        {
            PanelStatus vf = vb.status;
            int icon = R.drawable.afh;

            vf.iconRes = icon;

            vb.context
                    .getResources()
                    .getDrawable(icon);

            vf.showIcon = true;
            vb.setTitle(R.string.dpf);
            vb.setSubtitle(R.string.egd);
        }

        View.OnClickListener listener = this.listener;

        // Style, text, listener and hasButton all go on the same status object that the panel
        // receives below.
        int style = ButtonStyle.BORDER$59d48246;
        {
            PanelStatus vf = vb.status;

            vf.buttonStyle = style;

            String string = vb.context.getString(R.string.egf);

            vf.buttonText = string;
            vf.buttonClickListener = listener;

            vf.hasButton = true;
        }

        PanelStatus vfObj = vb.status;

        Context context1 = view.getContext();
        StatusPanelView view1 = new StatusPanelView(context1);

        {
            view1.setStatus(vfObj);
        }

        return view1;
    }
}
