/*
 * Hosts the diet section, binding its layout and linking the bottom navigation bar to the
 * navigation host's controller. Tab taps route through this activity, which pops the current
 * destination before navigating; a click on the back view finishes it.
 */
package cx.grapho.melarossa.ui.diet.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.ActivityDietBinding
import cx.grapho.melarossa.ui.base.BaseActivity

class DietActivity : BaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener {

    private lateinit var binding: ActivityDietBinding
    /**
     * Lazy so the lookup runs after setContentView adds the host fragment; earlier, casting the
     * null result would throw.
     */
    private val navController by lazy {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navigation_diet_fragment_container) as NavHostFragment
        navHostFragment.navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_diet)
        setupView()
    }

    public fun onBackPressed(view: View) {
        finish()
    }

    private fun setupView() {
        binding.dietBottomNavigationView.itemIconTintList = null
        binding.dietBottomNavigationView.setupWithNavController(navController)
        // Must follow setupWithNavController, replacing the listener it installs, so taps go
        // through onNavigationItemSelected.
        binding.dietBottomNavigationView.setOnNavigationItemSelectedListener(this)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Popping the current destination inclusively keeps one tab on the back stack;
        // fragment_diet_daily is the fallback when none is set.
        val navigationOptions = NavOptions.Builder()
            .setPopUpTo(navController.currentDestination?.id ?: R.id.fragment_diet_daily, true)
            .setLaunchSingleTop(true)
            .build()
        navController.navigate(item.itemId, null, navigationOptions)
        return true
    }
}
