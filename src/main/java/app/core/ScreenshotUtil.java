/*
 * Saves view captures as JPEG files under a fixed folder tree in the public Downloads directory
 * and deletes those folders again. getScreenshotDir builds the path that clearFolder uses. The two
 * static Default helpers act like Kotlin default arguments, using quiz-screenshot as the folder
 * when bit 0 of the mask is set.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.io.FilesKt;

import com.tordevik.child.R;

import java.io.File;
import java.io.FileOutputStream;

public final class ScreenshotUtil {
    public static final ScreenshotUtil instance = new ScreenshotUtil();

    private ScreenshotUtil() {
    }

    /**
     * The marker argument is ignored; with mask 1 the folder argument is replaced, with mask 0 it
     * is used as passed.
     */
    public static void clearFolderDefault(ScreenshotUtil screenshotUtil, String folder, int mask, Object marker) {
        if ((mask & 1) != 0) {
            folder = "quiz-screenshot";
        }
        screenshotUtil.clearFolder(folder);
    }

    public static File getScreenshotDirDefault(ScreenshotUtil screenshotUtil, String folder, int mask, Object marker) {
        if ((mask & 1) != 0) {
            folder = "quiz-screenshot";
        }
        return screenshotUtil.getScreenshotDir(folder);
    }

    public final void clearFolder(String folder) {
        File screenshotDir = getScreenshotDir(folder);
        if (screenshotDir.exists()) {
            FilesKt.deleteRecursively(screenshotDir);
        }
    }

    /**
     * Takes height before width, while createBitmap takes width first; -1 is opaque white as an
     * ARGB int, and the view is drawn on top at its current layout.
     */
    public final Bitmap captureView(View view, int height, int width, Context context) {
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
            canvas.drawColor(ContextCompat.getColor(context, R.color.white));
        } else {
            canvas.drawColor(-1);
        }
        view.draw(canvas);
        return createBitmap;
    }

    public final File getScreenshotDir(String folder) {
        // The folder is the last path segment, below two fixed segments under Downloads; e.g.
        // folder quiz-screenshot ends the path with quiz-screenshot.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + "eduassets" + File.separator + "2018" + File.separator + folder);
    }

    public final File saveBitmap(Bitmap bitmap, String fileName, File saveFilePath) {
        File directory = new File(saveFilePath.getAbsolutePath());
        if (!directory.exists()) {
            // The result is not checked; if creation fails, opening the stream throws, and the
            // catch below prints the error.
            directory.mkdirs();
        }
        File outputFile = new File(saveFilePath.getAbsolutePath(), fileName);
        try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
            // Quality 85 out of 100; try-with-resources also closes the stream, and closing a
            // FileOutputStream a second time has no effect.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned whether or not writing succeeded, so a caller that needs certainty has to check
        // the file itself.
        return outputFile;
    }
}
