/*
 * Pairs an error code and a message with a data field that may be null.
 */
package cx.grapho.melarossa.models.responses.session

data class UnLinkAuthInfo(val errorCode:Int,val message:String,val data:Any?)
