/*
 * Pairs an error category with an optional message describing the failure.
 */
package cx.grapho.melarossa.models.responses.error

data class ErrorHandler(
    val type: ErrorResponseTypes,
    val message: String?
)
