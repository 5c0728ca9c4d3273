/*
 * Carries an error code, a message and nested data with one integer value.
 */
package cx.grapho.melarossa.models.responses.session

data class LogoutInfo(val errorCode: Int,val message:String,val data:Data)
{
    data class Data(val value:Int)
}
