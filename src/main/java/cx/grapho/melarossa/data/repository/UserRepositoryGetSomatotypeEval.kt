/*
 * Fetches the somatotype evaluation by running getSomatotypeEvalRequest inside safeApiCall.
 */
package cx.grapho.melarossa.data.repository

internal suspend fun UserRepository.getSomatotypeEval() =
        safeApiCall { getSomatotypeEvalRequest() }
