/*
 * Value-compared record of an error code, a message and a Data holding one string.
 */
package cx.grapho.melarossa.models.responses.profile

data class RecoverPasswordResponse(
        val errorCode: Int,
        val message: String,
        val data: Data
){
        data class Data(
                val value: String
        )
}
