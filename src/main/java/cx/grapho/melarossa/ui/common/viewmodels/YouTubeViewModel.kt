/*
 * ViewModel adding nothing to BaseViewModel, built by Dagger through its empty injectable
 * constructor.
 */
package cx.grapho.melarossa.ui.common.viewmodels

import cx.grapho.melarossa.ui.base.BaseViewModel
import javax.inject.Inject

class YouTubeViewModel @Inject constructor(): BaseViewModel()
