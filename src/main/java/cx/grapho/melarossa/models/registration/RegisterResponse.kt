/*
 * Holds the error code and message returned for a registration.
 */
package cx.grapho.melarossa.models.registration

data class RegisterResponse(
    val errorCode: Int,
    val message: String
)
