/*
 * Request body for setRegistrationHuawei, shaped like the Android one but carrying an end date in
 * place of a sku.
 */
package cx.grapho.melarossa.models.requests.subscription

import cx.grapho.melarossa.models.common.UserToken

/**
 * Body a la petición setRegistrationHuawei
 */
data class HuaweiSubscriptionBody(
    private val act: String = "setRegistrationHuawei",
    val data: Data
) {
    /**
     * userToken and subscriptionId have defaults, so only subReceipt and subDateEnd must be
     * passed, and both may be null.
     */
    data class Data(
        val userToken: String = UserToken.token,
        val subReceipt: String?,
        val subDateEnd: String?,
        val subscriptionId: String = ""
    )
}
