/*
 * Hosts the diet registration navigation graph and its header. onCreate inflates the layout, wires
 * the back button, and then reads an optional edit mode from the launch intent. When an edit mode
 * is present, it is stored on the shared view model and the graph can be restarted at that mode's
 * destination.
 */
package cx.grapho.melarossa.ui.registration.diet.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.ActivityDietRegistrationBinding
import cx.grapho.melarossa.models.enums.editdietmode.EditDietModeType
import cx.grapho.melarossa.ui.registration.base.activities.BaseRegistrationActivity
import cx.grapho.melarossa.ui.registration.diet.viewmodels.DietRegistrationViewModel

class DietRegistrationActivity : BaseRegistrationActivity() {

    private lateinit var binding: ActivityDietRegistrationBinding
    /**
     * Must run before setupView, setupInfoApple or navController are used, because binding is
     * lateinit and the NavHostFragment only exists once this layout is inflated.
     */
    private fun setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_diet_registration)
    }

    private fun setupView() {
        with(binding) {
            dietRegistrationHeaderContainer.dietRegistrationBackButton
                    .setOnClickListener {
                        onBackPressed()
            }
        }
    }

    // When opened to edit an existing diet, start the graph at the destination of the requested mode
    private fun checkUpdateFlow() {
        intent?.run {
            getSerializableExtra("diet_registration_extra_key")?.let {
                // If the extra is not an EditDietModeType, this cast throws ClassCastException.
                val type = it as EditDietModeType
                viewModel.updateMode = type
                type.destResId?.let { destResId ->
                    val graph = navController.graph
                    // Changing startDestination alone does not move the user; assigning the graph
                    // back to the controller resets it to the new start.
                    graph.startDestination = destResId
                    navController.graph = graph
                }
            }
        }
    }

    override fun setupInfoApple(show: Boolean, callBack: () -> Unit) {
        with(binding) {
            dietRegistrationHeaderContainer.dietRegistrationInfoButton.apply {
                // INVISIBLE rather than GONE keeps the button's space, so the header layout does
                // not shift.
                visibility = if (show) View.VISIBLE else View.INVISIBLE
                setOnClickListener { callBack() }
            }
        }
    }

    /**
     * Created on first access through the factory and scoped to this activity, so fragments
     * sharing the activity's view model see the same updateMode.
     */
    override val viewModel: DietRegistrationViewModel by viewModels { viewModelFactory }


    /**
     * Resolved on first use, so it must not be touched before setupBinding has inflated the
     * layout.
     */
    private val navController: NavController by lazy {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navigation_diet_registration_fragment_container) as NavHostFragment
        navHostFragment.navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupBinding()
        setupView()

        // Placed after setupBinding so the navigation host fragment exists when the graph is read.
        checkUpdateFlow()
    }

}
