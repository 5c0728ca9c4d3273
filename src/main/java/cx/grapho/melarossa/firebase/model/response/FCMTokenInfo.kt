/*
 * Server reply to a token save, with an error code, a message and an integer value.
 */
package cx.grapho.melarossa.firebase.model.response

data class FCMTokenInfo(
    val errorCode: Int,
    val message: String,
    val data: Data
) {
    data class Data(val value: Int)
}
