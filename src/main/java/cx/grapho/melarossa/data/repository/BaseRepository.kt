/*
 * Wraps a suspending Retrofit call so that callers get a Result instead of a Response or an
 * exception. Subclasses pass their API call into safeApiCall. HTTP failures and thrown exceptions
 * are both mapped to an ErrorHandler with an ErrorResponseTypes value.
 */
package cx.grapho.melarossa.data.repository

import cx.grapho.melarossa.MelaApp
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.models.responses.error.ErrorHandler
import cx.grapho.melarossa.models.responses.error.ErrorResponseTypes
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

open class BaseRepository {

    suspend fun <T> safeApiCall(call: suspend () -> Response<T>): Result<T> {
        try {
            val response = call()

            if(response.isSuccessful) {

                // A successful response with a null body makes !! throw. The catch below turns
                // that into GENERIC_ERROR with the exception's message.
                return Result.Success(response.body()!!)

            } else {
                // For example, a 500 maps to BAD_REQUEST, a 401 to UNAUTHORIZED, and a 403 or 404
                // to GENERIC_ERROR. The server's status message is kept as the text.
                val errorType = when(response.code()){
                    400,500 -> ErrorResponseTypes.BAD_REQUEST
                    401 -> ErrorResponseTypes.UNAUTHORIZED
                    else -> ErrorResponseTypes.GENERIC_ERROR
                }

                return Result.Error(
                    ErrorHandler(
                        type = errorType,
                        message = response.message()
                    )
                )
            }
        } catch (e: Exception) {

            // Timeouts and unresolved hosts are reported as CONNECTION_ERROR with a localized
            // string taken from the app instance, not the exception text.
            if(e is SocketTimeoutException || e is UnknownHostException) {
                return Result.Error(
                    ErrorHandler(
                        type = ErrorResponseTypes.CONNECTION_ERROR,
                        message = MelaApp.instance.getString(R.string.CONNECTION_ERROR)
                    )
                )
            }

            return Result.Error(
                ErrorHandler(
                    type = ErrorResponseTypes.GENERIC_ERROR,
                    message = e.message
                )
            )
        }
    }

}
