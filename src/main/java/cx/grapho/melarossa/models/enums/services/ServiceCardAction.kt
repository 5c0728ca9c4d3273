/*
 * Lists the actions a service card can trigger, one per feature.
 */
package cx.grapho.melarossa.models.enums.services

enum class ServiceCardAction {
    ACTIVITIES_CALORIE_COUNTER,
    FOOD_CALORIE_COUNTER,
    ADVICES_FOR_YOUR_DIET,
    SOMATOTYPE,
    NUTRITIONAL_LIST,
    IMC_EVALUATION
}
