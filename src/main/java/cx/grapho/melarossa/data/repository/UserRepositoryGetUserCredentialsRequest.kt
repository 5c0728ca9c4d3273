/*
 * Calls userApi.getUserCredentials directly with a new CredentialInfoBody built from its defaults.
 */
package cx.grapho.melarossa.data.repository

import cx.grapho.melarossa.models.requests.session.CredentialInfoBody

internal suspend fun UserRepository.getUserCredentialsRequest() =
        userApi.getUserCredentials(CredentialInfoBody())
