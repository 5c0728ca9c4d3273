/*
 * Sets up the user registration screen by inflating its data-bound layout and wiring the header's
 * back and info buttons. The view model comes from the base class's factory. The binding must
 * exist before any header view is touched.
 */
package cx.grapho.melarossa.ui.registration.user.activities

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.ActivityUserRegistrationBinding
import cx.grapho.melarossa.ui.registration.base.activities.BaseRegistrationActivity
import cx.grapho.melarossa.ui.registration.user.viewmodels.UserRegistrationViewModel
import android.os.Bundle
import android.view.View

class UserRegistrationActivity : BaseRegistrationActivity() {

    /**
     * The viewModels delegate creates the view model lazily on first access, using the base
     * class's viewModelFactory.
     */
    override val viewModel: UserRegistrationViewModel by viewModels { viewModelFactory }
    
    private lateinit var binding: ActivityUserRegistrationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This order is required: setupView reads the lateinit binding, which would throw if it
        // were not assigned first.
        setupBinding()
        setupView()
    }

    override fun setupInfoApple(show: Boolean, callBack: () -> Unit) {
        binding.userRegistrationHeaderContainer.userRegistrationInfoButton.apply {
            // INVISIBLE hides the button but keeps its layout space, so the header does not shift.
            visibility = if (show) View.VISIBLE else View.INVISIBLE
            setOnClickListener { callBack.invoke() }
        }
    }

    private fun setupBinding() {
        // Inflates the layout, sets it as the content view and returns the generated binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_registration)
    }

    private fun setupView() {
        binding.userRegistrationHeaderContainer.userRegistrationBackButton.setOnClickListener { onBackPressed() }
    }
}
