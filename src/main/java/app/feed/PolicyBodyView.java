/*
 * A linear layout that shows a policy notice. setValues inflates the layout, renders the notice
 * body with tappable link spans, binds one or two actions, then hides itself and posts a runnable.
 * Links are rendered by formatting the body with a marker-prefixed name for each link, finding
 * each marked name to attach click, color and bold spans, and then deleting the marker.
 * buildLinkedText is a static copy of that rendering that takes the callbacks as arguments.
 * getCode reports the visibility, and animateHide fades the view out while sliding it down.
 */
package app.feed;

import app.lambdas.RunnableAction;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.compliance.api.model.PolicyBodyLinkList;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final public class PolicyBodyView extends LinearLayout implements PopupCodeProvider {
    /**
     * Set by setValues. Its actions list needs at least one entry, because the first entry is
     * bound without a size check.
     */
    public PolicyNotice values;
    /**
     * These are filled from the inflated layout by setValues. titleView receives the linked body
     * text, and bodyView the first action's text.
     */
    public TuxTextView titleView;
    public TuxTextView bodyView;
    public TuxTextView actionView;
    public TuxTextView actionContainer;

    @Override
    public final int getCode() {
        return getVisibility();
    }

    /**
     * Visibility turns GONE before the animation starts. For 300 ms the set fades alpha from 1 to
     * 0 and translates y from 0 to the view's height, in absolute pixels.
     */
    public final void animateHide() {
        setVisibility(GONE);
        AnimationSet set = new AnimationSet(true);
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        set.addAnimation(alpha);
        // The height is read at call time, so a view that has not been laid out gets 0 and does
        // not slide.
        float ty = getHeight();
        TranslateAnimation dismiss = new TranslateAnimation(0, 0.0f, 0, 0.0f, 0, 0.0f, 0, ty);
        set.addAnimation(dismiss);
        set.setDuration(300);
        startAnimation(set);
    }

    /**
     * Returns a new builder. A null body is treated as empty, and any exception, including a
     * format mismatch, yields an empty builder.
     */
    public static SpannableStringBuilder buildLinkedText(Context context, String body, List<PolicyBodyLinkList> linkList, Function1<? super PolicyNoticeAction,Unit> onApprove, Function0<Unit> onDismiss) {
        String body2 = body == null? "": body;
        SpannableStringBuilder sb;
        try {
            Object[] args;
            if(linkList != null){
                Collection arrayL = new ArrayList(CollectionSizeHintUtils.sizeOrDefault(linkList, 10));
                for(PolicyBodyLinkList linkItem : linkList) {
                    // Each link name gets the marker prefix so it can be found after formatting.
                    // Example: body "Read %s" with one link named Terms formats to "Read
                    // &#&#Terms".
                    arrayL.add("&#&#" + linkItem.name);
                }
                args = (String[])((List)arrayL).toArray(new String[0]);
                if(args == null) {
                    args = new Object[0];
                }
            } else {
                args = new Object[0];
            }

            // The body needs one format specifier for each link, in list order. Extra arguments
            // are ignored, while too few throw and end in the catch.
            String result = String.format(body2, Arrays.copyOf(args, args.length));
            sb = new SpannableStringBuilder(result);
            int length = linkList != null? linkList.size():0;
            for(int i =0; i < length; i++){
                PolicyBodyLinkList linkItem = linkList != null? linkList.get(i):null;
                StringBuilder sb2 = new StringBuilder("&#&#");
                String str = sb2.append(linkItem != null? linkItem.name:null).toString();
                String str2 = linkItem != null? linkItem.link:null;
                if(str2 == null) {
                    str2 = "";
                }
                int indexFind = StringSearchKt.indexOf(sb, str, 0, false, 6);
                // The span runs over the marker plus the name. In the example above, indexFind is
                // 5 and j is 14; deleting the marker at 5 to 9 leaves "Read Terms" with the spans
                // shrunk to cover 5 to 10.
                int j = str.length() + indexFind;
                // If a marked name cannot be found, every span built so far is dropped and the
                // unformatted body is returned without spans.
                if (indexFind == -1 || j == -1) {
                    sb = new SpannableStringBuilder(body2);
                    break;
                }
                PolicyLinkSpan span = new PolicyLinkSpan(str2, context, linkItem, onApprove, onDismiss);
                sb.setSpan(span, indexFind, j, 18);
                sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.p1)), indexFind, j, 18);
                sb.setSpan(new StyleSpan(1), indexFind, j, 18);
                // Each pass removes only the first marker left in the text. That is the one just
                // spanned only when the markers appear in list order.
                Matcher matcher = Pattern.compile("&#&#").matcher(sb);
                if (matcher.find()) {
                    sb.delete(matcher.start(), matcher.end());
                }
            }

            return sb;
        } catch (Exception e) {
            return new SpannableStringBuilder("");
        }
    }

    /**
     * Each call inflates and appends a fresh layout and rebinds the view fields to it. value and
     * its actions list must be non-null.
     */
    public final void setValues(PolicyNotice value) {
        Object result;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.yy, null);
        titleView = (TuxTextView)view.findViewById(R.id.cy0);
        bodyView = (TuxTextView)view.findViewById(R.id.bqa);
        actionView = (TuxTextView)view.findViewById(R.id.bqb);
        actionContainer = (TuxTextView)view.findViewById(R.id.cyu);
        addView(view);

        this.values = value;

        TuxTextView tvTitle = this.titleView ;
        Context context = tvTitle.getContext();
        String body = this.values.body;
        List<PolicyBodyLinkList> bodyLinkList = this.values.bodyLinkList;
        ExposeCallbackHandler onApprove = new ExposeCallbackHandler(this, 94);
        // Wraps the handler's invoke so it fits a Function1 that returns Unit; the link spans
        // receive this wrapper and func.
        Function1<? super PolicyNoticeAction, Unit> block = action -> { onApprove.invoke(action); return Unit.INSTANCE; };
        Function0<Unit> func = new LazyInitializer(this, 116);

        // These are the same rendering steps as buildLinkedText with this view's callbacks, so a
        // change to one should be made to the other too.
        String body2 = body == null? "": body;
        SpannableStringBuilder sb;
        try {
            Object[] args;
            if(bodyLinkList != null){
                Collection arrayL = new ArrayList(CollectionSizeHintUtils.sizeOrDefault(bodyLinkList, 10));
                for(PolicyBodyLinkList linkItem : bodyLinkList) {
                    arrayL.add("&#&#" + linkItem.name);
                }
                args = (String[])((List)arrayL).toArray(new String[0]);
                if(args == null) {
                    args = new Object[0];
                }
            } else {
                args = new Object[0];
            }

            String result2 = String.format(body2, Arrays.copyOf(args, args.length));
            sb = new SpannableStringBuilder(result2);
            int length = bodyLinkList != null? bodyLinkList.size():0;
            for(int i =0; i < length; i++){
                PolicyBodyLinkList linkItem = bodyLinkList != null? bodyLinkList.get(i):null;
                StringBuilder sb2 = new StringBuilder("&#&#");
                String str = sb2.append(linkItem != null? linkItem.name:null).toString();
                String str2 = linkItem != null? linkItem.link:null;
                if(str2 == null) {
                    str2 = "";
                }
                int indexFind = StringSearchKt.indexOf(sb, str, 0, false, 6);
                int j = str.length() + indexFind;
                if (indexFind == -1 || j == -1) {
                    sb = new SpannableStringBuilder(body2);
                    break;
                }
                PolicyLinkSpan span = new PolicyLinkSpan(str2, context, linkItem, block, func);
                sb.setSpan(span, indexFind, j, 18);
                sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.p1)), indexFind, j, 18);
                sb.setSpan(new StyleSpan(1), indexFind, j, 18);
                Matcher matcher = Pattern.compile("&#&#").matcher(sb);
                if (matcher.find()) {
                    sb.delete(matcher.start(), matcher.end());
                }
            }
            result = sb;
        } catch (Exception e) {
            result = new SpannableStringBuilder("");
        }

        sb = (SpannableStringBuilder)result;
        tvTitle.setText(sb);
        TuxTextView tvTitle2 = this.titleView;
        tvTitle2.setHighlightColor(tvTitle2.getContext().getResources().getColor(R.color.pa));
        TuxTextView tvTitle3 = this.titleView;
        // Without LinkMovementMethod the click spans in the text would not respond to taps.
        tvTitle3.setMovementMethod(LinkMovementMethod.getInstance());
        // The first action is bound with no check, so an empty actions list throws here.
        bindItem(this.bodyView, this.values.actions.get(0));
        // A second action shows the action row; actions past the second are never shown.
        if (this.values.actions.size() > 1) {
            actionContainer.setVisibility(VISIBLE);
            actionView.setVisibility(VISIBLE);
            bindItem(this.actionView, this.values.actions.get(1));
        } else {
            actionContainer.setVisibility(GONE);
            actionView.setVisibility(GONE);
        }

        // INVISIBLE still takes up layout space. The posted runnable runs later on the view's
        // message queue, after the current pass.
        setVisibility(INVISIBLE);
        PolicyBodyView view2 = PolicyBodyView.this;
        view2.post(new RunnableAction(view2, 66));
    }

    /**
     * A null view skips all binding. Bold items get a bold typeface and a different text color,
     * while other items only get the normal typeface and keep their earlier color. Both kinds get
     * a click listener that carries the item.
     */
    private final void bindItem(TuxTextView tvUtils, PolicyNoticeAction item) {
        if (tvUtils != null) {
            tvUtils.setText(item.text);
        }

        if (item.isBold) {
            if (tvUtils == null) {
                return;
            }
            tvUtils.setTypeface(Typeface.defaultFromStyle(1));
            tvUtils.setTextColor(getContext().getResources().getColor(R.color.p3));
        } else if (tvUtils == null) {
            return;
        } else {
            tvUtils.setTypeface(Typeface.defaultFromStyle(0));
        }

        tvUtils.setOnClickListener(new SharedTwoTargetClickListener(PolicyBodyView.this, item, 15));
    }

    public PolicyBodyView(Context context, byte b){
        super(context, null, 0);
    }
}
