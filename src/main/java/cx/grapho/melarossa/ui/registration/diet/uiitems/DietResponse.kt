/*
 * Result of a diet request: an error code, a message and a diet UUID.
 */
package cx.grapho.melarossa.ui.registration.diet.uiitems

data class DietResponse(val errorCode: Int, val message: String, val dietUUID: String)
