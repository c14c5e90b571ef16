package pdf.download;

import Fa.a_2;

import Ga.n_2;

import ta.v_2;

/** @noinspection ALL*/
final class PdfDownloader$DefaultComplete extends n_2 implements a_2 {
    /**
     * Shared no-op used when bit 8 of defaultsMask selects the default complete callback.
     */
    public static final PdfDownloader$DefaultComplete INSTANCE = new PdfDownloader$DefaultComplete();

    PdfDownloader$DefaultComplete() {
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
