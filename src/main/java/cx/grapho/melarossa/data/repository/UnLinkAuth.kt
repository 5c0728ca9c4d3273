/*
 * Unlinks an auth method through userApi, running the call on the IO dispatcher and returning
 * safeApiCall's result.
 */
package cx.grapho.melarossa.data.repository

import cx.grapho.melarossa.models.requests.session.UnLinkAuthBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserRepository.unLinkAuth(unLinkAuthBody: UnLinkAuthBody) =
	withContext(Dispatchers.IO) {
		safeApiCall { userApi.unLinkAuth(unLinkAuthBody) }
	}
