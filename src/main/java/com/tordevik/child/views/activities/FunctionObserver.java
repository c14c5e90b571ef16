/*
 * Rejects a null function at construction and exposes the wrapped function through
 * getFunctionDelegate. equals and hashCode both use that function, so two adapters around equal
 * functions compare equal and hash alike.
 */
package com.tordevik.child.views.activities;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import kotlin.Function;

/**
 * Adapts a one-argument function to a LiveData Observer. Each onChanged value is passed straight to
 * the function.
 */
final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function){
        Intrinsics.checkNotNullParameter(function,"function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public boolean equals(Object other) {
        // The other object must be both an Observer and a FunctionAdapter. Its class need not be
        // this one.
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate())
                : false ;
    }

    @Override
    public int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
