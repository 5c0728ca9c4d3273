/*
 * Carries an error code, a message and a map of values of any type.
 */
package cx.grapho.melarossa.models.responses.register

data class CuisinesInfo(val errorCode:Int,val message:String,val data:Map<String,Any>)
