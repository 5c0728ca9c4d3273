/*
 * Gives fragments a base that is injected on attach and that fetches user data when the session
 * turns valid with none loaded. It also offers a launcher for the final-registration screen. A
 * caller passes a callback to userFinalizationLauncher and launches the returned launcher. On the
 * registration result code, the user status is refreshed before that callback runs once; any other
 * result drops the callback.
 */
package cx.grapho.melarossa.ui.base

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels

import cx.grapho.melarossa.dagger.factories.DaggerViewModelFactory
import cx.grapho.melarossa.firebase.events.FirebaseEventHelper
import cx.grapho.melarossa.managers.session.SessionManager
import cx.grapho.melarossa.ui.registration.userfinal.activities.UserFinalRegistrationActivity

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

abstract class InjectionFragment: BaseFragment() {

    @Inject
    lateinit var firebaseEventHelper: FirebaseEventHelper

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * This is built by the injected factory, so it must not be read before onAttach has run the
     * injection.
     */
    private val viewModel: BaseViewModel
            by viewModels {
                viewModelFactory
            }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onSessionChange(status: SessionManager.SessionStatus) {
        sessionManager.apply {
            // Fetching only when userData is null avoids a repeat request each time a valid
            // session is reported.
            if (status == SessionManager.SessionStatus.VALID && userData == null) {
                viewModel.fetchUserData()
            }
        }
    }

    /**
     * Only one callback is held. A second call to userFinalizationLauncher before a result arrives
     * replaces the first.
     */
    private var userFinalizationCallback: (() -> Unit)? = null

    /**
     * This is registered as a field initializer, which keeps registration ahead of the fragment's
     * creation as the result API requires.
     */
    private val userFinalizationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // result code after which the user status is refreshed before running the callback
                UserFinalRegistrationActivity.resultCode -> {
                    showLoading()
                    viewModel.getStatus(onFailure = {
                        // Without a status the dialog is closed and the stored callback dropped.
                        loadingDialog?.dismiss()
                        userFinalizationCallback = null
                    }) {
                        // Both steps run once getStatus delivers a status.
                        loadingDialog?.dismiss()
                        userFinalizationCallback?.invoke()
                        userFinalizationCallback = null
                    }
                }
                else -> {
                    userFinalizationCallback = null
                }
            }
        }

    /**
     * The callback must be set through this method before launching, or a successful result has
     * nothing to run.
     */
    fun userFinalizationLauncher(callback: () -> Unit): ActivityResultLauncher<Intent> {
        userFinalizationCallback = callback
        return userFinalizationLauncher
    }
}
