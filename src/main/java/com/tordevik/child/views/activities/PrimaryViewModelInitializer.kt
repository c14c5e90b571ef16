/*
 * Supplies a VideoViewModel on demand: each invoke asks Koin for the view model scoped to the
 * given owner and passes the optional qualifier and parameter factory through unchanged.
 */
package com.tordevik.child.views.activities

import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.VideoViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class PrimaryViewModelInitializer(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<VideoViewModel> {
    override fun invoke(): VideoViewModel {
        return owner.getViewModel(qualifier, parameters)
    }
}
