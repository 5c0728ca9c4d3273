/*
 * Fetches the user's credentials by running getUserCredentialsRequest inside safeApiCall.
 */
package cx.grapho.melarossa.data.repository

internal suspend fun UserRepository.getUserCredentials() =
        safeApiCall { getUserCredentialsRequest() }
