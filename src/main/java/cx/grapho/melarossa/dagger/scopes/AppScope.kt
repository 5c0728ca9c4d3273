/*
 * Declares a Dagger scope annotation, kept at runtime, for scoping bindings.
 */
package cx.grapho.melarossa.dagger.scopes

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
