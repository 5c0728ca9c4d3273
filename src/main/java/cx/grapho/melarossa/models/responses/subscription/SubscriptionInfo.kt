/*
 * Holds a subscription response: error code, message and nullable string value.
 */
package cx.grapho.melarossa.models.responses.subscription

data class SubscriptionInfo(
    val errorCode: Int,
    val message: String,
    val data: Data,
) {
    data class Data(val value: String?)
}
