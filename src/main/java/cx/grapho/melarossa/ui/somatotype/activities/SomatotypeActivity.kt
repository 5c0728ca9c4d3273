/*
 * Hosts the somatotype navigation flow: it binds the layout, wires the back button, copies each
 * destination's label into the title, and passes an optional launch action to the view model. The
 * layout must be bound before setupView runs, because the lazy navController lookup needs the
 * fragment container to exist.
 */
package cx.grapho.melarossa.ui.somatotype.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.ActivitySomatotypeBinding
import cx.grapho.melarossa.models.enums.somatotype.SomatotypeAction
import cx.grapho.melarossa.ui.base.InjectionActivity
import cx.grapho.melarossa.ui.somatotype.viewmodels.SomatotypeViewModel

class SomatotypeActivity : InjectionActivity() {

    private val viewModel: SomatotypeViewModel by viewModels { viewModelFactory }
    private lateinit var binding: ActivitySomatotypeBinding

    /**
     * Looked up on first use, and the cast throws if the container holds anything other than a
     * NavHostFragment.
     */
    private val navController: NavController by lazy {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navigation_somatotype_fragment_container)
        (navHostFragment as NavHostFragment).navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_somatotype)

        setupView()
        setupGraph()
    }

    private fun setupView() {
        binding.somatotypeBackButton.setOnClickListener {
            onBackPressed()
        }

        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.somatotypeTitleTextView.text = destination.label
        }
    }

    private fun setupGraph() {
        // A missing extra leaves somatotypeAction unchanged, while a value of another type makes
        // the cast throw.
        intent?.getSerializableExtra("somatotype_extra_key")?.let { action ->
            viewModel.somatotypeAction = action as SomatotypeAction
        }
    }
}
