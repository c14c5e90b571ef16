/*
 * Declares typed view fields for a data-binding layout, plus static factories that inflate it
 * through the data-binding runtime, which creates the concrete binding subclass. The shorter
 * inflate supplies the default binding component and defers to the full one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.R;

/**
 * Typed views of R.layout.fragment_password. LoginFormBindingImpl fills them from its mapped views array
 * in constructor-parameter order.
 */
public abstract class LoginFormBinding extends ViewDataBinding {
    /**
     * Each field is final and set once in the constructor, so reading a view needs no lookup.
     */
    public final MaterialButton submitButton;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final TextView emailLabel;
    public final TextView titleText;
    public final TextView errorText;

    protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               MaterialButton submitButton, TextView emailLabel, TextInputEditText emailInput,
                               TextInputLayout emailLayout, TextView errorText, TextView titleText) {
        // _localFieldCount sizes the runtime's table of observed fields; LoginFormBindingImpl
        // passes 0 because it observes none.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.emailLabel = emailLabel;
        this.errorText = errorText;
        this.titleText = titleText;
    }

    public static LoginFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        return inflate(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    public static LoginFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach,
                                           Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding the runtime creates for it;
        // the cast assumes that binding is a LoginFormBinding subclass and throws
        // ClassCastException otherwise.
        return (LoginFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_password, root, attach,
                bindingComponent);
    }
}
