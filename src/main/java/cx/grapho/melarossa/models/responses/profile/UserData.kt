/*
 * Models a profile response as an integer error code, a message and a non-null nested Data record
 * holding the profile fields.
 */
package cx.grapho.melarossa.models.responses.profile

data class UserData(
    val errorCode:Int,
    val message:String,
    val data:Data
) {
    /**
     * Every field is a nullable String, so any of them, userUUID and lastWeight included, may be
     * null and holds text rather than a typed value.
     */
    data class Data(
        val userUUID:String?,
        val userAlias:String?,
        val userEmail:String?,
        val userFirstName:String?,
        val userLastName:String?,
        val userGender:String?,
        val userDoB:String?,
        val userLang:String?,
        val geoCountry:String?,
        val geoState:String?,
        val geoPhoneCell:String?,
        val isPrivacy1:String?,
        val isPrivacy2:String?,
        val isPrivacy3:String?,
        val lastWeight:String?,
        val lastHeight:String?,
        val lastWaist:String?,
        val lastHip:String?
    )
}
