/*
 * Sends weight and height measurements through userApi from the IO dispatcher, returning
 * safeApiCall's result.
 */
package cx.grapho.melarossa.data.repository

import cx.grapho.melarossa.models.requests.updatemeasurements.UpdateWeightAndHeightBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Overloads updateMeasurements, so passing an UpdateWeightAndHeightBody selects this rather than
 * the waist-and-hip variant.
 */
internal suspend fun UserRepository.updateMeasurements(
	updateWeightAndHeightBody: UpdateWeightAndHeightBody
) = withContext(Dispatchers.IO) {
	safeApiCall { userApi.updateMeasurements(updateWeightAndHeightBody) }
}
