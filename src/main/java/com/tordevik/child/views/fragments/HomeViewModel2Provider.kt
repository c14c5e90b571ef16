package com.tordevik.child.views.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.Y_2
import app.viewmodel.HomeViewModel2

/**
 * Resolves the [HomeViewModel2] for [owner].
 */
class HomeViewModel2Provider(
    private val owner: Y_2,
    private val qualifier: Gc.a_2?,
    private val parameters: (() -> Any)?
) : () -> ViewModel {
    /**
     * Each call passes owner, qualifier and parameters unchanged to wc.a_2.b.
     */
    override fun invoke(): ViewModel {
        return wc.a_2.b(owner, HomeViewModel2::class, qualifier, parameters)
    }
}
