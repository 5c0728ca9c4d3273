/*
 * Hosts the calorie counter navigation graph and, on first creation, moves its start destination
 * to the screen chosen by the CalorieCounterType passed in the launch intent. The NavController is
 * fetched lazily from the NavHostFragment, and a click handler taking a View forwards to normal
 * back handling.
 */
package cx.grapho.melarossa.ui.caloriecounter.activities

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.ActivityCalorieCounterBinding
import cx.grapho.melarossa.models.enums.caloriecounter.CalorieCounterType
import cx.grapho.melarossa.ui.base.BaseActivity

class CalorieCounterActivity : BaseActivity() {

    private lateinit var binding: ActivityCalorieCounterBinding

    /**
     * Resolved on first use, which must come after setContentView has put the NavHostFragment in
     * place.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.navigation_calorie_counter) as NavHostFragment).navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_calorie_counter
        )
        // Only on first creation; a recreated activity keeps the navigation state it restored.
        if (savedInstanceState == null) {
            setupGraph()
        }
    }

    fun onBackPressed(view: View) {
        onBackPressed()
    }

    // Starts the navigation graph at the destination of the requested counter type
    private fun setupGraph() {
        intent?.let {
            val startCalorie =
                it.getSerializableExtra("calorie_counter_extra_key") as CalorieCounterType?
            startCalorie?.destResId?.let { destResId ->
                val graph = navController.graph
                graph.startDestination = destResId
                // Reassigning the graph makes the controller rebuild its back stack from the new
                // start destination.
                navController.graph = graph
            }
        }
    }
}
