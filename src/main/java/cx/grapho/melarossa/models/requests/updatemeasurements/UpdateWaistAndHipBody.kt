/*
 * Request body for updating the latest waist and hip values, with act fixed by default.
 */
package cx.grapho.melarossa.models.requests.updatemeasurements

import cx.grapho.melarossa.models.common.UserToken

data class UpdateWaistAndHipBody (
    private val act: String = "updateLastMeasurements",
    val data: Data
){
    data class Data (
        private val userToken: String = UserToken.token,
        val lastWaist: String,
        val lastHip: String
    )
}
