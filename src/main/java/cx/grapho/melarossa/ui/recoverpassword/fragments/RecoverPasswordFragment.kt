/*
 * Runs the password-recovery screen: tapping the next button hides the keyboard and sends the
 * typed email to the view model, whose LiveData reply is shown as an alert. The binding is
 * inflated in onCreateView before setupView uses it. Observers are attached to the view lifecycle,
 * so they detach when the view is destroyed.
 */
package cx.grapho.melarossa.ui.recoverpassword.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.FragmentRecoverPasswordBinding
import cx.grapho.melarossa.models.responses.base.BaseResponse
import cx.grapho.melarossa.ui.base.InjectionFragment
import cx.grapho.melarossa.ui.recoverpassword.viewmodels.RecoverPasswordViewModel
import cx.grapho.melarossa.views.extensions.safeGetActivity

class RecoverPasswordFragment : InjectionFragment() {

    private lateinit var binding: FragmentRecoverPasswordBinding
    /**
     * Lazy, so the injected factory is read only on first access, which happens in setupObservers
     * or on a click.
     */
    private val viewModel: RecoverPasswordViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecoverPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupObservers()
    }

    private fun setupObservers() {
        // Using viewLifecycleOwner keeps a recreated view from stacking observers on the same
        // LiveData.
        viewModel.onRecoverPassword().observe(viewLifecycleOwner, passwordRecoveryObserver)
    }

    private fun setupView() {
        binding.recoverPasswordNextButton.setOnClickListener {
            hideKeyboard()
            // The text is passed exactly as typed, with no checks in this fragment.
            viewModel.recoverPassword(binding.recoverPasswordEditText.text.toString())
        }
    }

    // Shows the server message; on success, leaves the screen once the alert is dismissed
    private val passwordRecoveryObserver = Observer<BaseResponse> {
        showAlert(this.getString(R.string.APP_NAME), it.message) {
            // An errorCode of 0 counts as success. If safeGetActivity returns null, the safe call
            // does nothing.
            if (it.errorCode == 0) safeGetActivity()?.onBackPressed()
        }
    }
}
