/*
 * Registration result that also reports whether a diet was created; fromFb is false unless
 * supplied.
 */
package cx.grapho.melarossa.models.registration

data class UserDietRegisterResponse(
    val errorCode: Int,
    val message: String,
    val dietCreated: Boolean,
    val fromFb: Boolean = false
)
