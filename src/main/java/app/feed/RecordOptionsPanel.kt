/*
 * Shows two toggle rows whose icon and label colour follow the camera and audio permission states,
 * and stops the camera preview when camera access is lost. initPanel must run first: it binds
 * every lateinit view, gives each row a click dispatcher and a label layout listener, and dims
 * both rows to 0.75 alpha. onPermissionState repaints a row only when its state differs from the
 * cached value. onDestroyView clears the cache so that a recreated view is repainted on the next
 * call.
 */
package app.feed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.zhiliaoapp.musically.tg.R

class RecordOptionsPanel : BaseRecordFragment() {

    lateinit var firstLabel: TuxTextView
    lateinit var secondLabel: TuxTextView
    lateinit var firstToggleLayout: LinearLayout
    lateinit var secondToggleLayout: LinearLayout
    lateinit var firstIcon: ImageView
    lateinit var secondIcon: ImageView
    /**
     * Null means nothing has been painted yet, so the first onPermissionState call always differs
     * from it and sets both rows; secondChecked follows hasAudio in the same way.
     */
    var firstChecked: Boolean? = null
    var secondChecked: Boolean? = null

    override fun initPanel(root: ViewGroup) {
        firstToggleLayout = root.findViewById(R.id.cfp)
        firstIcon = root.findViewById(R.id.cfq)
        firstLabel = root.findViewById(R.id.cfr)
        firstToggleLayout.setOnClickListener(SharedViewClickDispatcher(this, 106))
        ViewAlpha.set(firstToggleLayout, 0.75f)
        firstLabel.viewTreeObserver.addOnGlobalLayoutListener(
            FirstLabelShrinkListener(this)
        )
        secondToggleLayout = root.findViewById(R.id.cfu)
        secondIcon = root.findViewById(R.id.cfv)
        secondLabel = root.findViewById(R.id.cfw)
        secondToggleLayout.setOnClickListener(SharedViewClickDispatcher(this, 107))
        ViewAlpha.set(secondToggleLayout, 0.75f)
        secondLabel.viewTreeObserver.addOnGlobalLayoutListener(
            SecondLabelShrinkListener(this)
        )
    }

    override fun getLayoutId(): Int = R.layout.a3v

    override fun onPermissionState(hasCamera: Boolean, hasAudio: Boolean) {
        // Skipping an unchanged state avoids repeated resource lookups, and it stops stopPreview
        // from running again while the camera stays denied.
        if (hasCamera != firstChecked) {
            firstChecked = hasCamera
            if (hasCamera) {
                firstIcon.setImageResource(R.drawable.ag4)
                val color = requireActivity().resources.getColor(R.color.o0)
                firstLabel.setTextColor(color)
            } else {
                // Only the camera row has a side effect beyond repainting: losing camera access
                // stops the preview before the row shows its denied icon.
                getCameraManager().stopPreview()
                firstIcon.setImageResource(R.drawable.ag5)
                val color2 = requireActivity().resources.getColor(R.color.nx)
                firstLabel.setTextColor(color2)
            }

        }

        if (hasAudio != secondChecked) {
            secondChecked = hasAudio
            if (hasAudio) {
                secondIcon.setImageResource(R.drawable.ag4)
                val color3 = requireActivity().resources.getColor(R.color.o0)
                secondLabel.setTextColor(color3)
            } else {
                // Both granted states share one drawable, but the two denied states use different
                // drawables (ag5 for camera, ag6 for audio).
                secondIcon.setImageResource(R.drawable.ag6)
                val color4 = requireActivity().resources.getColor(R.color.nx)
                secondLabel.setTextColor(color4)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this reset, a new view would keep its default look whenever the next permission
        // state matched the old cached one.
        firstChecked = null
        secondChecked = null
    }
}
