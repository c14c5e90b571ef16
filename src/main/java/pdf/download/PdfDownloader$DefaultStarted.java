/*
 * A Kotlin `Function0` singleton whose `invoke` does nothing and returns `Unit.INSTANCE`.
 * `PdfDownloader` uses it as the start callback when bit 2 of the defaults mask is set.
 */
package pdf.download;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/** @noinspection ALL*/
final class PdfDownloader$DefaultStarted extends Lambda implements Function0 {
    public static final PdfDownloader$DefaultStarted INSTANCE = new PdfDownloader$DefaultStarted();

    PdfDownloader$DefaultStarted() {
        super(0);
    }

    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }

    public final void invokeVoid() {
    }
}
