/*
 * Wraps the Play Billing client for subscription purchases made from one Activity. startSetup has
 * to run first: it builds the client, registers this object as the purchase listener and connects.
 * Every other call goes through the nullable billingClient, so it does nothing before setup or
 * after a disconnect. A purchase runs from launchBillingFlow to the Play purchase screen, then
 * back through onPurchasesUpdated to whichever listener was set with setOnPurchaseResultListener.
 */
package cx.grapho.melarossa.inappbilling.google

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

internal class BillingClientImpl(private val mActivity: Activity) : PurchasesUpdatedListener {

    interface OnBillingSetupFinishedListener {
        fun onBillingSetupFinished(billingResult: BillingResult?)
    }

    interface QueryPurchaseHistoryFinishedListener {
        fun onQueryPurchaseHistoryFinished(billingResult: BillingResult?, purchases: Map<String, Purchase>?)
    }

    interface OnPurchaseResultListener {
        fun onPurchaseResultReady(billingResult: BillingResult?, purchases: List<Purchase>?)
    }

    /**
     * Only logDebug checks this flag; logError and logWarn always write to the log.
     */
    var mDebugLog = false

    var mDebugTag = "IabHelper"

    /**
     * Set this before calling launchBillingFlow, or the result is dropped because
     * onPurchasesUpdated only forwards to a non-null listener.
     */
    private var onPurchaseResultListener: OnPurchaseResultListener? = null

    /**
     * This is null until startSetup runs and again after the service disconnects, and every method
     * treats null as "do nothing".
     */
    var billingClient: BillingClient? = null
        private set

    fun startSetup(listener: OnBillingSetupFinishedListener) {
        billingClient = BillingClient.newBuilder(mActivity)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        // The connection result comes back asynchronously. The response code is passed on
        // unchecked, so the caller must test it for OK.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                logDebug("startSetup(): BillingClient setup is finished.")
                listener.onBillingSetupFinished(billingResult)
            }

            override fun onBillingServiceDisconnected() {
                logDebug("startSetup(): BillingClient is disconnected.")
                // After a disconnect, the later calls here quietly do nothing until startSetup is
                // called again.
                billingClient = null
            }
        })
    }

    /**
     * Both successes and failures arrive here. The list can be null, and the caller reads the
     * outcome from billingResult.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        onPurchaseResultListener?.onPurchaseResultReady(billingResult, purchases)
    }

    fun queryPurchaseHistoryAsync(listener: QueryPurchaseHistoryFinishedListener?) {
        billingClient?.apply {
            // This synchronous query covers subscriptions only, so one-time products never show up
            // in the map.
            val result = queryPurchases(BillingClient.SkuType.SUBS)
            val purchasesList =  result.purchasesList
            // Keys are SKUs, so if two purchases share a SKU only the last one in the list is
            // kept.
            val purchaseHistoryRecordList = HashMap<String, Purchase>()

            purchasesList?.forEach { purchase -> purchaseHistoryRecordList[purchase.sku] = purchase }

            // If billingClient is null the listener is never called.
            listener?.onQueryPurchaseHistoryFinished(result.billingResult, purchaseHistoryRecordList)
        }
    }

    fun launchBillingFlow(sku: String) {
        val skuList: MutableList<String> = ArrayList()
        skuList.add(sku)
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

        // A purchase needs SkuDetails, so the product is fetched first and the flow is launched
        // inside the callback.
        billingClient?.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                logDebug("launchBillingFlow(): Get SkuDetails result is OK.")
                // The flow starts only if the first returned entry matches the requested SKU. An
                // empty or mismatched list does nothing and logs nothing.
                if (skuDetailsList!!.size > 0 && skuDetailsList[0].sku == sku) {
                    val purchaseParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetailsList[0])
                        .build()
                    billingClient?.launchBillingFlow(mActivity, purchaseParams)
                }
            } else {
                logError("launchBillingFlow(): Error code: " + billingResult.responseCode)
            }
        }
    }

    fun setOnPurchaseResultListener(onPurchaseResultListener: OnPurchaseResultListener?) {
        this.onPurchaseResultListener = onPurchaseResultListener
    }

    fun getSkuDetails(sku: String, listener: SkuDetailsResponseListener?) {
        val skuList: MutableList<String> = ArrayList()
        skuList.add(sku)
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

        // The listener must not be null here, or the call throws.
        billingClient?.querySkuDetailsAsync(params.build(), listener!!)
    }

    fun logDebug(msg: String?) {
        if (mDebugLog) Log.d(mDebugTag, msg!!)
    }

    fun logError(msg: String) {
        Log.e(mDebugTag, "In-app billing error: $msg")
    }

    fun logWarn(msg: String) {
        Log.w(mDebugTag, "In-app billing warning: $msg")
    }
}
