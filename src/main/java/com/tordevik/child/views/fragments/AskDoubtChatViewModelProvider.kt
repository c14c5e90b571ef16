/*
 * Gives callers that expect a plain () -> ViewModel the AskDoubtChatViewModel that Koin resolves
 * for the owner, using the qualifier and parameters fixed at construction.
 */
package com.tordevik.child.views.fragments

import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.AskDoubtChatViewModel

/**
 * Resolves the [AskDoubtChatViewModel] for [owner].
 */
class AskDoubtChatViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: org.koin.core.parameter.ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Koin goes through the owner's ViewModelStore, so repeat calls on one owner get the
        // stored instance back.
        return owner.getViewModel(AskDoubtChatViewModel::class, qualifier, parameters)
    }
}
