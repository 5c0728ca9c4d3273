package cx.grapho.melarossa.data.result

import cx.grapho.melarossa.models.responses.error.ErrorHandler

/**
 * Covariant, so Error (a Result<Nothing>) serves as a Result of any type. Not sealed: callers'
 * when statements handle only the states they care about.
 */
abstract class Result<out T> {
    data class Success<T : Any>(val data: T) : Result<T>()
    class Loading<T> : Result<T>()
    /**
     * Fixed to Result<Nothing>, which as T is covariant is a Result<T> for every T.
     */
    data class Error(val error: ErrorHandler?) : Result<Nothing>()
}
