/*
 * Carries a nullable error code and message plus nested data holding dietUUID.
 */
package cx.grapho.melarossa.models.responses.register

data class DietInfo(val errorCode: Int?,val message:String?,val data: Data)
{
    data class Data(val dietUUID:String)
}
