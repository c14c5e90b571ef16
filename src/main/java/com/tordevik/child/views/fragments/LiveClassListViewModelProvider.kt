package com.tordevik.child.views.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.Y_2
import app.viewmodel.LiveClassListViewModel

/**
 * Resolves the [LiveClassListViewModel] for [owner].
 */
class LiveClassListViewModelProvider(
    private val owner: Y_2,
    private val qualifier: Gc.a_2?,
    private val parameters: (() -> Any)?
) : () -> ViewModel {
    /**
     * Each call passes owner, qualifier and parameters unchanged to wc.a_2.b with this class.
     */
    override fun invoke(): ViewModel {
        return wc.a_2.b(owner, LiveClassListViewModel::class, qualifier, parameters)
    }
}
