package com.tordevik.child;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the stand-in backend (stubs/backend) once per test JVM, in a process of its own, and
 * points the app's backend setting at it. The server writes its ready line and every OTP it
 * issues to its standard output, which goes to a file that the tests read.
 */
public final class Backend {
    private static final String URL_KEY = "tordevik.backend";
    private static final String LOG_KEY = "tordevik.backend.log";
    private static final String PID_KEY = "tordevik.backend.pid";

    private Backend() {
    }

    /** The backend's base URL; starts the server on a free port the first time. */
    public static synchronized String start() throws Exception {
        String url = System.getProperty(URL_KEY);
        return url != null ? url : launch("0");
    }

    /**
     * Starts the server anew on the same port (where the app's setting points), with these
     * settings ("-Dname=value"); it keeps nothing of the last one's memory.
     */
    public static synchronized void restart(String... settings) throws Exception {
        String url = start();
        ProcessHandle.of(Long.parseLong(System.getProperty(PID_KEY))).ifPresent(old -> {
            old.destroy();
            old.onExit().join();
        });
        System.clearProperty(URL_KEY);
        launch(url.substring(url.lastIndexOf(':') + 1), settings);
    }

    private static String launch(String port, String... settings) throws Exception {
        String url;
        File log = File.createTempFile("backend", ".log");
        log.deleteOnExit();
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        List<String> command = new ArrayList<>(List.of(java, "-cp", System.getProperty("java.class.path"), "-Dport=" + port));
        command.addAll(List.of(settings));
        command.add("stub.Main");
        Process process = new ProcessBuilder(command)
                .redirectOutput(log)
                .redirectError(ProcessBuilder.Redirect.DISCARD)
                .start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        while (System.nanoTime() < deadline) {
            for (String line : lines(log)) {
                if (line.startsWith("BACKEND READY ")) {
                    url = line.substring("BACKEND READY ".length()).trim();
                    System.setProperty(LOG_KEY, log.getPath());
                    System.setProperty(PID_KEY, String.valueOf(process.pid()));
                    System.setProperty(URL_KEY, url);
                    return url;
                }
            }
            if (!process.isAlive()) {
                break;
            }
            Thread.sleep(100);
        }
        throw new IllegalStateException("the stand-in backend did not start: " + lines(log));
    }

    /** The last OTP that the backend issued for this mobile number. */
    public static String lastOtp(String mobile) throws Exception {
        String otp = null;
        for (String line : lines(new File(System.getProperty(LOG_KEY)))) {
            String[] parts = line.trim().split(" ");
            if (parts.length == 3 && parts[0].equals("OTP") && parts[1].equals(mobile)) {
                otp = parts[2];
            }
        }
        if (otp == null) {
            throw new IllegalStateException("no OTP issued for " + mobile);
        }
        return otp;
    }

    private static List<String> lines(File file) throws Exception {
        return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
    }
}
