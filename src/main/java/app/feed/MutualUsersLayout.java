package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.friends.model.MutualStruct;
import com.ss.android.ugc.aweme.friends.model.MutualUser;

import java.util.List;

/**
 * Mutual-friends line: a stack of the friends' avatars, a spacer, then a text naming them.
 * Text-only mode hides the avatars and the spacer.
 */
public class MutualUsersLayout extends LinearLayout {
    public final AvatarStackView avatarsView;
    public final View extraView;
    public final TuxTextView textView;

    public MutualUsersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        avatarsView = new AvatarStackView(context, null);
        extraView = new View(context);
        textView = new TuxTextView(context);
        int gap = BoxedDpConverter.toPx(ValueWrapper.wrap(4));
        addView(avatarsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(extraView, new LayoutParams(gap, 1));
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setStrokeStyle(int style) {
        avatarsView.setStrokeStyle(style);
    }

    /** Takes a font token of TuxTextView. */
    public void setTuxTextSize(int font) {
        textView.setTuxFont(font);
    }

    public void setAllTextColorUseAttrResource(int attr) {
        textView.setTextColorRes(attr);
    }

    /** Shows the avatars of the struct and a text naming at most maxNames of its users. */
    public void bindUsers(MutualStruct struct, int maxNames) {
        avatarsView.setVisibility(VISIBLE);
        extraView.setVisibility(VISIBLE);
        if (struct == null) {
            avatarsView.setVisibility(GONE);
            textView.setText(null);
            return;
        }
        avatarsView.bindStruct(struct);
        textView.setText(buildText(struct, maxNames));
    }

    public void showTextOnly() {
        avatarsView.setVisibility(GONE);
        extraView.setVisibility(GONE);
    }

    /**
     * Nicknames joined by ", ", then "+N" for the users of the total left unnamed: 4 listed users,
     * total 10 and maxNames 2 give "A, B +8".
     */
    public static String buildText(MutualStruct struct, int maxNames) {
        StringBuilder text = new StringBuilder();
        int named = 0;
        List<MutualUser> users = struct.userList;
        if (users != null) {
            for (MutualUser user : users) {
                if (named >= maxNames) {
                    break;
                }
                if (user == null || user.nickname == null || user.nickname.isEmpty()) {
                    continue;
                }
                if (named > 0) {
                    text.append(", ");
                }
                text.append(user.nickname);
                named++;
            }
        }
        int rest = Math.max(struct.total, users == null ? 0 : users.size()) - named;
        if (named > 0 && rest > 0) {
            text.append(" +").append(rest);
        }
        return text.toString();
    }
}
