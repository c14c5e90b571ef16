package pdf.download;

import Fa.a_2;

import Ga.n_2;

import ta.v_2;

/** @noinspection ALL*/
final class PdfDownloader$DefaultFailed extends n_2 implements a_2 {
    /**
     * Shared no-op used when bit 4 of defaultsMask selects the default failed callback.
     */
    public static final PdfDownloader$DefaultFailed INSTANCE = new PdfDownloader$DefaultFailed();

    PdfDownloader$DefaultFailed() {
        super(0);
    }


    public final void invokeVoid() {
    }

    @Override
    public Object invoke() {
        invokeVoid();
        return v_2.a;
    }
}
