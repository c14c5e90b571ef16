/*
 * Runs device-environment checks. isRooted joins three probes, the test-keys build tag, known su
 * file paths and a which su lookup, with short-circuit OR, so a later probe runs only when the
 * earlier ones return false. isEmulator matches build properties against known emulator values,
 * and isPackageEnabled reports whether an installed app is enabled. The which probe and the
 * package lookup return false instead of throwing.
 */
package app.core;

import android.content.pm.PackageManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.text.StringsKt;

public final class RootDetector {
    public static final RootDetector instance = new RootDetector();

    private RootDetector() {
    }

    private final boolean hasTestKeys() {
        String tags = Build.TAGS;
        // Case-sensitive substring match; a null tag counts as not rooted.
        return tags != null && StringsKt.contains(tags, "test-keys", false);
    }

    private final boolean hasSuBinary() {
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        // The bound 10 equals the array length, so adding a path also means raising the bound.
        for (int i = 0; i < 10; i++) {
            if (new File(paths[i]).exists()) {
                return true;
            }
        }
        return false;
    }

    private final boolean hasSuWhich() {
        Process process = null;
        try {
            // Runs which from a fixed path; any output line counts as su being found.
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            InputStream inputStream = process.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            if (bufferedReader.readLine() != null) {
                if (process != null) {
                    process.destroy();
                    return true;
                }
                return true;
            }
            if (process != null) {
                process.destroy();
                return false;
            }
            return false;
        } catch (Throwable ignored) {
            if (process != null) {
                process.destroy();
                return false;
            }
            return false;
        }
    }

    public final boolean isRooted() {
        return hasTestKeys() || hasSuBinary() || hasSuWhich();
    }

    public final boolean isEmulator() {
        String FINGERPRINT = Build.FINGERPRINT;
        // The nested negations return true if the fingerprint starts with generic or unknown, the
        // model contains one of three emulator markers, the manufacturer contains Genymotion,
        // brand and device both start with generic, or the product equals google_sdk; all matches
        // are case-sensitive.
        if (!StringsKt.startsWith(FINGERPRINT, "generic", false)) {
            if (!StringsKt.startsWith(FINGERPRINT, "unknown", false)) {
                String MODEL = Build.MODEL;
                if (!StringsKt.contains(MODEL, "google_sdk", false)) {
                    if (!StringsKt.contains(MODEL, "Emulator", false)) {
                        if (!StringsKt.contains(MODEL, "Android SDK built for x86", false)) {
                            String MANUFACTURER = Build.MANUFACTURER;
                            if (!StringsKt.contains(MANUFACTURER, "Genymotion", false)) {
                                String BRAND = Build.BRAND;
                                if (StringsKt.startsWith(BRAND, "generic", false)) {
                                    String DEVICE = Build.DEVICE;
                                    if (StringsKt.startsWith(DEVICE, "generic", false)) {
                                        return true;
                                    }
                                }
                                if (!"google_sdk".equals(Build.PRODUCT)) {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    public final boolean isPackageEnabled(String packageName, PackageManager packageManager) {
        boolean enabled = false;
        try {
            // Flags 0 asks for no extra info; a package that is not installed throws
            // NameNotFoundException, which is caught here, so it reports false.
            enabled = packageManager.getApplicationInfo(packageName, 0).enabled;
        } catch (Exception ignored) {
        }
        return enabled;
    }
}
