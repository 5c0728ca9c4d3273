/*
 * Inflates the weekly diet layout with data binding and keeps the generated binding; this activity
 * has no other logic.
 */
package cx.grapho.melarossa.ui.diet.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.ActivityDietWeeklyBinding
import cx.grapho.melarossa.ui.base.BaseActivity

class DietWeeklyActivity: BaseActivity() {

    /**
     * Assigned in onCreate; reading it before then throws.
     */
    private lateinit var binding: ActivityDietWeeklyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_diet_weekly)
    }

}
