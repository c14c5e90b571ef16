package app.ui.fragments;

import Fa.Function1;

import Ga.Intrinsics;

import android.view.View;

/**
 * Adapts a one-argument function to a click listener, calling it with the clicked view.
 */
public final class FunctionClickListener implements View.OnClickListener {
    private final Function1 action;

    public FunctionClickListener(Function1 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.b(this.action.invoke(view), "invoke(...)");
    }
}
