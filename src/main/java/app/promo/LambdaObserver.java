/*
 * Wraps a one-argument function so LiveData can call it: onChanged hands each emitted value
 * straight to that function. Equality and the hash both depend on the wrapped function, so two
 * wrappers around the same function count as the same observer.
 */
package app.promo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

import androidx.lifecycle.Observer;

// Adapts a Kotlin function to a LiveData observer.
final class LambdaObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    LambdaObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final boolean equals(Object object) {
        // Matches any object that is both an Observer and a FunctionAdapter, not only this class,
        // by comparing their delegates.
        return object instanceof Observer && object instanceof FunctionAdapter ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) object).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
