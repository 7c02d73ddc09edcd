/*
 * Shows a non-cancelable custom alert dialog for a popup framework. onAttach creates the dialog
 * builder, and the overridden setters and bindItems add a title, rich text, a 48-size icon and up
 * to three buttons to it. bindArguments then calls create() on the builder, shows the dialog and
 * logs that it was shown. The builder exists only after onAttach, so every setter must run after
 * attach. The fragment's own view is an empty layout, and the dialog is dismissed in onDestroy.
 */
package app.feed

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.zhiliaoapp.musically.tg.R
import java.util.Collections

class BannerFragment : PopupComponent() {

    /**
     * lateinit: reading it before onAttach throws UninitializedPropertyAccessException.
     */
    private lateinit var bannerView: CustomAlertDialogBuilder

    private var business: String = ""

    private var style: String = ""

    /**
     * Stays null until bindArguments runs, so the ?. in onDestroy skips dismissal if the dialog
     * was never built.
     */
    private var controller: DialogController? = null

    override fun setSubtitle(text: String) {
        bannerView.title = text
    }

    override fun setRichText(text: SpannableStringBuilder) {
        // Replaces the builder's content view with a centered text view; LinkMovementMethod is
        // what makes clickable spans in the text respond to taps.
        bannerView.contentTextView = TuxTextView(requireContext()).apply {
            this.text = text
            highlightColor = context.resources.getColor(R.color.pa)
            movementMethod = LinkMovementMethod.getInstance()
            gravity = Gravity.CENTER
        }
    }

    override fun setIconUrl(iconUrl: String) {
        // An empty icon URL leaves the builder without a custom view.
        if (!TextUtils.isEmpty(iconUrl)) {
            val imageView = CustomViewBase(requireContext())
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageLoader.loadUrlModel(imageView, UrlModel().apply {
                urlList = Collections.singletonList(iconUrl)
                width = RoundedDpUtils.dpToPx(48.0)
                height = RoundedDpUtils.dpToPx(48.0)
            })
            bannerView.customView = imageView
            bannerView.customWidth = 48
            bannerView.customHeight = 48
        }
    }

    override fun bindItems(
        button: List<PopupButtonViewState>,
        horizontalButtons: Boolean?,
        updateState: (String) -> Unit,
    ) {
        // Only an explicit true switches to horizontal, compact buttons; null or false keeps the
        // builder's default layout.
        if (horizontalButtons == true) {
            bannerView.horizontalButtons = true
            bannerView.compact = true
        }
        val delegator = ConsentCallbackTask( this, updateState, 17)
        // Buttons are assigned by position: index 0 is positive, 1 is negative and 2 is neutral. A
        // shorter list leaves the missing buttons unset, and entries past index 2 are ignored. All
        // three listeners share one delegator built from updateState.
        button.getOrNull(0)?.let {
            bannerView.setPositiveButton(it.text, DialogItemClickListener(it, delegator), true)
        }
        button.getOrNull(1)?.let {
            bannerView.setNegativeButton(it.text, DialogActionClickListener(it, delegator), true)
        }
        button.getOrNull(2)?.let {
            // A third button forces compact mode even when horizontalButtons is not true.
            bannerView.compact = true
            bannerView.setNeutralButton(it.text, DialogChoiceClickListener(it, delegator), true)
        }
    }

    override fun bindArguments(params: Map<String, String>) {
        // Missing keys fall back to empty strings, which are then passed to the show event.
        business = params["business"] ?: ""
        style = params["style"] ?: ""

        controller = bannerView.create()
        controller?.createCustomDialog()
        DialogEventTracker.logGeneralDialogShow(business, style)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bannerView = CustomAlertDialogBuilder(context).apply {
            cancelable = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        controller?.dismissDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Placeholder view; the visible UI is the dialog built by the controller.
        return LinearLayout(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
