/*
 * Shows the subscription screen and drives the purchase from it. When the view is created, it
 * starts in-app billing through SubscriptionBase with the host activity and then fetches product
 * info, writing the price into the monthly-cost and footer texts. Tapping the buy layout calls
 * buySubscription, and the base class reports back through onSubscribeSuccess or onSubscribeError.
 * A successful purchase token is passed to the view model, and the LiveData result observed in
 * onViewCreated controls the loading dialog, the alerts and the move to DietActivity.
 */
package cx.grapho.melarossa.ui.home.fragments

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
import cx.grapho.melarossa.models.responses.subscription.SubscriptionInfo
import cx.grapho.melarossa.ui.diet.activities.DietActivity
import cx.grapho.melarossa.ui.subscription.viewmodels.SubscriptionViewModel
import cx.grapho.melarossa.ui.subscription.fragment.SubscriptionBase
import cx.grapho.melarossa.views.extensions.safeGetActivity
import cx.grapho.melarossa.views.extensions.safeGetString

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SubscriptionFragment : SubscriptionBase() {

    /**
     * Set in onCreateView before setupView runs, because setupView reads views from it.
     */
    private lateinit var binding: FragmentSubscriptionBinding

    /**
     * Scoped to this fragment and built with the viewModelFactory supplied by the base class.
     */
    private val viewModel: SubscriptionViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubscriptionBinding.inflate(inflater, container, false)
        setupView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so results only reach onSubscribe while the
        // view exists.
        viewModel.onSubscribe().observe(viewLifecycleOwner) { onSubscribe(it) }
        if (!isAdded) return
        safeGetActivity()?.let {
            // This listener type comes from the SubscriptionFragment in the subscription package,
            // not from the nested interface declared below. Product info is requested only after
            // billing reports that it is initialized.
            initialize(it, object : cx.grapho.melarossa.ui.subscription.fragments.SubscriptionFragment.OnIABInitializedListener {
                override fun initialized() {
                    getProductInfo(it, object : cx.grapho.melarossa.ui.subscription.fragments.SubscriptionFragment.GetProductInfoListener {
                        override fun onProductInfoReceived(price: String, description: String) {
                            // The same price string fills both the monthly-cost text and the
                            // footer text.
                            binding.subscriptionMonthlyPriceTextView.text = String.format(safeGetString(R.string.IAP_SUBSCRIBE_MONTHLY_COST), price)
                            binding.subscriptionFooterTextView.text = String.format(safeGetString(R.string.IAP_FOOTER_INFO_PARAMETRIC), price)
                        }

                        override fun onError(code: String?, errorInfo: String?) {
                            showAlert(safeGetString(R.string.ATTENZIONE), errorInfo ?: "")
                        }
                    })
                }

                override fun onError(code: String?, errorInfo: String?) {
                    showAlert(safeGetString(R.string.ATTENZIONE), errorInfo ?: "")
                }
            })
        }
    }

    override fun onSubscribeSuccess(token: String, sku: String?, expDate: String?, subscriptionId: String?) {
        // Google purchases carry an sku. Otherwise, Huawei purchases need expDate, and
        // subscriptionId must then be non-null or `!!` throws. If both sku and expDate are null,
        // nothing is sent.
        if (sku != null) viewModel.subscribeWithGoogle(token, sku) else if (expDate != null) viewModel.subscribeWithHuawei(token, expDate, subscriptionId!!)
    }

    override fun onSubscribeError(exception: Exception) {
        showAlert(safeGetString(R.string.ATTENZIONE), exception.message ?: "")
    }

    private fun setupView() {
        // If userStatus or its data is null, no click listeners are set and both buttons do
        // nothing.
        sessionManager.userStatus?.data?.let { data ->
            binding.subscriptionCloseButton.visibility = if (data.subPreview == true) View.VISIBLE else View.INVISIBLE
            if (data.subPreview == true) binding.subscriptionCloseButton.setOnClickListener { goToDietActivity() }
            binding.subscriptionButtonLayout.setOnClickListener {
                safeGetActivity()?.let { activity -> buySubscription(activity) }
            }
        }
    }

    private fun onSubscribe(result: Result<SubscriptionInfo>) {
        when (result) {
            is Result.Loading -> {
                showLoading()
            }
            is Result.Success -> {
                val subInfo = result.data
                loadingDialog?.dismiss()
                // An errorCode of 0 counts as a successful subscription. Any other code shows the
                // server message.
                if (subInfo.errorCode == 0) {
                    goToDietActivity()
                } else showAlert(safeGetString(R.string.ATTENZIONE), subInfo.message)
            }
            is Result.Error -> {
                loadingDialog?.dismiss()
                // An error with no message dismisses the dialog but shows no alert.
                result.error?.message?.let { showAlert(safeGetString(R.string.ATTENZIONE), it) }
            }
        }
    }

    fun goToDietActivity() {
        // Runs in lifecycleScope, so the pending pop is cancelled if the fragment's lifecycle is
        // destroyed first.
        lifecycleScope.launch {
            val intent = Intent(safeGetActivity(), DietActivity::class.java)
            startActivity(intent)
            // The fragment pops itself 500 ms after starting DietActivity, which removes the
            // subscription screen from the navigation stack.
            delay(500L)
            findNavController().popBackStack()
        }
    }

    interface OnIABInitializedListener {
        fun initialized()

        fun onError(code: String?, errorInfo: String?)
    }

    interface GetProductInfoListener {
        fun onError(code: String?, errorInfo: String?)

        fun onProductInfoReceived(price: String?, description: String?)
    }

}
