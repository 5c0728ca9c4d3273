/*
 * Wraps a Google Play billing client for a subscription fragment. initialize builds the client,
 * checks owned purchases once setup succeeds, and then tells the caller it is ready.
 * buySubscription launches the monthly SKU purchase, and getProductInfo fetches its price and
 * description. Outcomes reach subclasses through onSubscribeSuccess and onSubscribeError.
 * initialize must run before the other methods, because each of them uses the helper it assigns.
 */
package cx.grapho.melarossa.ui.subscription.fragment

import android.app.Activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener

import cx.grapho.melarossa.inappbilling.google.BillingClientImpl
import cx.grapho.melarossa.ui.base.InjectionFragment
import cx.grapho.melarossa.ui.subscription.fragments.SubscriptionFragment

abstract class SubscriptionBase : InjectionFragment() {

    /**
     * Current monthly SKU: the only one bought or priced here; owned purchases are checked for
     * both.
     */
    val SKU_MENSILE = "dietamelarossa_2"
    /**
     * Older SKU, still accepted as an owned subscription by queryGoogleInventory.
     */
    val SKU_MENSILE_OLD = "dietamelarossa_1"
    /**
     * Assigned only in initialize, so reading it earlier throws
     * UninitializedPropertyAccessException. buySubscription and queryGoogleInventory pass that to
     * onSubscribeError, while getProductInfo lets it propagate.
     */
    private lateinit var helper: BillingClientImpl

    /**
     * Every call in this class passes null for expDate and leaves subscriptionId at its default of
     * null.
     */
    abstract fun onSubscribeSuccess(
        toke: String,
        sku: String?,
        expDate: String?,
        subscriptionId: String? = null
    )

    abstract fun onSubscribeError(exception: Exception)

    open fun buySubscription(activity: Activity) {
        try {
            // The listener is set before the flow is launched, so the purchase result has a
            // handler when it arrives.
            helper.setOnPurchaseResultListener(object :
                BillingClientImpl.OnPurchaseResultListener {
                override fun onPurchaseResultReady(
                    billingResult: BillingResult?,
                    purchases: List<Purchase>?
                ) {
                    when (billingResult!!.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            // Handle the result of the purchase.
                            if (purchases?.isNotEmpty() == true) { // If there are any purchases
                                // Only the first purchase is examined, and it must be SKU_MENSILE.
                                // For example, a list [SKU_MENSILE_OLD, SKU_MENSILE] triggers no
                                // callback at all.
                                purchases?.let { it[0]?.also {
                                    if (it.sku == SKU_MENSILE) {
                                        onSubscribeSuccess(it.purchaseToken, SKU_MENSILE, null)
                                    }
                                } }
                            }
                        }
                        BillingClient.BillingResponseCode.USER_CANCELED -> {
                            // A cancellation by the user is not reported as an error.
                        }
                        else -> {
                            // Any code other than OK or USER_CANCELED becomes an exception
                            // carrying the billing debug message.
                            onSubscribeError(Exception(billingResult.debugMessage))
                        }
                    }
                }
            })
            helper.launchBillingFlow(SKU_MENSILE)
        } catch (e: Exception) {
            onSubscribeError(e)
        }
    }

    open fun queryGoogleInventory() {
        try {
            val listener = object : BillingClientImpl.QueryPurchaseHistoryFinishedListener {
                override fun onQueryPurchaseHistoryFinished(
                    billingResult: BillingResult?,
                    purchases: Map<String, Purchase>?
                ) {
                    // Response codes other than OK fall through silently, so neither success nor
                    // error is reported.
                    when (billingResult!!.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            // Report an owned subscription, preferring the current SKU over the old one.
                            if (purchases!!.containsKey(SKU_MENSILE)) {
                                // If both SKUs are owned, onSubscribeSuccess fires once, with
                                // SKU_MENSILE.
                                onSubscribeSuccess(purchases[SKU_MENSILE]!!.purchaseToken, SKU_MENSILE, null)
                            } else if (purchases.containsKey(SKU_MENSILE_OLD)) {
                                onSubscribeSuccess(purchases[SKU_MENSILE_OLD]!!.purchaseToken, SKU_MENSILE_OLD, null)
                            }
                        }
                    }
                }
            }
            helper.queryPurchaseHistoryAsync(listener)
        } catch (e: java.lang.Exception) {
            onSubscribeError(e)
        }
    }

    fun initialize(activity: Activity, listener: SubscriptionFragment.OnIABInitializedListener) {
        try {
            // Set up the Google Play billing client
            helper = BillingClientImpl(activity)
            helper.startSetup(object : BillingClientImpl.OnBillingSetupFinishedListener {
                override fun onBillingSetupFinished(billingResult: BillingResult?) {
                    // On OK, the owned-purchase check is started before initialized() is
                    // signalled. Any other code goes to the listener's onError with the numeric
                    // code as a string, not to onSubscribeError.
                    if (billingResult!!.responseCode == BillingClient.BillingResponseCode.OK) {
                        queryGoogleInventory()
                        listener.initialized()
                    }
                    else
                        listener.onError(
                            billingResult.responseCode.toString(),
                            billingResult.debugMessage
                        )
                }
            })
        } catch (e: Exception) {
            // Only exceptions thrown while the client is created or setup is started land here; a
            // setup failure reported in the callback goes through listener.onError.
            onSubscribeError(e)
        }
    }

    open fun getProductInfo(activity: Activity, onProductInfoListener: SubscriptionFragment.GetProductInfoListener) {
        helper.getSkuDetails(SKU_MENSILE, object : SkuDetailsResponseListener {
            override fun onSkuDetailsResponse(
                billingResult: BillingResult,
                details: MutableList<SkuDetails>?
            ) {
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        // Success needs a non-empty list whose first entry is SKU_MENSILE. A null
                        // list, an empty list, or a different first SKU is reported as
                        // ITEM_UNAVAILABLE with "Product not found".
                        if (details?.isNotEmpty() == true && details?.get(
                                0
                            )?.sku == SKU_MENSILE
                        ) {
                            onProductInfoListener.onProductInfoReceived(
                                details.get(0).price,
                                details.get(0).description
                            )
                        } else {
                            onProductInfoListener.onError(
                                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE.toString(),
                                "Product not found"
                            )
                        }
                    }
                    else -> onProductInfoListener.onError(
                        billingResult.responseCode.toString(),
                        billingResult.debugMessage
                    )

                }
            }
        })
    }
}
