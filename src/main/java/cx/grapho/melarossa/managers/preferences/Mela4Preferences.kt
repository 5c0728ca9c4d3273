package cx.grapho.melarossa.managers.preferences

class Mela4Preferences: Prefs() {
    @get:JvmName("userUUIDValue")
    var userUUID by stringPref()

    /**
     * Version 4 wrote an empty userUUID on logout and read a blank value as absent, so blank gives
     * null here.
     */
    fun getUserUUID(): String? = userUUID?.takeIf { it.isNotBlank() }

    /**
     * Resets userUUID, the only property this class holds.
     */
    fun clear() {
        userUUID = null
    }
}
