/*
 * A no-argument Kotlin callback that sets a card's icon to one fixed drawable and returns Unit.
 */
package app.adapters;

import kotlin.jvm.functions.Function0;

import app.databinding.CardSummaryBinding;

import kotlin.Unit;

final class ImageResetCallback extends kotlin.jvm.internal.Lambda implements Function0 {
    final CardSummaryBinding binding;

    ImageResetCallback(CardSummaryBinding cardSummaryBinding) {
        // Passing 0 to Lambda declares an arity of zero, which matches Function0.
        super(0);
        this.binding = cardSummaryBinding;
    }

    public final void resetImage() {
        this.binding.icon.setImageResource(2131231445);
    }

    @Override
    public Object invoke() {
        resetImage();
        return Unit.INSTANCE;
    }
}
