/*
 * Hosts the final registration screen, with no navigation tracking: onCreate sets the layout
 * through data binding and then wires the header back button to onBackPressed. It uses
 * UserRegistrationViewModel rather than a diet-specific one. That view model is created by the
 * activity-scoped viewModels delegate with viewModelFactory and returned through the viewModel
 * override. setupInfoApple lets callers show or hide the header info button and decides what a tap
 * on it does.
 */
package cx.grapho.melarossa.ui.registration.userfinal.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.ActivityUserFinalRegistrationBinding
import cx.grapho.melarossa.ui.registration.base.activities.BaseRegistrationActivity
import cx.grapho.melarossa.ui.registration.user.viewmodels.UserRegistrationViewModel

class UserFinalRegistrationActivity : BaseRegistrationActivity() {

    companion object {
        const val resultCode = 4_311
    }

    /* region Fields */
    private lateinit var binding: ActivityUserFinalRegistrationBinding

    private val viewModelInstance: UserRegistrationViewModel by viewModels { viewModelFactory }
    /* endregion */

    /* region Override Functions */
    // Functions
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupBinding must come first, since binding is lateinit and setupView reads it.
        setupBinding()
        setupView()
    }

    override val viewModel: UserRegistrationViewModel get() = viewModelInstance

    override fun setupInfoApple(show: Boolean, callBack: () -> Unit) {
        binding.userRegistrationHeaderContainer.run {
            // Hidden as INVISIBLE, so the header keeps the button's space; the listener below is
            // set either way.
            userRegistrationInfoButton.visibility = if (show) View.VISIBLE else View.INVISIBLE

            userRegistrationInfoButton.setOnClickListener {
                callBack()
            }
        }
    }
    /* endregion */

    /* region Private Functions */
    // Setup Functions
    private fun setupBinding() {
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_user_final_registration
        )
    }

    private fun setupView() {
        binding.userRegistrationHeaderContainer.run {
            userRegistrationBackButton.setOnClickListener {
                this@UserFinalRegistrationActivity.onBackPressed()
            }
        }
    }
    /* endregion */
}
