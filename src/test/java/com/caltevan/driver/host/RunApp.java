package com.caltevan.driver.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import com.caltevan.driver.base.heart.HeartbeatService;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the back-end stand-in and the app's launcher activity under Robolectric, then takes commands
 * from stdin (or from the arguments, one command each):
 *
 *   views | click ID-OR-TEXT | type ID TEXT | back | wait MS | shot FILE.png | get URL | quit
 *
 * (get URL fetches a page from inside this JVM, e.g. the passenger's pay page a QR code names, or
 * https://service-a.example/standin/state; SMS codes appear in the server's log lines.)
 *   mvn -q test-compile exec:exec@run-app [-Dapp.args="'click login' 'shot target/login.png'"]
 *
 * Robolectric builds its sandbox only through its JUnit runner, so main() hands one method of this class
 * to JUnitCore. Not named *Test, so surefire never runs it. PNGs need Robolectric's native graphics (x86).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int toasts;

    public static void main(String[] argv) throws Exception {
        ServerRule.start(); // before anything looks up a host name
        // The sandbox loads its own copy of this class: hand the arguments over through System.
        System.setProperty("runapp.args", String.join("\n", argv));
        Result result = new JUnitCore().run(Request.method(RunApp.class, "launch"));
        for (Failure f : result.getFailures()) {
            System.err.println("App crashed: " + f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the driver allows what the app asks for, and the phone's GPS is on
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Android creates a bound service and hands its binder to the connection; Robolectric asks the host.
        ServiceController<HeartbeatService> heart = Robolectric.buildService(HeartbeatService.class).create();
        services.put(HeartbeatService.class.getName(), heart);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, HeartbeatService.class), heart.get().onBind(new Intent()));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(Objects.requireNonNull(intent, "no MAIN/LAUNCHER activity in the manifest"));
        String args = System.getProperty("runapp.args", "");
        BufferedReader in = args.isEmpty() ? new BufferedReader(new InputStreamReader(System.in)) : new BufferedReader(new java.io.StringReader(args));
        System.out.println("commands: views | click ID-OR-TEXT | type ID TEXT | back | wait MS | shot FILE.png | get URL | quit");
        for (String line; (line = in.readLine()) != null; ) {
            String[] c = line.trim().split("\\s+", 3);
            try {
                switch (c[0]) {
                    case "views" -> views();
                    case "click" -> click(find(line.trim().substring(6).trim()));
                    case "type" -> ((TextView) find(c[1])).setText(c.length > 2 ? c[2] : "");
                    case "back" -> top().onBackPressed();
                    case "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(c[1])));
                    case "shot" -> shot(new File(c[1]));
                    case "get" -> System.out.println(new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(c[1]).build()).execute().body().string());
                    case "quit" -> {
                        return;
                    }
                    case "" -> { }
                    default -> System.out.println("unknown command " + c[0]);
                }
                settle();
                if (stack.isEmpty()) return;
            } catch (Exception e) {
                System.out.println("! " + e);
            }
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    private void start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("> " + cls.getSimpleName());
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null) below.pause();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        if (below != null) below.stop();
        settle();
    }

    /** Android runs a started service: created once, then each start delivered to it. */
    private void startService(Intent intent) throws Exception {
        if (intent.getComponent() == null) return;
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> c = services.get(name);
        if (c == null) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(name);
            services.put(name, c = Robolectric.buildService(cls, intent).create());
            System.out.println("service " + cls.getSimpleName());
        }
        c.withIntent(intent).startCommand(0, services.size());
    }

    /** Runs what is due on the main thread (replies from the server arrive there), follows new activities. */
    private void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            if (!stack.isEmpty()) { // the system's task list names the activity on top
                ActivityManager.AppTask task = ShadowAppTask.newInstance();
                ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
                info.topActivity = top().getComponentName();
                shadowOf(task).setTaskInfo(info);
                shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setAppTasks(List.of(task));
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Intent svc; (svc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                startService(svc);
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                return;
            }
            ActivityController<? extends Activity> was = stack.peek();
            stack.removeIf(a -> a.get().isFinishing() && (a == was ? a.pause().stop() : a).destroy() != null);
            if (stack.isEmpty()) {
                System.out.println("(no activity left)");
                return;
            }
            if (stack.peek() != was) {
                stack.peek().restart().resume();
                System.out.println("< " + top().getClass().getSimpleName());
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The top activity's window and the windows opened over it (dialogs, popups), bottom first. */
    private List<View> windows() {
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        int i = all.indexOf(top().getWindow().getDecorView());
        return new ArrayList<>(all.subList(Math.max(i, 0), all.size()));
    }

    private void views() {
        for (View w : windows()) {
            System.out.println("---- " + (w == top().getWindow().getDecorView() ? top().getClass().getSimpleName() : "over it: " + w.getClass().getSimpleName()) + " ----");
            dump(w, 0);
        }
    }

    /** A view by id name (or 0x hex id), else by its text (exact, then contained); topmost window first. */
    private View find(String key) {
        List<View> ws = windows();
        Collections.reverse(ws);
        for (View w : ws) {
            int id = key.startsWith("0x") ? Integer.parseUnsignedInt(key.substring(2), 16)
                : w.getResources().getIdentifier(key, "id", w.getContext().getPackageName());
            if (id != 0 && w.findViewById(id) != null) return w.findViewById(id);
        }
        for (boolean exact : new boolean[] {true, false}) {
            for (View w : ws) {
                View hit = byText(w, key, exact);
                if (hit != null) return hit;
            }
        }
        throw new IllegalArgumentException("no view " + key);
    }

    private static View byText(View v, String text, boolean exact) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView t) {
            String s = String.valueOf(t.getText());
            if (exact ? s.equals(text) : s.contains(text)) return v;
        }
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = byText(g.getChildAt(i), text, exact);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** A finger's tap: down and up at the view's centre, through its window (lists read the touches). */
    private static void click(View v) {
        System.out.println("click " + name(v));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String name(View v) {
        if (v.getId() == View.NO_ID) return v.getClass().getSimpleName();
        try {
            return "#" + v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return "#0x" + Integer.toHexString(v.getId());
        }
    }

    private static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) sb.append(' ').append(name(v));
        if (v instanceof TextView t) {
            sb.append(" \"").append(t.getText()).append('"');
            if (v instanceof EditText && t.getHint() != null) sb.append(" hint=\"").append(t.getHint()).append('"');
        }
        if (v.isClickable()) sb.append(" [click]");
        System.out.println(sb);
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }

    private void shot(File out) throws Exception {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View w : windows()) { // each window where its gravity and offsets put it
            Rect at = new Rect();
            if (w.getLayoutParams() instanceof WindowManager.LayoutParams lp && w != root) {
                Gravity.apply(lp.gravity, w.getWidth(), w.getHeight(), new Rect(0, 0, root.getWidth(), root.getHeight()), lp.x, lp.y, at);
            }
            canvas.save();
            canvas.translate(at.left, at.top);
            w.draw(canvas);
            canvas.restore();
        }
        File dir = out.getAbsoluteFile().getParentFile();
        if (dir != null) dir.mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("wrote " + out.getAbsolutePath());
    }
}
