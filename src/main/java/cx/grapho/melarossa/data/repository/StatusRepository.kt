/*
 * Fetches the user's status and profile data from UserApi. Each call runs on the injected
 * dispatcher and goes through safeApiCall, so HTTP and network failures come back as Result.Error
 * values.
 */
package cx.grapho.melarossa.data.repository

import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.data.services.UserApi
import cx.grapho.melarossa.models.requests.profile.UserDataBody
import cx.grapho.melarossa.models.requests.session.UserStatusBody
import cx.grapho.melarossa.models.responses.profile.UserData
import cx.grapho.melarossa.models.responses.session.UserStatus
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class StatusRepository @Inject constructor(
        private val coroutineDispatcher: CoroutineDispatcher,
        private val userApi: UserApi
): BaseRepository() {

    suspend fun getUserStatus(): Result<UserStatus> {
        // withContext moves the network call onto the injected dispatcher and suspends the caller
        // until the Result is ready.
        return withContext(coroutineDispatcher) {
            safeApiCall {
                // Each call sends a freshly constructed request body.
                userApi.getStatus(
                        UserStatusBody()
                )
            }
        }
    }

    suspend fun getUserData(): Result<UserData> {
        return withContext(coroutineDispatcher) {
            safeApiCall {
                userApi.getUserData(
                        UserDataBody()
                )
            }
        }
    }
}
