package pdf.download;

import Fa.a_2;

import Ga.n_2;

import ta.v_2;

/** @noinspection ALL*/
final class PdfDownloader$DefaultStarted extends n_2 implements a_2 {
    /**
     * Shared no-op used when bit 2 of defaultsMask selects the default started callback.
     */
    public static final PdfDownloader$DefaultStarted INSTANCE = new PdfDownloader$DefaultStarted();

    PdfDownloader$DefaultStarted() {
        super(0);
    }

    @Override
    public Object invoke() {
        invokeVoid();
        return v_2.a;
    }

    public final void invokeVoid() {
    }
}
