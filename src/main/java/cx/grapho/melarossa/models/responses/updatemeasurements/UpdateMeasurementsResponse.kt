/*
 * Holds a measurements-update response: error code, message and integer value.
 */
package cx.grapho.melarossa.models.responses.updatemeasurements

data class UpdateMeasurementsResponse(
    val errorCode: Int,
    val message: String,
    val data: Data,
) {
    data class Data(val value: Int)
}
