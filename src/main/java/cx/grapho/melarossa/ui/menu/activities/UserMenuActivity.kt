/*
 * Shows the user's personal menu screen by inflating its data-bound layout in onCreate, with no
 * further logic of its own.
 */
package cx.grapho.melarossa.ui.menu.activities

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.ActivityUserPersonalMenuBinding
import cx.grapho.melarossa.ui.base.BaseActivity

class UserMenuActivity : BaseActivity() {

    private lateinit var binding: ActivityUserPersonalMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
    }

    private fun setupBinding() {
        // The binding is kept in a field, but nothing else in this activity reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_personal_menu)
    }
}
