/*
 * Registers SubscriptionViewModel in the Dagger ViewModel map under its class key, so a map-based
 * factory can create it wherever ViewModel is requested by that key.
 */
package cx.grapho.melarossa.ui.subscription.di

import androidx.lifecycle.ViewModel

import cx.grapho.melarossa.dagger.annotiations.ViewModelKey
import cx.grapho.melarossa.ui.subscription.viewmodels.SubscriptionViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class SubscriptionViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(SubscriptionViewModel::class)
    abstract fun bindSubscriptionViewModel(subscriptionViewModel: SubscriptionViewModel): ViewModel
}
