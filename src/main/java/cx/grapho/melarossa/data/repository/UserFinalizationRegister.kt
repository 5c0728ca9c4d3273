/*
 * Submits the registration finalization body through userApi on the IO dispatcher and returns
 * safeApiCall's result.
 */
package cx.grapho.melarossa.data.repository

import cx.grapho.melarossa.models.requests.register.UserFinalizationBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserRepository.userFinalizationRegister(
	userFinalizationBody: UserFinalizationBody
) = withContext(Dispatchers.IO) {
	// The expression body makes safeApiCall's value the function's return value.
	safeApiCall {
		userApi.userFinalizationRegister(userFinalizationBody)
	}
}
