/*
 * Base for registration screens: each subclass provides its registration view model and sets up
 * the info control with a show flag and a callback. onInfoClick opens InfoActivity and passes it
 * an InfoUiItem built from the given title and text under a fixed extra key.
 */
package cx.grapho.melarossa.ui.registration.base.activities

import android.content.Intent
import cx.grapho.melarossa.ui.base.InjectionActivity
import cx.grapho.melarossa.ui.common.activities.InfoActivity
import cx.grapho.melarossa.ui.common.uiitems.InfoUiItem
import cx.grapho.melarossa.ui.registration.base.viewmodels.BaseRegistrationViewModel

abstract class BaseRegistrationActivity : InjectionActivity() {

    abstract val viewModel: BaseRegistrationViewModel

    abstract fun setupInfoApple(show: Boolean, callBack: () -> Unit)

    fun onInfoClick(
        title: String,
        text: String
    ) {
        val intent = Intent(this, InfoActivity::class.java)
        intent.putExtra(
            "info_view_activity_ui_item", InfoUiItem(
                title, text
            )
        )
        startActivity(intent)
    }

}
