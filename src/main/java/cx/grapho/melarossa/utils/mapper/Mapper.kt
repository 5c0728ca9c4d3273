/*
 * Converts one value of type T into a value of type R.
 */
package cx.grapho.melarossa.utils.mapper

interface Mapper<T, R> {
    fun map(t: T): R
}
