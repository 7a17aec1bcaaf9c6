/*
 * Records navigation "reflux" files through a RefluxWriter and recovers or cleans up leftover ones
 * from earlier sessions. The constructor names the current head after the clock and starts a
 * HandlerThread whose UpdateHandler opens files on the writer: message 0 opens the current head,
 * message 1 opens a leftover by name. startCheck runs a ScanTask that finds a leftover in the
 * background and posts message 1; scheduleUpdate and failure retries post message 0. The handler,
 * the paused flag and the fetch task are shared across threads and guarded by LOCK, and the
 * handler thread is quit and rebuilt on demand.
 */
package navi.engine.reflux;

import navi.sdk.core.util.FileUtil2;
import navi.sdk.core.util.StoragePaths;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.tencent.map.fileutils.a_2;
import com.tencent.navi.surport.logutil.TLog;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;

public class RefluxRecorder implements RefluxControl, RefluxWriter.WriterCallback {
    /**
     * Zero-length array used only as the monitor for state touched from the scan task, the handler
     * thread and callers.
     */
    private static final byte[] LOCK = new byte[0];

    private HandlerThread handlerThread;
    private RefluxList refluxList;

    private AsyncTask<Void, Void, Void> fetchTask;

    private UpdateHandler handler;

    private Context appContext;
    private RefluxHead refluxHead;
    private RefluxWriter writer;

    /**
     * When true, neither handler message opens the writer; it goes back to false only in discard
     * or onRefluxFailed.
     */
    private boolean paused = false;
    private String refluxName;
    /**
     * Counts consecutive failures handled by onRefluxFailed, so the current file is given up after
     * three retries.
     */
    private int retryCount = 0;

    private class UpdateHandler extends Handler {
        public UpdateHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);

                // 0: open the current head, 1: open a leftover reflux by name
                switch (msg.what) {
                    case 0:
                        // Opens the current head and then quits this handler's looper, so any
                        // message still queued is dropped.
                        releaseHandler();
                        break;
                    case 1:
                        String name = (String) msg.obj;
                        startReflux(name);
                        break;
                }
            } catch (Exception e) {
                TLog.e("navi", 1, "engine record reflux: update cache of reflux list" + e.getMessage());
            }
        }
    }

    class ScanTask extends AsyncTask<Void, Void, Void> {
        Context context;

        ScanTask() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            final String name = findReflux(context);
            // A null or empty name means no leftover reflux was found, so nothing is posted.
            if (name != null && !name.isEmpty()) {
                try {
                    if (handler != null) {
                        Message msg = Message.obtain();
                        msg.obj = name;
                        msg.what = 1;
                        // Posted with a 1500 ms delay, so the open happens on the handler thread
                        // and not on the scan thread.
                        handler.sendMessageDelayed(msg, 1500);
                    }
                } catch (Exception e) {
                    fetchTask = null;
                }
            }
            return null;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Clearing fetchTask lets the next startCheck start a new scan; until then, further
            // calls do nothing.
            synchronized (LOCK) {
                fetchTask = null;
            }
        }
    }

    /**
     * Without a head, no writer, list or handler thread is created, so the save methods only log
     * and return.
     */
    public RefluxRecorder(Context context, RefluxHead head) {
        appContext = context.getApplicationContext();
        if (head != null) {
            if (handlerThread == null) {
                startHandlerThread();
            }
            writer = new RefluxWriter(context, this);
            long curMillis = System.currentTimeMillis();
            // The name doubles as the file name, for example "reflux1700000000000" for that clock
            // value, which findReflux later compares against the files on disk.
            head.name = "reflux" + curMillis + "";
            head.time = curMillis;
            refluxHead = head;

            refluxList = new RefluxList(context);
            refluxList.setHead(head);
            return;
        }
        TLog.e("navi", 1, "engine record reflux: no head of reflux");
    }

    /**
     * Remembers the name so that discard or a final failure deletes the file that was opened.
     */
    private void startReflux(String name) {
        if (!paused && writer != null) {
            refluxName = name;
            RefluxHead head = refluxList.get(name);
            writer.open(head);
        }
        if (handler != null) {
            // Drops any other queued leftover opens once one has been handled.
            handler.removeMessages(1);
        }
    }

    private void startHandlerThread() {
        handlerThread = new HandlerThread("update_cache_of_reflux_list");
        handlerThread.start();
        handler = new UpdateHandler(handlerThread.getLooper());
    }

    private void releaseHandler() {
        if (!paused && writer != null && refluxHead != null) {
            refluxName = refluxHead.name;
            writer.open(refluxHead);
        }
        synchronized (LOCK) {
            if (handler != null) {
                handler.removeMessages(0);
                handler.removeCallbacksAndMessages(null);
                // Quitting ends the HandlerThread; scheduleUpdate and onRefluxFailed start a new
                // one when handler is null.
                handler.getLooper().quit();
                handler = null;
            }
        }
    }

    @Override
    public void pause() {
        synchronized (LOCK) {
            paused = true;
        }
    }

    @Override
    public void discard() {
        synchronized (LOCK) {
            // Deletes the file of the reflux now open, then forgets it so that later calls target
            // no file.
            File file = FileUtil2.getFile(appContext, "reflux" + File.separator + refluxName);
            FileUtil2.delete(file);
            if (refluxList != null) {
                refluxList.remove(refluxName);
            }
            paused = false;
            refluxName = "";
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler.getLooper().quit();
                handler = null;
            }
        }
    }

    @Override
    public void onRefluxFailed() {
        synchronized (LOCK) {
            paused = false;
            // retry up to three times, then drop the reflux file
            if (retryCount < 3) {
                // Trace: failures one to three raise the count from 0 to 3, each time reopening
                // the current head after 3000 ms; the fourth finds the count at 3 and deletes the
                // file instead.
                retryCount++;
                if (handler == null) {
                    startHandlerThread();
                }
                // Replaces any pending open so that repeated failures leave a single scheduled
                // retry.
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 3000);
            } else {
                retryCount = 0;
                File file = FileUtil2.getFile(appContext, "reflux" + File.separator + refluxName);
                FileUtil2.delete(file);
                if (refluxList != null) {
                    refluxList.remove(refluxName);
                }
                refluxName = "";
            }
        }
    }

    @Override
    public void startCheck() {
        synchronized (LOCK) {
            // Only one scan may run at a time, guarded by fetchTask being null.
            if (fetchTask == null) {
                fetchTask = new ScanTask();
                ((ScanTask) fetchTask).setContext(appContext);
                fetchTask.execute(new Void[0]);
            }
        }
    }

    @Override
    public void saveHeadFile(byte[] data) {
        // Both are null when the recorder was built without a head.
        if (writer == null || refluxHead == null) {
            TLog.e("navi", 1, "engine record reflux: no head file of reflux");
            return;
        }
        writer.writeHeadFile(data, refluxHead);
    }

    @Override
    public void saveHeadInfo() {
        if (writer == null || refluxHead == null) {
            TLog.e("navi", 1, "engine record reflux: no head info of reflux");
            return;
        }
        writer.writeHeadInfo(refluxHead);
    }

    @Override
    public void scheduleUpdate() {
        synchronized (LOCK) {
            // The handler may have been quit by an earlier open, so a fresh thread is started
            // first.
            if (handler == null) {
                startHandlerThread();
            }
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 0);
        }
    }

    private String findReflux(Context context) {
        File dir = new File(StoragePaths.getDirPath(context));
        // A missing storage directory means there is nothing to recover.
        if (!dir.isDirectory()) {
            return null;
        }
        Collection<File> fileList;
        try {
            fileList = a_2.a(dir, a_2.a(""), null);
        } catch (Exception e) {
            TLog.e("navi", 1, "checkReflux" + e.getMessage());
            return null;
        }
        if (fileList.size() == 0) {
            return null;
        }
        Iterator iterator = fileList.iterator();
        while (iterator.hasNext()) {
            File file = (File) iterator.next();
            // Skips the file being recorded now; with no head, every file is skipped and null is
            // returned.
            if (refluxHead == null || file.getName().equals(refluxHead.name)) {
                continue;
            } else if (refluxList.get(file.getName()) == null) {
                File refluxFile = FileUtil2.getFile(context, "reflux" + File.separator + file.getName());
                FileUtil2.delete(refluxFile);
            } else {
                // Returns the first listed leftover; other leftovers wait for a later scan.
                return file.getName();
            }
        }
        return null;
    }
}
