/*
 * Holds an integer error code, a message and one nested string value.
 */
package cx.grapho.melarossa.models.responses.profile

data class ChangePasswordInfo(
        val errorCode: Int,
        val message: String,
        val data: Data
){
        data class Data(
                val value: String
        )
}
