/*
 * Keeps the app's cached session, profile, diet and home data as persisted properties. Each
 * property reads and writes through a delegate from Prefs, so assigning one stores it and reading
 * it loads it back.
 */
package cx.grapho.melarossa.managers.preferences

import cx.grapho.melarossa.models.responses.diet.DietDailyInfo
import cx.grapho.melarossa.models.responses.diet.GroceriesListInfo
import cx.grapho.melarossa.models.responses.home.LiveInfo
import cx.grapho.melarossa.models.responses.profile.UserData
import cx.grapho.melarossa.models.responses.session.UserInfo
import cx.grapho.melarossa.models.responses.session.UserStatus

class Preferences: Prefs() {
    /**
     * These object entries are given their model class and a null default, so reading one before
     * anything is stored gives null.
     */
    var userInfo by GenericPrefDelegate(null, defaultValue = null, clazz = UserInfo::class.java)
    var userStatus by GenericPrefDelegate(null, defaultValue = null, clazz = UserStatus::class.java)
    var userData by GenericPrefDelegate(null, defaultValue = null, clazz = UserData::class.java)
    var dietDaily by GenericPrefDelegate(null, defaultValue = null, clazz = DietDailyInfo::class.java)
    var groceriesListInfo by GenericPrefDelegate(null, defaultValue = null, clazz = GroceriesListInfo::class.java)
    var liveCards by GenericPrefDelegate(null, defaultValue = null, clazz = LiveInfo::class.java)
    var huaweiKeyDevice by stringPref()
    var dietFirstTimeLoaded by booleanPref()
    var p2pWearableSyncEnabled by booleanPref()
}
