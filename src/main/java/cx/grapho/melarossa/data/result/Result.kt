package cx.grapho.melarossa.data.result

import cx.grapho.melarossa.models.responses.error.ErrorHandler

sealed class Result<T> {
    data class Success<T : Any>(val data: T) : Result<T>()
    class Loading<T> : Result<T>()
    /**
     * Fixed to Result<Nothing>; because T is invariant, this is not a Result<T> for any other T.
     */
    data class Error(val error: ErrorHandler?) : Result<Nothing>()
}
