/*
 * Carries an error code, a message and three nullable flags on password, Facebook and Apple.
 */
package cx.grapho.melarossa.models.responses.session

data class CredentialsInfo(val errorCode: Int,val message:String,val data:Data)
{
    data class Data(val has_password:Boolean?,val facebook_is_linked:Boolean?,val apple_is_linked:Boolean?)
}
