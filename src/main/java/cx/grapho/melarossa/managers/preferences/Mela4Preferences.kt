package cx.grapho.melarossa.managers.preferences

class Mela4Preferences: Prefs() {
    var userUUID by stringPref()

    /**
     * Resets userUUID, the only property this class holds.
     */
    fun clear() {
        userUUID = null
    }
}
