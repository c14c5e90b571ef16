/*
 * A Kotlin `Function0` singleton whose `invoke` does nothing and returns `Unit.INSTANCE`.
 * `PdfDownloader` uses it as the failure callback when bit 4 of the defaults mask is set.
 */
package pdf.download;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/** @noinspection ALL*/
final class PdfDownloader$DefaultFailed extends Lambda implements Function0 {
    public static final PdfDownloader$DefaultFailed INSTANCE = new PdfDownloader$DefaultFailed();

    PdfDownloader$DefaultFailed() {
        super(0);
    }


    public final void invokeVoid() {
    }

    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }
}
