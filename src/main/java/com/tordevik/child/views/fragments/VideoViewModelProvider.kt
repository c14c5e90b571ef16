/*
 * Lets code holding a () -> ViewModel obtain the VideoViewModel that Koin resolves for the owner,
 * using the stored qualifier and parameters.
 */
package com.tordevik.child.views.fragments

import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.VideoViewModel

/**
 * Resolves the [VideoViewModel] for [owner].
 */
class VideoViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: org.koin.core.parameter.ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The lookup goes through the owner's ViewModelStore, so repeat calls on one owner reuse
        // its instance.
        return owner.getViewModel(VideoViewModel::class, qualifier, parameters)
    }
}
