/*
 * Minimal response shape that carries only an error code and a message.
 */
package cx.grapho.melarossa.models.responses.base

data class BaseResponse (
    val errorCode: Int,
    val message: String
)
