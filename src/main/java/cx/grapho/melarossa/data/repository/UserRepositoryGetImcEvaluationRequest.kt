/*
 * Calls userApi.getImcEvaluation directly with a new ImcEvaluationBody built from its defaults.
 */
package cx.grapho.melarossa.data.repository

import cx.grapho.melarossa.models.requests.imc.ImcEvaluationBody

internal suspend fun UserRepository.getImcEvaluationRequest() =
        userApi.getImcEvaluation(ImcEvaluationBody())
