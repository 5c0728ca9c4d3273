/*
 * Submits the given EditPrivacyBody by running editPrivacyRequest inside safeApiCall, which
 * supplies the result.
 */
package cx.grapho.melarossa.data.repository

import cx.grapho.melarossa.models.requests.profile.EditPrivacyBody

internal suspend fun UserRepository.editPrivacy(privacyBody: EditPrivacyBody) =
        safeApiCall { editPrivacyRequest(privacyBody) }
