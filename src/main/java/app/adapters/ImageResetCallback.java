package app.adapters;

import Fa.a_2;

import app.databinding.CardSummaryBinding;

import ta.v_2;

final class ImageResetCallback extends Ga.n_2 implements a_2 {
    final CardSummaryBinding binding;

    ImageResetCallback(CardSummaryBinding cardSummaryBinding) {
        super(0);
        this.binding = cardSummaryBinding;
    }

    /**
     * Sets the same icon the adapter uses when the note's file already exists.
     */
    public final void resetImage() {
        this.binding.icon.setImageResource(2131231445);
    }

    @Override
    public Object invoke() {
        resetImage();
        return v_2.a;
    }
}
