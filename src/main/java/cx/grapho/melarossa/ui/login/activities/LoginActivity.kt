/*
 * Hosts the login screens in a navigation host fragment, with a shared header whose back image
 * triggers the activity's back handling and whose title follows the label of each destination
 * reached.
 */
package cx.grapho.melarossa.ui.login.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.ActivityLoginBinding
import cx.grapho.melarossa.ui.base.BaseActivity

class LoginActivity : BaseActivity() {

  private lateinit var binding: ActivityLoginBinding

  /**
   * Lazy because the host fragment can only be found once setContentView in onCreate has inflated
   * the layout; setupView reads it after that point.
   */
  private val navController by lazy {
    (supportFragmentManager.findFragmentById(R.id.navigation_login_fragment_container) as NavHostFragment)
        .navController
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
    setupView()
  }

  private fun setupView() {
    binding.loginBackImageView.setOnClickListener { onBackPressed() }
    navController.addOnDestinationChangedListener { _, destination, _ ->
      binding.loginTitleTextView.text = destination.label
    }
  }
}
