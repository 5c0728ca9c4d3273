/*
 * Two card kinds, news and service, for the home screen.
 */
package cx.grapho.melarossa.models.enums.home

enum class HomeCardType {
    NEWS_CARD,
    SERVICE_CARD,
}
