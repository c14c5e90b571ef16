package app.ui.fragments;

import Fa.Function1;

import Ga.FunctionAdapter;
import Ga.Intrinsics;

import androidx.lifecycle.Observer;

import ta.Function;

/**
 * Wraps a function as a lifecycle Observer. Two wrappers around the same function compare equal
 * and share a hash, so identity follows the function rather than the wrapper.
 */
final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.f(function, "function");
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
    public final boolean equals(Object other) {
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.a(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
