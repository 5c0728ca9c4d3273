/*
 * Carries an error code, a message and a map from strings to strings.
 */
package cx.grapho.melarossa.models.responses.register

data class ProvincesInfo(val errorCode: Int,val message:String,val data:Map<String,String>)
