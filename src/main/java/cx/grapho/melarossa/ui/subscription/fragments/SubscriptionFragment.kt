/*
 * Shows the subscription purchase screen. It inflates the binding, then wires the buttons from the
 * session's user status. It starts in-app billing through the base class and, once billing is
 * ready, fetches product info to fill in the price and switch between the loading, error and
 * purchase views. A successful store purchase comes back through onSubscribeSuccess, which
 * forwards the token to the view model. The view model's LiveData result then drives onSubscribe,
 * which either opens DietActivity or shows an alert.
 */
package cx.grapho.melarossa.ui.subscription.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.databinding.FragmentSubscriptionBinding
import cx.grapho.melarossa.models.enums.status.StatusFlag
import cx.grapho.melarossa.models.enums.status.has
import cx.grapho.melarossa.models.responses.subscription.SubscriptionInfo
import cx.grapho.melarossa.ui.diet.activities.DietActivity
import cx.grapho.melarossa.ui.subscription.fragment.SubscriptionBase
import cx.grapho.melarossa.ui.subscription.viewmodels.SubscriptionViewModel
import cx.grapho.melarossa.views.extensions.safeGetActivity
import cx.grapho.melarossa.views.extensions.safeGetString
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SubscriptionFragment: SubscriptionBase() {

    /**
     * Built with the viewModelFactory supplied by the base class, so it is scoped to this
     * fragment.
     */
    private val viewModel: SubscriptionViewModel by viewModels { viewModelFactory }

    private lateinit var binding: FragmentSubscriptionBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be assigned before setupView, which reads the binding.
        binding = FragmentSubscriptionBinding.inflate(inflater, container, false)

        // If the session has no user status data, no click listeners are attached and the close
        // button keeps its layout-default visibility.
        setupView()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops result delivery once the view is destroyed, so
        // onSubscribe never touches a dead binding.
        viewModel.onSubscribe().observe(viewLifecycleOwner, this::onSubscribe)

        initSubscription()
    }

    /**
     * Picks the backend by which argument is present: a non-null sku goes to Google, otherwise a
     * non-null expDate goes to Huawei, and if both are null nothing is sent. On the Huawei path a
     * null subscriptionId throws at the !! assertion.
     */
    override fun onSubscribeSuccess(token: String, sku: String?, expDate: String?, subscriptionId: String?) {
        if(sku != null) viewModel.subscribeWithGoogle(token, sku)
        else if(expDate!=null) viewModel.subscribeWithHuawei(token,expDate, subscriptionId!!)
    }

    override fun onSubscribeError(exception: Exception) {
        // A null exception message produces an alert with an empty body.
        showAlert(safeGetString(R.string.ATTENZIONE), exception.message ?: "")
    }

    private fun setupView() {
        sessionManager.userStatus?.data?.let { data ->
            // The close button is only offered while the subscription preview is enabled
            val showEnableSubscription = data.subPreview == true || data.flags.has(StatusFlag.SUB_PREVIEW)

            binding.subscriptionCloseButton.visibility = if(showEnableSubscription) View.VISIBLE else View.GONE

            binding.subscriptionCloseButton.setOnClickListener {
                goToDietActivity()
            }

            binding.subscriptionButtonLayout.setOnClickListener {
                safeGetActivity()?.let {
                    buySubscription(it)
                }
            }

            // Retry reruns the whole chain: billing init, then the product info query.
            binding.retryButton.setOnClickListener {
                initSubscription()
            }
        }
    }

    private fun initSubscription() {
        // Skips the work when the fragment is detached, because the callbacks below write to the
        // binding.
        if(!isAdded) return

        safeGetActivity()?.let { activity ->
            initialize(
                activity,
                object : OnIABInitializedListener {
                    override fun initialized() {
                        // Product info is requested only after billing initialization reports
                        // success.
                        getProductInfo(
                            activity,
                            object : GetProductInfoListener {
                                override fun onProductInfoReceived(
                                    price: String,
                                    description: String
                                ) {
                                    // The store price fills both format strings. For example, a
                                    // price of "4,99 €" replaces the placeholder in the
                                    // monthly-cost and footer texts. The purchase controls are
                                    // then revealed.
                                    with(binding) {
                                        subscriptionMonthlyPriceTextView.text =
                                            String.format(safeGetString(R.string.IAP_SUBSCRIBE_MONTHLY_COST), price)
                                        subscriptionFooterTextView.text = String.format(safeGetString(
                                            R.string.IAP_FOOTER_INFO_PARAMETRIC), price)
                                        loadingSubscription.visibility = View.GONE
                                        errorSubscription.visibility = View.GONE
                                        subscriptionButtonContainer.visibility = View.VISIBLE
                                        subscriptionFooterTextView.visibility = View.VISIBLE
                                    }
                                }

                                // Same outcome as a billing init failure: the purchase controls
                                // are hidden and the error view, which holds the retry button, is
                                // shown.
                                override fun onError(code: String?, errorInfo: String?) {
                                    showAlert(safeGetString(R.string.ATTENZIONE), errorInfo ?: "")
                                    with(binding) {
                                        loadingSubscription.visibility = View.GONE
                                        errorSubscription.visibility = View.VISIBLE
                                        subscriptionButtonContainer.visibility = View.GONE
                                        subscriptionFooterTextView.visibility = View.GONE
                                    }
                                }

                            }
                        )
                    }

                    override fun onError(code: String?, errorInfo: String?) {
                        showAlert(safeGetString(R.string.ATTENZIONE), errorInfo ?: "")
                        with(binding) {
                            loadingSubscription.visibility = View.GONE
                            errorSubscription.visibility = View.VISIBLE
                            subscriptionButtonContainer.visibility = View.GONE
                            subscriptionFooterTextView.visibility = View.GONE
                        }
                    }

                }
            )
        }
    }

    /**
     * Loading opens the dialog. Success dismisses it and navigates only when errorCode is 0,
     * otherwise it shows the server message. Error dismisses the dialog and shows an alert only
     * when a message exists.
     */
    private fun onSubscribe(result: Result<SubscriptionInfo>) {
        when(result) {
            is Result.Loading -> showLoading()

            is Result.Success -> {
                val response = result.data

                loadingDialog?.dismiss()

                if(response.errorCode == 0) goToDietActivity()
                else showAlert(safeGetString(R.string.ATTENZIONE), response.message)
            }

            is Result.Error -> {
                loadingDialog?.dismiss()

                val errorMessage = result.error?.message
                if(errorMessage != null) showAlert(safeGetString(R.string.ATTENZIONE), errorMessage)
            }
        }
    }

    /**
     * The coroutine runs in lifecycleScope, so if the fragment is destroyed during the 500 ms
     * delay, the back-stack pop never happens.
     */
    private fun goToDietActivity() {
        lifecycleScope.launch {
            startActivity(Intent(safeGetActivity(), DietActivity::class.java))
            delay(500)
            findNavController().popBackStack()
        }
    }

    /**
     * Billing init reports through either initialized or onError.
     */
    interface OnIABInitializedListener {
        fun initialized()
        fun onError(code: String?, errorInfo: String?)
    }

    /**
     * The description argument is received but this fragment does not display it.
     */
    interface GetProductInfoListener {
        fun onProductInfoReceived(price: String, description: String)
        fun onError(code: String?, errorInfo: String?)
    }

}
