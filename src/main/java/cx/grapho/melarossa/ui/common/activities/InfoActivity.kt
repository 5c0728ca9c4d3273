/*
 * Shows a simple text page whose title and body come from a serialized InfoUiItem that the caller
 * puts in the intent under EXTRAS_UI_ITEM; the back image only finishes the activity.
 */
package cx.grapho.melarossa.ui.common.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.ActivityInfoBinding
import cx.grapho.melarossa.ui.base.BaseActivity
import cx.grapho.melarossa.ui.common.uiitems.InfoUiItem

class InfoActivity : BaseActivity() {
    private lateinit var binding: ActivityInfoBinding

    private var infoViewUiItem : InfoUiItem? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_info)

        // The cast has no null check, so a launch without the extra throws here. A null title or
        // text leaves that view's layout default in place.
        infoViewUiItem = intent?.getSerializableExtra(EXTRAS_UI_ITEM) as InfoUiItem

        infoViewUiItem?.let {
            it.title?.let { title ->
                binding.titleTextView.text = title
            }
        }
        infoViewUiItem?.let {
            it.text?.let { text ->
                binding.contentTextView.text = text
            }
        }
        binding.backButtonImageView.setOnClickListener {
            finish()
        }
    }


    companion object {
        const val EXTRAS_UI_ITEM = "info_view_activity_ui_item"
    }
}
