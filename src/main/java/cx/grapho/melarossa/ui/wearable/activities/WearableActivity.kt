/*
 * Screen that sets its data-bound layout and places a SportWatchFragment in its container on first
 * creation.
 */
package cx.grapho.melarossa.ui.wearable.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.ActivityWearableBinding
import cx.grapho.melarossa.ui.base.BaseActivity
import cx.grapho.melarossa.ui.wearable.fragments.SportWatchFragment

class WearableActivity : BaseActivity() {

    private lateinit var binding: ActivityWearableBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the transaction, because the transaction needs the
        // container's id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wearable)
        // On recreation the fragment manager restores the fragment by itself.
        if (savedInstanceState == null) {
            // replace rather than add leaves only this fragment in the container.
            supportFragmentManager.beginTransaction()
                .replace(binding.wearableFragmentContainer.id, SportWatchFragment())
                .commit()
        }
    }
}
