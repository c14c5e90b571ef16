// Stand-in for PickImage (com.github.jrvansuita:PickImage), which no registry here serves: only the members the app calls.
package com.vansuita.pickimage.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.listeners.IPickResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the system image picker straight away (no camera/gallery choice screen). The picked image
 * is copied into the app's cache and its path handed to the activity, if it implements
 * {@link IPickResult}. Cancelling the picker calls nothing.
 */
public class PickImageDialog extends DialogFragment {
    private static final String TAG = "PickImageDialog";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ActivityResultLauncher<String> picker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPicked);

    public static PickImageDialog build(PickSetup setup) {
        PickImageDialog dialog = new PickImageDialog();
        Bundle args = new Bundle();
        // The setup is stored but never read again, so none of its options change the picker here;
        // the library applies its setup to the dialog it shows.
        args.putSerializable("setup", setup == null ? new PickSetup() : setup);
        dialog.setArguments(args);
        return dialog;
    }

    public PickImageDialog show(FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction().add(this, TAG).commitAllowingStateLoss();
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowsDialog(false);
        if (savedInstanceState == null) {
            picker.launch("image/*");
        }
    }

    private void onPicked(Uri uri) {
        FragmentActivity activity = getActivity();
        IPickResult target = activity instanceof IPickResult ? (IPickResult) activity : null;
        Context app = activity != null ? activity.getApplicationContext() : null;
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (uri == null || target == null || app == null) {
            return;
        }
        new Thread(() -> {
            PickResult result;
            try {
                result = new PickResult(copyToCache(app, uri).getAbsolutePath(), uri, null);
            } catch (IOException | RuntimeException e) {
                result = new PickResult(null, uri, e);
            }
            PickResult done = result;
            mainHandler.post(() -> target.onPickResult(done));
        }, "pick-image-copy").start();
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File out = new File(dir, "pick_" + System.currentTimeMillis() + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        }
        return out;
    }
}
