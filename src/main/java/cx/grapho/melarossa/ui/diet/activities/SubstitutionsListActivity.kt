/*
 * Inflates the substitutions list layout with data binding and keeps the generated binding; this
 * activity has no other logic.
 */
package cx.grapho.melarossa.ui.diet.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.ActivitySubstitutionsListBinding
import cx.grapho.melarossa.ui.base.BaseActivity

class SubstitutionsListActivity: BaseActivity() {

    /**
     * Assigned in onCreate; reading it before then throws.
     */
    private lateinit var binding: ActivitySubstitutionsListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_substitutions_list)
    }
}
