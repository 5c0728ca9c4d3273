/*
 * Calls userApi.getNutritionalList directly with a new NutritionalListBody built from its
 * defaults.
 */
package cx.grapho.melarossa.data.repository

import cx.grapho.melarossa.models.requests.diet.NutritionalListBody

internal suspend fun UserRepository.getNutritionalListRequest() =
        userApi.getNutritionalList(NutritionalListBody())
