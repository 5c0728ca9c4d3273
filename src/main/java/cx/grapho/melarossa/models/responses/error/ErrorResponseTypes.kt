/*
 * Enumerates the categories of failure that an ErrorHandler can carry.
 */
package cx.grapho.melarossa.models.responses.error

enum class ErrorResponseTypes {
    UNAUTHORIZED,
    GENERIC_ERROR,
    BAD_REQUEST,
    CONNECTION_ERROR;

}
