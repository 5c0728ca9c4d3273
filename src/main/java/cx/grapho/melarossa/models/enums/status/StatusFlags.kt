/*
 * Extension that tests a nullable string list for a status flag; a null list yields false.
 */
package cx.grapho.melarossa.models.enums.status

import java.util.Locale

fun List<String>?.has(flag: StatusFlag): Boolean {
    // Locale.ENGLISH keeps the lowercasing independent of the device locale, so EMAIL_NOT_VERIFIED
    // matches "email_not_verified"; the match is exact and case-sensitive.
    return this?.contains(flag.name.lowercase(Locale.ENGLISH)) ?: false
}
