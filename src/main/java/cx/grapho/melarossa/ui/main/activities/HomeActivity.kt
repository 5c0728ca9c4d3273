/*
 * Hosts the main navigation graph and moves users of the older app version into the current
 * session at startup. onCreate inflates the layout first, so the nav host fragment exists before
 * navController is first read. It then imports any stored user UUID from the legacy preferences.
 * The back button in the layout pops the navigation stack through onBackPressed(View).
 */
package cx.grapho.melarossa.ui.main.activities

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.ActivityMainBinding
import cx.grapho.melarossa.managers.preferences.Mela4Preferences
import cx.grapho.melarossa.models.responses.session.UserInfo
import cx.grapho.melarossa.ui.base.BaseActivity

class HomeActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding

    /**
     * The nav controller is resolved lazily, so it must not be read before setContentView has run.
     */
    private val navController by lazy {
        (supportFragmentManager
            .findFragmentById(R.id.navigation_a001_home_fragment_container) as NavHostFragment)
            .navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        checkMela4ToMela5Migration()
    }

    private fun setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
    }

    /*********************************************************************************
     * User Mela 4 -> Mela 5 compatibility.
     ********************************************************************************/
    private fun checkMela4ToMela5Migration() {
        // The legacy preferences are opened under the "myPrefs" name before they are read.
        with(Mela4Preferences().apply { withInit(this@HomeActivity, "myPrefs") }) {
            getUserUUID()?.let {
                // The session gets a UserInfo built from the legacy UUID alone. clear() then wipes
                // the old preferences, so later launches do not import it again.
                session.userInfo = UserInfo(0, "", UserInfo.Data(it, null))
                clear()
            }
        }
    }

    /**
     * This is a click handler taking a View, not the Activity's own back callback. It pops one
     * destination from the navigation stack.
     */
    fun onBackPressed(@Suppress("UNUSED_PARAMETER") view: View) {
        navController.popBackStack()
    }
}
