/*
 * Shows the weight-check layout and, when its info control is clicked, opens InfoActivity with a
 * title and message taken from string resources.
 */
package cx.grapho.melarossa.ui.diet.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.ActivityWeightCheckBinding
import cx.grapho.melarossa.ui.base.BaseActivity
import cx.grapho.melarossa.ui.common.activities.InfoActivity
import cx.grapho.melarossa.ui.common.uiitems.InfoUiItem

class WeightCheckActivity: BaseActivity() {

    private lateinit var binding: ActivityWeightCheckBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_weight_check)
    }

    /**
     * Takes a View so it can serve as a click handler; the view argument itself is not used.
     */
    fun onInfoClick(view: View) {
        startActivity(Intent(this, InfoActivity::class.java).apply {
            // The receiving activity must look up this exact key; InfoUiItem being Serializable
            // lets it go into the Intent.
            this.putExtra("info_view_activity_ui_item", InfoUiItem(
                getString(R.string.CHECK_WEIGHT_INFO_TITLE),
                getString(R.string.CHECK_WEIGHT_INFO_MESSAGE)
            ))
        })
    }

}
