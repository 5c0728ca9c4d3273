/*
 * Fetches the nutritional list by running getNutritionalListRequest inside safeApiCall.
 */
package cx.grapho.melarossa.data.repository

internal suspend fun UserRepository.getNutritionalList() =
        safeApiCall { getNutritionalListRequest() }
