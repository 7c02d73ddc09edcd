/*
 * Shows the friends intro bottom sheet when the observed value yields true. The view tree is built
 * in code: a FrameLayout root holds a vertical column and a close icon in its top-end corner. The
 * column holds a title, an intro row, a second intro row with a tappable span, and a confirm
 * button. Both the builder and the sheet get the same root before the sheet is shown through the
 * activity's fragment manager. After showing, the observer logs the show and, when a config store
 * is available, writes a boolean flag under the store's intro key.
 */
package app.feed

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.zhiliaoapp.musically.tg.R

class FriendsIntroDialogObserver<T>(@JvmField val fragment: HomePageFragment) :
    ChangeListener<Any> {
    override fun onChanged(t: Any) {
        // t must be a ConsumableValue, or the cast throws. A null or false result from take()
        // shows nothing.
        if ((t as ConsumableValue<*>).take() == true) {
            val requireActivity = fragment.requireActivity()
            val builder = FriendsIntroBuilder(requireActivity)
            // The builder's dismiss listener wraps this observer.
            builder.dismissListener = DismissStateNotifier(this)
            val sheetBuilder = SheetHolder()
            val context: Context = builder.context
            val root: ViewGroup = FrameLayout(context)
            val content = LinearLayout(context)
            content.setOrientation(LinearLayout.VERTICAL)
            content.setGravity(Gravity.CENTER_HORIZONTAL)
            // The padding is relative, so the 32 dp sides follow start and end and mirror in
            // right-to-left layouts. The top padding is 52 dp and the bottom is 46 dp.
            content.setPaddingRelative(
                MathUtils.roundToInt(DimenUtils.dpToPx(32)),
                MathUtils.roundToInt(DimenUtils.dpToPx(52)),
                MathUtils.roundToInt(DimenUtils.dpToPx(32)),
                MathUtils.roundToInt(DimenUtils.dpToPx(46))
            )
            val title = TuxTextView(builder.context)
            title.setId(R.id.c3y)
            title.setGravity(Gravity.CENTER)
            title.setTuxFont(13)
            title.setTextColor(ColorResolver.getColor(title.getContext(), R.color.p1))
            title.setText(title.getContext().getString(R.string.d_e))
            content.addView(title)
            // Spacers of 20, 16 and 32 dp separate the title, the rows and the button.
            content.addView(builder.createSpacer(MathUtils.roundToInt(DimenUtils.dpToPx(20))))
            content.addView(builder.createIntroRow(R.raw.icon_play_circle, context.getString(R.string.d_j)))
            content.addView(builder.createSpacer(MathUtils.roundToInt(DimenUtils.dpToPx(16))))
            BoundLambda(builder, 385)
            val linkText = context.getString(R.string.dvz)
            val fullText = context.getString(R.string.d_d, linkText)
            val spannable = SpannableString(fullText)
            val linkSpan = BoldColoredCallbackSpan(ConstantArrayLookup.getArray<Unit>(486), context)
            // The span covers the first place the link text appears in the formatted string. For
            // example, an 8-character link starting at index 6 gives the range 6 to 14. If indexOf
            // returns -1, the start check skips the span and the row shows plain text.
            val start = spannable.indexOf(linkText)
            val end = linkText.length + start
            if (start >= 0 && end <= spannable.length) {
                spannable.setSpan(linkSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            content.addView(builder.createIntroRow(R.raw.icon_gear, spannable))
            content.addView(builder.createSpacer(MathUtils.roundToInt(DimenUtils.dpToPx(32))))
            val button = ActionButton(builder.context)
            button.setText(button.getContext().getString(R.string.c_u))
            button.setButtonVariant(0)
            button.setTuxFont(42)
            button.setOnClickListener(BoundClickListener(builder, 128))
            content.addView(button)
            root.addView(content)
            val closeIcon = TuxIconView(context)
            closeIcon.setIconWidth(MathUtils.roundToInt(DimenUtils.dpToPx(24)))
            closeIcon.setIconHeight(MathUtils.roundToInt(DimenUtils.dpToPx(24)))
            closeIcon.setIconRes(R.raw.icon_x_mark_small)
            closeIcon.setOnClickListener(CloseClickListener(builder))
            // The close icon is drawn at 24 dp inside a 44 dp square, which gives it a larger tap
            // area than the icon itself. The square sits 6 dp from the top and 8 dp from the end.
            val width = MathUtils.roundToInt(DimenUtils.dpToPx(44))
            val height = MathUtils.roundToInt(DimenUtils.dpToPx(44))
            // top | end
            val params = FrameLayout.LayoutParams(width, height, 8388661)
            params.topMargin = MathUtils.roundToInt(DimenUtils.dpToPx(6))
            params.setMarginEnd(MathUtils.roundToInt(DimenUtils.dpToPx(8)))
            root.addView(closeIcon, params)
            builder.contentView = root
            sheetBuilder.sheet.contentView = root
            sheetBuilder.sheet.sheetStyle = SheetStyle()
            sheetBuilder.sheet.cancelable = true
            sheetBuilder.sheet.dismissListener = IntroSheetDismissListener(builder)
            // The tag lets the fragment manager find this sheet again by name.
            sheetBuilder.sheet.show(builder.context.getSupportFragmentManager(), "FriendsIntroDialog")
            FriendsIntroBuilder.logIntroShow("show")
            fragment.noticeViewModel
            // With no config, the flag is not stored, although the sheet has already been shown.
            val store = PollingManager.getConfig()
            if (store != null) {
                val pref = store.kevaStore
                pref.repo.storeBoolean(pref.showIntroKey, true)
            }
        }
    }
}
