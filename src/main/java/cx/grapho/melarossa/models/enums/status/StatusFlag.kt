/*
 * Status flags matched by lowercase name against string lists through has.
 */
package cx.grapho.melarossa.models.enums.status

enum class StatusFlag {
    APP_REQUIRES_UPDATE,
    FINALIZATION_SKIP_GENDER,
    EMAIL_NOT_VERIFIED,
    REQUIRES_DATA_USAGE_PERMISSION,
    SUB_PREVIEW
}
