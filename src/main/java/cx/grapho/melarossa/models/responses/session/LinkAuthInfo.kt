/*
 * Carries an error code, a message and a nullable data field of any type.
 */
package cx.grapho.melarossa.models.responses.session

data class LinkAuthInfo(val errorCode:Int,val message:String,val data:Any?)
