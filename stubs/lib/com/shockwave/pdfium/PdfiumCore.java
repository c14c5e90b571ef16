// Stand-in for the native core of pdfium-android (com.shockwave.pdfium.PdfiumCore), whose PDFium build
// runs on devices only: it hands the reading to PDFBox, so the page count, page sizes and links come
// from the file itself, and it draws the pages blank. Only the members that android-pdf-viewer calls.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class PdfiumCore {
    /** A page as the file gives it: its size in points (turned as it is shown) and its links. */
    private static final class Page {
        final float width, height;
        final List<PdfDocument.Link> links = new ArrayList<>();

        Page(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }

    private static final Map<PdfDocument, List<Page>> opened = Collections.synchronizedMap(new WeakHashMap<>());

    private final int dpi;

    public PdfiumCore(Context context) {
        dpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        PdfDocument document = new PdfDocument();
        document.parcelFileDescriptor = fd;
        // the descriptor stays open: closeDocument closes it
        byte[] data = new FileInputStream(fd.getFileDescriptor()).readAllBytes();
        List<Page> pages = new ArrayList<>();
        try (PDDocument pdf = Loader.loadPDF(data, password == null ? "" : password)) {
            for (PDPage p : pdf.getPages()) {
                PDRectangle box = p.getMediaBox();
                Page page = p.getRotation() % 180 != 0 ? new Page(box.getHeight(), box.getWidth()) : new Page(box.getWidth(), box.getHeight());
                for (PDAnnotation a : p.getAnnotations()) {
                    if (a instanceof PDAnnotationLink link) {
                        Object target = link.getAction() instanceof PDActionGoTo goTo ? goTo.getDestination() : link.getDestination();
                        int index = target instanceof PDPageDestination d ? d.retrievePageNumber() : -1;
                        PDRectangle r = link.getRectangle();
                        page.links.add(new PdfDocument.Link(new RectF(r.getLowerLeftX(), r.getUpperRightY(), r.getUpperRightX(), r.getLowerLeftY()),
                                index < 0 ? null : index, link.getAction() instanceof PDActionURI uri ? uri.getURI() : null));
                    }
                }
                pages.add(page);
            }
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException(e.getMessage());
        }
        opened.put(document, pages);
        return document;
    }

    public int getPageCount(PdfDocument doc) {
        return opened.get(doc).size();
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        doc.mNativePagesPtr.put(pageIndex, (long) pageIndex);
        return pageIndex;
    }

    /** The page's size in pixels at the screen's density. */
    public Size getPageSize(PdfDocument doc, int index) {
        Page page = opened.get(doc).get(index);
        return new Size((int) (page.width * dpi / 72), (int) (page.height * dpi / 72));
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return opened.get(doc).get(pageIndex).links;
    }

    /** Page space (points, y upwards) to the drawn area (pixels, y downwards); the viewer draws pages unturned. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY,
                                 int rotate, RectF coords) {
        Page page = opened.get(doc).get(pageIndex);
        float x = sizeX / page.width, y = sizeY / page.height;
        return new RectF(startX + coords.left * x, startY + (page.height - coords.top) * y,
                startX + coords.right * x, startY + (page.height - coords.bottom) * y);
    }

    public void closeDocument(PdfDocument doc) {
        opened.remove(doc);
        doc.mNativePagesPtr.clear();
        if (doc.parcelFileDescriptor != null) {
            try {
                doc.parcelFileDescriptor.close();
            } catch (IOException ignored) {
                // already closed
            }
            doc.parcelFileDescriptor = null;
        }
    }
}
