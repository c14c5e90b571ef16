package com.tordevik.child.views.fragments

import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.HomeViewModel2

/**
 * Resolves the [HomeViewModel2] for [owner].
 */
class HomeViewModel2Provider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: org.koin.core.parameter.ParametersDefinition?
) : () -> ViewModel {
    /**
     * Each call passes owner, qualifier and parameters unchanged to wc.a_2.b.
     */
    override fun invoke(): ViewModel {
        return owner.getViewModel(HomeViewModel2::class, qualifier, parameters)
    }
}
