/*
 * Calls userApi.getSomatotypeEval directly with a new SomatotypeEvalBody built from its defaults.
 */
package cx.grapho.melarossa.data.repository

import cx.grapho.melarossa.models.requests.diet.SomatotypeEvalBody

internal suspend fun UserRepository.getSomatotypeEvalRequest() =
        userApi.getSomatotypeEval(SomatotypeEvalBody())
