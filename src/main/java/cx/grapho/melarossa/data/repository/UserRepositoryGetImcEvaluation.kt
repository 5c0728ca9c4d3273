/*
 * Fetches the IMC evaluation by running getImcEvaluationRequest inside safeApiCall.
 */
package cx.grapho.melarossa.data.repository

internal suspend fun UserRepository.getImcEvaluation() =
        safeApiCall { getImcEvaluationRequest() }
