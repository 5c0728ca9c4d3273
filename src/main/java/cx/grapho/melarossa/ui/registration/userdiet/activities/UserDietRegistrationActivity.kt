/*
 * Hosts the diet registration steps: it inflates its layout through data binding and sends the
 * header back button to onBackPressed. It also listens to the embedded navigation host, so each
 * destination change swaps and replays the header bullet animation. Its view model comes from the
 * activity-scoped viewModels delegate built with viewModelFactory and is returned through the
 * viewModel override.
 */
package cx.grapho.melarossa.ui.registration.userdiet.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.ActivityUserDietRegistrationBinding
import cx.grapho.melarossa.ui.registration.base.activities.BaseRegistrationActivity
import cx.grapho.melarossa.ui.registration.userdiet.viewmodels.UserDietRegistrationViewModel

class UserDietRegistrationActivity : BaseRegistrationActivity() {

    companion object {
        const val okCode = -1
        const val fbCode = -2
    }

    /* region Fields */
    private lateinit var binding: ActivityUserDietRegistrationBinding

    /**
     * Resolved on first use, which happens in setupView after setContentView has inflated the
     * container; the cast fails if that container holds no NavHostFragment.
     */
    private val navController: NavController by lazy {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navigation_user_diet_registration_fragment_container) as NavHostFragment
        navHostFragment.navController
    }

    /**
     * Created lazily on first access and kept across configuration changes for this activity.
     */
    private val viewModelInstance: UserDietRegistrationViewModel by viewModels { viewModelFactory }
    /* endregion */

    /* region Override Functions */
    // Functions
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupView, because binding is lateinit and setupView reads it straight
        // away.
        setupBinding()
        setupView()
    }

    override val viewModel: UserDietRegistrationViewModel get() = viewModelInstance

    override fun setupInfoApple(show: Boolean, callBack: () -> Unit) {
        binding.userDietRegistrationHeaderContainer.run {
            // INVISIBLE rather than GONE keeps the button's space in the header; the click
            // listener below is attached whether or not the button is shown.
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
            R.layout.activity_user_diet_registration
        )
    }

    private fun setupView() {
        binding.userDietRegistrationHeaderContainer.run {
            userRegistrationBackButton.setOnClickListener {
                this@UserDietRegistrationActivity.onBackPressed()
            }
        }

        // The listener also fires right away for the current destination, so the first step gets
        // its animation without any navigation.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            changeBulletAnimation(destination.id)
        }
    }
    /* endregion */

    /* region Private Functions */
    // Functions
    private fun changeBulletAnimation(fragmentId: Int) {
        binding.userDietRegistrationHeaderContainer.userDietRegistrationBulletView.run {
            // Rewinds to the start so the new or unchanged animation always plays from the
            // beginning.
            setProgress(0f)

            // Each step id maps to its own raw resource, e.g. fragment_birthdate_gender_reg loads
            // b01_bullets and fragment_user_data_reg loads b06_bullets; an id not listed leaves
            // the current animation loaded, which is then replayed.
            when (fragmentId) {
                R.id.fragment_activities_reg -> {
                    setAnimation(R.raw.b03_bullets)
                }
                R.id.fragment_birthdate_gender_reg -> {
                    setAnimation(R.raw.b01_bullets)
                }
                R.id.fragment_diet_preferences_reg -> {
                    setAnimation(R.raw.b04_bullets)
                }
                R.id.fragment_food_preferences_reg -> {
                    setAnimation(R.raw.b05_bullets)
                }
                R.id.fragment_user_data_reg -> {
                    setAnimation(R.raw.b06_bullets)
                }
                R.id.fragment_weight_height_target_reg -> {
                    setAnimation(R.raw.b02_bullets)
                }
            }

            playAnimation()
        }
    }
    /* endregion */
}
