/*
 * Gives activities a base that has Dagger fill the event-helper and ViewModel-factory fields
 * before the superclass onCreate runs.
 */
package cx.grapho.melarossa.ui.base

import android.os.Bundle

import cx.grapho.melarossa.dagger.factories.DaggerViewModelFactory
import cx.grapho.melarossa.firebase.events.FirebaseEventHelper

import dagger.android.AndroidInjection

import javax.inject.Inject

abstract class InjectionActivity : BaseActivity() {

    @Inject
    lateinit var firebaseEventHelper: FirebaseEventHelper

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting first means these fields are already set when super.onCreate or subclass setup
        // reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }
}
