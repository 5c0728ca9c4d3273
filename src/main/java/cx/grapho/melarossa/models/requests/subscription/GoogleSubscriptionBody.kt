/*
 * Request body for setRegistrationAndroid: a fixed act plus Data holding the user token,
 * subscription receipt and sku.
 */
package cx.grapho.melarossa.models.requests.subscription

import cx.grapho.melarossa.models.common.UserToken

/**
 * Body a la petición setRegistrationAndroid
 */
data class GoogleSubscriptionBody(
    private val act: String = "setRegistrationAndroid",
    val data: Data
) {
    /**
     * Callers must pass subReceipt and sku, though either may be null; userToken defaults to the
     * current UserToken.token.
     */
    data class Data(
        val userToken: String = UserToken.token,
        val subReceipt: String?,
        val sku: String?
    )
}
