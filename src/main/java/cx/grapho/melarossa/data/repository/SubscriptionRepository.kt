/*
 * Sends a Google or Huawei subscription body to the user API on an injected dispatcher and returns
 * the reply wrapped in a Result.
 */
package cx.grapho.melarossa.data.repository

import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.data.services.UserApi
import cx.grapho.melarossa.models.requests.subscription.GoogleSubscriptionBody
import cx.grapho.melarossa.models.requests.subscription.HuaweiSubscriptionBody
import cx.grapho.melarossa.models.responses.subscription.SubscriptionInfo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SubscriptionRepository @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val userApi: UserApi
) : BaseRepository() {

    suspend fun subscribeWithGoogle(googleSubscriptionBody: GoogleSubscriptionBody): Result<SubscriptionInfo> {
        // withContext suspends the caller until safeApiCall finishes on coroutineDispatcher, so
        // the caller's own context never runs the request.
        return withContext(coroutineDispatcher) { safeApiCall { userApi.subscribeWithGoogle(googleSubscriptionBody) } }
    }

    suspend fun subscribeWithHuawei(huaweiSubscriptionBody: HuaweiSubscriptionBody) : Result<SubscriptionInfo>{
        // Follows the same path as the Google call; only the body type and API method differ.
        return withContext(coroutineDispatcher) { safeApiCall { userApi.subscribeWithHuawei(huaweiSubscriptionBody) } }
    }
}
