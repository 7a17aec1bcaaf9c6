/*
 * Wraps android.util.Log with a DEBUG switch and optional copies to a text file. Most methods
 * return 0 without logging when DEBUG is false. d writes to the file when FILE is set, and d2f and
 * e2f do so when MAP_TRACK_FILE or HeartbeatService.openLog is set. File writes are queued as
 * tasks on one background thread, which formats each line and appends it through writeStringToFile
 * to log-track.txt in the directory LogConfig gives for DIR_LOG. flush drops queued writes and
 * destroy shuts that thread down.
 */
package com.caltevan.driver.util.Log;

import android.os.Environment;
import android.os.Process;
import android.util.Log;

import com.caltevan.driver.base.heart.HeartbeatService;
import com.caltevan.driver.data.Constant;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class LogF {
    private static String FILE_NAME_EXTENSION_LOG = ".txt";
    private static final String TAG = "LogF";

    public static boolean DEBUG;
    public static boolean FILE = false;
    private final static String LEVEL_D = "D";
    private final static String LEVEL_E = "E";
    private final static String LEVEL_W = "W";
    private static final String LOG_FILE_NAME_DATE_FORMAT = "yyyyMMdd-HH";
    private static final String LOG_MSG_DATE_FORMAT = "MM-dd HH:mm:ss.SSS";
    public static boolean MAP_TRACK_FILE = false;

    /**
     * There is at most one worker, started on demand and ended after 5 idle seconds, so writes run
     * one at a time in queue order. Because the queue is unbounded, tasks are rejected only after
     * destroy has shut the executor down, and the handler then cancels the task so nothing is
     * written.
     */
    private static final ThreadPoolExecutor mExecutor = new ThreadPoolExecutor(0, 1,
            5L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), new PriorityThreadFactory("LogF",
            Process.THREAD_PRIORITY_BACKGROUND) , new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {

            if (runnable instanceof FutureTask) {
                ((FutureTask<?>) runnable).cancel(true);
            }
            if (DEBUG) Log.d(TAG, "mExecutor.rejectedExecution.r = " + runnable);
        }
    });
    public static int d(String tag, String msg) {
        if (!DEBUG) return 0;
        // A null message is logged as the text "null", so neither the file line nor the Log call
        // receives null.
        if (msg == null) msg = "null";

        if (FILE) writeToFile(LEVEL_D, tag, msg, null);
        return Log.d(tag, msg);
    }


    public static int d2f(String tag, String msg) {
        if (!DEBUG) return 0;
        if (msg == null) msg = "null";

        // The file copy here depends on MAP_TRACK_FILE or the heartbeat service's openLog flag,
        // not on FILE.
        if (MAP_TRACK_FILE|| HeartbeatService.openLog) {
            writeToFile(LEVEL_D, tag, msg, null);
        }

        return Log.d(tag, msg);
    }

    /**
     * After this, writeToFile tasks are rejected and cancelled, so file logging stops for the rest
     * of the process while console logging goes on.
     */
    public static void destroy() {
        if (!mExecutor.isShutdown()) mExecutor.shutdown();
    }

    public static int e(String tag, String msg) {
        if (!DEBUG) return 0;
        if (msg == null) msg = "null";

        // Errors logged here go only to the console; e2f is the variant that also writes to the
        // file.
        return Log.e(tag, msg);
    }

    public static int e2f(String tag, String msg) {
        if (!DEBUG) return 0;
        if (msg == null) msg = "null";

        if (MAP_TRACK_FILE|| HeartbeatService.openLog) {
            writeToFile(LEVEL_E, tag, msg, null);
        }

        return Log.e(tag, msg);
    }

    /**
     * Drops writes still waiting in the queue; a write already running on the log thread still
     * finishes.
     */
    public static void flush() {
        mExecutor.getQueue().clear();
    }

    /**
     * Unlike the other methods, this ignores DEBUG and logs at error level, not info.
     */
    public static int i(@NotNull String logTag, String msg) {
        if (msg == null) msg = "null";

        return android.util.Log.e(logTag, msg);
    }

    // Returns true only when every character of the content was written without error
    private static boolean writeStringToFile(File file, String content, boolean append){
        int length = 0;
        boolean result = false;
        BufferedReader br = null;
        BufferedWriter bw = null;
        try {
            // Missing parent directories and the file are created first. If creation fails, the
            // error is printed and the file still does not exist, so nothing is written.
            if (!file.exists()){
                File dir = file.getParentFile();
                if(!dir.exists()){
                    dir.mkdirs();
                }
                if(!file.exists()){
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (file.exists()) {
                br = new BufferedReader(new StringReader(content));
                bw = new BufferedWriter(
                        new OutputStreamWriter(new FileOutputStream(file, append),
                                StandardCharsets.UTF_8)
                );

                // Copies the content in chunks of up to 1024 chars while counting them, so a
                // 2500-char message goes out as 1024, 1024 and 452.
                char buf[] = new char[1024];
                int len;
                while ((len = br.read(buf, 0, buf.length)) != -1) {
                    bw.write(buf, 0, len);
                    length += len;
                }
                bw.flush();
            }
            // An IOException skips this comparison and leaves the result false.
            result = content.length() == length;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the writer also closes the file stream. Each close is guarded so that one
            // failure does not stop the other.
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
    public static int w(String tag, String msg) {
        if (!DEBUG) return 0;
        if (msg == null) msg = "null";

        return Log.w(tag, msg);
    }
    private static void writeToFile(final String level, final String tag, final
    String msg, final Throwable tr) {
        // The thread id is read here on the caller's thread, so the file line names the thread
        // that logged rather than the log thread.
        final int tid = Process.myTid();
        mExecutor.execute(new FutureTask<Void>(new Callable<Void>() {

            @Override
            public Void call() throws Exception {
                // This runs on the log thread, so the timestamp below is taken when the write
                // happens, not where the call was made.
                String state = Environment.getExternalStorageState();
                if (Environment.MEDIA_MOUNTED.equals(state)) {

                    File logFile = new File(LogConfig.getPublicDir
                            (LogConfig.DIR_LOG),
                            "log-track" + FILE_NAME_EXTENSION_LOG);

                    // Once the file reaches Constant.LOG_MAX_SIZE it is deleted, and the append
                    // below creates a fresh file.
                    if (logFile.exists()) {
	                    if (logFile.length() >= Constant.LOG_MAX_SIZE) {
	                    	logFile.delete();
	                    }
                    }

                    // Each line holds the level, the time as MM-dd HH:mm:ss.SSS followed by a
                    // colon, then pid, caller tid, tag and message, with the stack trace on
                    // following lines when a throwable is given.
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(level).append(" ");
                    buffer.append(new SimpleDateFormat(LOG_MSG_DATE_FORMAT)
                            .format(new Date())).append(": ");
                    buffer.append(Process.myPid()).append(" ");
                    buffer.append(tid).append(" ");
                    buffer.append(tag).append(" ");
                    buffer.append(msg);
                    if (tr != null) {
                        buffer.append(System.getProperties().getProperty("line" +
                                ".separator"));
                        buffer.append(Log.getStackTraceString(tr));
                    }
                    buffer.append(System.getProperties().getProperty("line" +
                            ".separator"));
                    writeStringToFile(logFile, buffer.toString(), true);
                    buffer.setLength(0);
                }
                return null;
            }

        }) {

        });
    }

    /**
     * The throwable goes only to the console; e2f with a throwable also adds its stack trace to
     * the file.
     */
    public static int e(String tag, String msg, Throwable tr) {
        if (!DEBUG) return 0;
        if (msg == null) msg = "null";

        return Log.e(tag, msg, tr);
    }

    public static int d(String tag, String msg, Throwable tr) {
        if (!DEBUG) return 0;
        if (msg == null) msg = "null";

        // The throwable is passed on so that its stack trace is appended below the file line.
        if (FILE) writeToFile(LEVEL_D, tag, msg, tr);
        return Log.d(tag, msg, tr);
    }

    public static int d2f(String tag, String msg, Throwable tr) {
        if (!DEBUG) return 0;
        if (msg == null) msg = "null";

        if (MAP_TRACK_FILE|| HeartbeatService.openLog) {
            writeToFile(LEVEL_D, tag, msg, tr);
        }

        return Log.d(tag, msg, tr);
    }

    public static int e2f(String tag, String msg, Throwable tr) {
        if (!DEBUG) return 0;
        if (msg == null) msg = "null";

        if (MAP_TRACK_FILE|| HeartbeatService.openLog) {
            writeToFile(LEVEL_E, tag, msg, tr);
        }

        return Log.e(tag, msg, tr);
    }
}
