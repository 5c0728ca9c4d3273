/*
 * Sends waist and hip measurements through userApi from the IO dispatcher, returning safeApiCall's
 * result.
 */
package cx.grapho.melarossa.data.repository

import cx.grapho.melarossa.models.requests.updatemeasurements.UpdateWaistAndHipBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Overloads updateMeasurements, so the argument's body type selects this or the weight-and-height
 * variant at compile time.
 */
internal suspend fun UserRepository.updateMeasurements(
	updateWaistAndHipBody: UpdateWaistAndHipBody
) = withContext(Dispatchers.IO) {
	safeApiCall { userApi.updateMeasurements(updateWaistAndHipBody) }
}
