/*
 * Chooses between showing the somatotype and showing the BMI.
 */
package cx.grapho.melarossa.models.enums.somatotype

enum class SomatotypeAction {
    SHOW_SOMATOTYPE,
    SHOW_BMI
}
