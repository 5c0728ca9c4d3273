/*
 * Shows the nutritional list screen by inflating its data-bound layout, holding no state beyond
 * the binding.
 */
package cx.grapho.melarossa.ui.nutritionallist.activities

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.ActivityNutritionalListBinding
import cx.grapho.melarossa.ui.base.BaseActivity

class NutritionalListActivity : BaseActivity() {

    private lateinit var binding: ActivityNutritionalListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nutritional_list)
    }

    /**
     * Takes a View so it can be wired as a click handler, and forwards to the standard back
     * handling.
     */
    fun onBackPressed(view: View) {
        onBackPressed()
    }
}
