/*
 * Supplies the stored user id as a token, or an empty string when there is no session.
 */
package cx.grapho.melarossa.models.common

import cx.grapho.melarossa.MelaApp

object UserToken {

    internal val token: String
        get() = MelaApp.instance.sessionManager.userInfo?.getUserId() ?: ""
}
