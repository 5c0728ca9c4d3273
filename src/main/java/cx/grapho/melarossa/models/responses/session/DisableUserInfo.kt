/*
 * Carries an error code, a message and nested data with one nullable string.
 */
package cx.grapho.melarossa.models.responses.session

data class DisableUserInfo(val errorCode:Int,val message:String,val data:Data)
{
    data class Data(val value:String?)
}
