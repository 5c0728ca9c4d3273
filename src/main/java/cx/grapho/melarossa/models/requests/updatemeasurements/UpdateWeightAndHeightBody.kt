/*
 * Request body for updating the latest weight and height values, with act fixed by default.
 */
package cx.grapho.melarossa.models.requests.updatemeasurements

import cx.grapho.melarossa.models.common.UserToken

data class UpdateWeightAndHeightBody (
    private val act: String = "updateLastMeasurements",
    val data: Data
){
    data class Data (
        private val userToken: String = UserToken.token,
        val lastWeight: String,
        val lastHeight: String
    )
}
