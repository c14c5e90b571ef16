/*
 * Click listener that passes each clicked View to a one-argument function and throws
 * NullPointerException if the function returns null.
 */
package app.ui.fragments;





import android.view.View;

public final class FunctionClickListener implements View.OnClickListener {
    private final kotlin.jvm.functions.Function1 action;

    public FunctionClickListener(kotlin.jvm.functions.Function1 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(this.action.invoke(view), "invoke(...)");
    }
}
