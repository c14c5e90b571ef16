/*
 * Keeps a non-null function, checked in the constructor, and treats it as its identity.
 * getFunctionDelegate returns it, and equality and hashing are taken from it.
 */
package com.tordevik.child.views.fragments;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import kotlin.Function;

/**
 * Wraps a one-argument function as a LiveData Observer and forwards every changed value to it.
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
        // Matches any object that is both an Observer and a FunctionAdapter whose delegate equals
        // this one's, so two wrappers around the same function are equal.
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate())
                : false ;
    }

    @Override
    public int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
