package com.caltevan.driver.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import com.caltevan.driver.base.heart.HeartbeatService;
import com.caltevan.driver.expand.driving.DrivingFaceCamera;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import shadow.tencentmap.FakeTencentMap;
import shadow.tencentmap.ShadowMapView;

/**
 * Starts the back-end stand-in and the app's launcher activity under Robolectric, then takes commands
 * from stdin (or from the arguments, one command each; README, Start, lists them). It does the phone's and
 * the driver's part only: Android's activity stack (launch modes) and results, the launcher's icon, the camera app,
 * the map apps installed, the GPS, the notification bar, the Home key, and a finger (host.Drive) on the views and
 * map markers the driver sees.
 *   mvn -q test-compile exec:exec@run-app [-Dapp.args="'click login' 'shot target/login.png'"]
 *
 * Robolectric builds its sandbox only through its JUnit runner, so main() hands one method of this class
 * to JUnitCore. Not named *Test, so surefire never runs it. PNGs need Robolectric's native graphics (x86).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    private static final String HELP = "commands: views | click KEY | type KEY TEXT | slide KEY | swipe KEY DX DY | back | home | open"
        + " | locate LAT LNG | gps on|off | frame | notes | note N | wait MS | install PACKAGE | shot FILE.png | get URL | web URL | quit"
        + "   (KEY: id name, 0x id or text; PARENT/CHILD; a map marker's title or snippet, marker N)";
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<ActivityController<?>, ActivityController<?>> startedBy = new HashMap<>(); // started for a result
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private Set<View> shownWindows = Collections.newSetFromMap(new IdentityHashMap<>());
    private int toasts;
    private boolean away; // the Home key was pressed: the top activity is stopped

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
        // the driver allows what the app asks for, and the phone's GPS is on
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Robolectric.setupContentProvider(Drive.Media.class, MediaStore.AUTHORITY); // where the camera app puts a picture
        LocationManager gps = app.getSystemService(LocationManager.class);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Android creates a bound service and hands its binder to the connection; Robolectric asks the host.
        ServiceController<HeartbeatService> heart = Robolectric.buildService(HeartbeatService.class).create();
        services.put(HeartbeatService.class.getName(), heart);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, HeartbeatService.class), heart.get().onBind(new Intent()));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(Objects.requireNonNull(intent, "no MAIN/LAUNCHER activity in the manifest"), null);
        String args = System.getProperty("runapp.args", "");
        BufferedReader in = args.isEmpty() ? new BufferedReader(new InputStreamReader(System.in)) : new BufferedReader(new java.io.StringReader(args));
        System.out.println(HELP);
        for (String line; (line = in.readLine()) != null; ) {
            String[] c = line.trim().split("\\s+");
            String rest = line.trim().substring(c[0].length()).trim();
            try {
                switch (c[0]) {
                    case "views" -> views();
                    case "click" -> click(rest);
                    case "type" -> field(find(c[1])).setText(rest.substring(c[1].length()).trim());
                    case "slide" -> Drive.INSTANCE.slide(find(rest));
                    case "swipe" -> Drive.INSTANCE.swipe(find(c[1]), Float.parseFloat(c[2]), Float.parseFloat(c[3]));
                    case "back" -> back();
                    case "home" -> { // the app goes to the background
                        if (!away && !stack.isEmpty()) stack.peek().pause().stop();
                        away = true;
                    }
                    case "open" -> { // the app's icon: its screen comes back to the front, or with none left the launcher activity starts
                        if (stack.isEmpty()) start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
                        else if (away) stack.peek().restart().resume();
                        away = false;
                    }
                    case "locate" -> Drive.INSTANCE.locate(Double.parseDouble(c[1]), Double.parseDouble(c[2]));
                    case "gps" -> { // the driver switches the GPS; Android tells the apps
                        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, c[1].equals("on"));
                        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION).putExtra(LocationManager.EXTRA_PROVIDER_NAME, LocationManager.GPS_PROVIDER)
                            .putExtra(LocationManager.EXTRA_PROVIDER_ENABLED, c[1].equals("on")));
                    }
                    case "frame" -> Drive.INSTANCE.faceFrame((DrivingFaceCamera) top());
                    case "notes" -> notes(-1);
                    case "note" -> notes(Integer.parseInt(c[1]));
                    case "wait" -> { // app time passes a tenth of a second at a time; the server's replies land on the way
                        for (long t = Long.parseLong(c[1]); t > 0; t -= 100) {
                            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(t, 100)));
                            Thread.sleep(20);
                            shadowOf(Looper.getMainLooper()).idle();
                            Drive.INSTANCE.draw();
                        }
                    }
                    case "install" -> { // the driver installs an app (a map app the 导航 buttons hand over to)
                        PackageInfo p = new PackageInfo();
                        p.packageName = c[1];
                        p.applicationInfo = new ApplicationInfo();
                        p.applicationInfo.packageName = c[1];
                        shadowOf(app.getPackageManager()).installPackage(p);
                    }
                    case "shot" -> shot(new File(c[1]));
                    case "get" -> System.out.println(new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(c[1]).build()).execute().body().string());
                    case "web" -> WebEngine.of(onScreen(top().getWindow().getDecorView(), new ArrayList<>())).follow(rest); // a link tapped in the page
                    case "quit" -> {
                        return;
                    }
                    case "" -> { }
                    default -> System.out.println("unknown command " + c[0] + "\n" + HELP);
                }
                settle();
            } catch (Exception e) {
                System.out.println("! " + e);
            }
        }
    }

    private Activity top() {
        if (stack.isEmpty()) throw new IllegalStateException("no screen of the app is left (open starts it)");
        return stack.peek().get();
    }

    /**
     * Starts the screen [intent] names as Android does, for a result to [by] (null: none). The manifest's launch mode
     * and the intent's flags (CLEAR_TOP, SINGLE_TOP) bring a screen there to the front with the new intent instead.
     */
    private void start(Intent intent, ActivityController<? extends Activity> by) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        int mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode != ActivityInfo.LAUNCH_MULTIPLE;
        ActivityController<? extends Activity> there = stack.stream().filter(a -> a.get().getClass() == cls && !a.get().isFinishing()).findFirst().orElse(null);
        if (there != null && singleTop && (clearTop || there == stack.peek())) {
            System.out.println("> " + cls.getSimpleName() + " (the one there, with the new intent)");
            if (away) stack.peek().restart().resume(); // the app comes to the front
            away = false;
            for (ActivityController<? extends Activity> a : stack) { // the ones above it close
                if (a == there) break;
                a.get().finish();
            }
            if (there == stack.peek()) there.pause().newIntent(intent).resume();
            else there.newIntent(intent); // resumed once the ones above it are gone
            settle();
            return;
        }
        System.out.println("> " + cls.getSimpleName());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.stream().anyMatch(a -> a.get().getClass() == cls)) {
            for (ActivityController<? extends Activity> a : stack) { // Android closes the ones above it and it (made anew)
                a.get().finish();
                if (a.get().getClass() == cls) break;
            }
        }
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null && !away) below.pause();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        if (below != null && !away) below.stop();
        if (by != null) startedBy.put(stack.peek(), by);
        away = false;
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

    /**
     * Runs what is due on the main thread (replies from the server arrive there) and lets app time pass only
     * to steps due soon (a frame, an animation, a short delay), at most 0.6 s a command; follows new activities,
     * hands finished ones' results back, prints toasts, new dialogs and popups, and intents that leave the app.
     */
    private void settle() throws Exception {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long spent = 0;
        for (int i = 0; i < 30; i++) {
            if (!stack.isEmpty()) { // the system's task list names the activity on top
                ActivityManager.AppTask task = ShadowAppTask.newInstance();
                ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
                info.topActivity = top().getComponentName();
                shadowOf(task).setTaskInfo(info);
                shadowOf(app.getSystemService(ActivityManager.class)).setAppTasks(List.of(task));
            }
            Thread.sleep(50);
            main.idle();
            Drive.INSTANCE.draw();
            for (long due; spent < 600 && (due = main.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis()) > 0 && due <= 250; spent += due) {
                main.idleFor(Duration.ofMillis(due));
                Drive.INSTANCE.draw();
            }
            for (Intent svc; (svc = shadowOf(app).getNextStartedService()) != null; ) {
                startService(svc);
            }
            said();
            List<ShadowActivity.IntentForResult> started = new ArrayList<>(); // handed back last first: put in the order started
            for (ShadowActivity.IntentForResult next; (next = shadowOf(app).getNextStartedActivityForResult()) != null; started.add(0, next)) {
                shadowOf(app).getNextStartedActivity(); // the same start, kept in a second list
            }
            ActivityController<? extends Activity> from = stack.peek();
            boolean screens = false;
            for (ShadowActivity.IntentForResult next : started) {
                Intent intent = next.intent;
                if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                    start(intent, next.requestCode >= 0 ? from : null);
                    screens = true;
                } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
                    System.out.println("camera: a picture for " + top().getClass().getSimpleName());
                    Drive.INSTANCE.camera(top(), intent);
                } else if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                    System.out.println("leaves the app: " + intent.getAction() + " " + intent.getDataString()
                        + (intent.getType() != null ? " type " + intent.getType() : "") + (intent.getPackage() != null ? " app " + intent.getPackage() : ""));
                }
            }
            if (screens) return;
            ActivityController<? extends Activity> was = stack.peek();
            for (ActivityController<? extends Activity> a : List.copyOf(stack)) {
                if (!a.get().isFinishing()) continue;
                stack.remove(a);
                (a == was && !away ? a.pause().stop() : a).destroy();
                ActivityController<?> by = startedBy.remove(a);
                if (by != null && stack.contains(by)) Drive.INSTANCE.result(a.get(), by.get());
            }
            if (stack.isEmpty()) { // the run goes on, as the phone does (open starts the app again)
                if (was != null) System.out.println("(no activity left)");
                return;
            }
            if (stack.peek() != was && !away) {
                stack.peek().restart().resume();
                System.out.println("< " + top().getClass().getSimpleName());
            }
        }
    }

    /** Prints a new toast (the app's own view, else its text) and each dialog or popup opened since the last look. */
    private void said() {
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            String own = Drive.INSTANCE.toast();
            System.out.println("toast: " + (own != null ? own : ShadowToast.getTextOfLatestToast()));
        }
        Set<View> now = Collections.newSetFromMap(new IdentityHashMap<>());
        for (View w : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (now.add(w) && !shownWindows.contains(w) && stack.stream().noneMatch(a -> a.get().getWindow().getDecorView() == w)) {
                StringBuilder sb = new StringBuilder("window: ");
                for (View v : onScreen(w, new ArrayList<>())) {
                    if (v instanceof TextView t && t.getText().length() > 0) sb.append(t.getText()).append(" | ");
                }
                System.out.println(sb);
            }
        }
        shownWindows = now;
    }

    /** The notifications shown (index: title, text), or with [tap] >= 0 the driver taps that one: its content intent is sent. */
    private void notes(int tap) throws Exception {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        StatusBarNotification[] all = nm.getActiveNotifications();
        if (tap < 0) {
            for (int i = 0; i < all.length; i++) {
                Notification n = all[i].getNotification();
                System.out.println(i + ": " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " — " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
            return;
        }
        Notification n = all[tap].getNotification();
        if (n.contentIntent != null) n.contentIntent.send();
        if ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0) nm.cancel(all[tap].getTag(), all[tap].getId());
    }

    /**
     * The top activity's window and the windows it opened (popups, then dialogs, each in the order opened), then
     * windows of no activity (overlays): bottom first, as Android layers them.
     */
    private List<View> windows() {
        List<View> out = new ArrayList<>();
        for (View w : WindowManagerGlobal.getInstance().getWindowViews()) {
            Context c = w.getContext(); // a dialog's or popup's context is the activity that opened it
            while (c instanceof ContextWrapper cw && !(c instanceof Activity)) c = cw.getBaseContext();
            boolean screen = stack.stream().anyMatch(a -> a.get().getWindow().getDecorView() == w);
            if (screen ? w == top().getWindow().getDecorView() : c == top() || !(c instanceof Activity)) out.add(w);
        }
        out.sort(Comparator.comparingInt(w -> w == top().getWindow().getDecorView() ? 0 : !(w.getLayoutParams() instanceof WindowManager.LayoutParams lp) ? 2
            : lp.type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW ? 3 : lp.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW ? 1 : 2));
        return out;
    }

    private void views() {
        for (View w : windows()) {
            System.out.println("---- " + (w == top().getWindow().getDecorView() ? top().getClass().getSimpleName() : "over it: " + w.getClass().getSimpleName()) + " ----");
            dump(w, 0);
        }
    }

    /** A finger's tap on the view KEY, or on a map's marker KEY (its map hears of the tap as the map SDK tells it). */
    private void click(String key) {
        List<View> ws = windows();
        Collections.reverse(ws);
        for (View w : ws) { // a marker on a map in the topmost window that shows one
            for (View v : onScreen(w, new ArrayList<>())) {
                if (!(v instanceof MapView)) continue;
                FakeTencentMap map = Shadow.<ShadowMapView>extract(v).getFakeMap();
                List<Marker> markers = map.getMarkers();
                for (int i = 0; i < markers.size(); i++) {
                    Marker m = markers.get(i);
                    if (m.isVisible() && (key.equals(m.getTitle()) || key.equals(m.getSnippet()) || key.equals("marker " + i))) {
                        System.out.println("  marker " + i);
                        Drive.INSTANCE.frame();
                        map.clickMarker(m);
                        Drive.INSTANCE.idle(30);
                        return;
                    }
                }
            }
            if (takesEveryTouch(w)) break;
        }
        Drive.INSTANCE.touch(find(key));
    }

    /**
     * The view the driver sees by KEY (id name or 0x hex id, else its text: exact, then contained) in the topmost
     * window that shows one; PARENT/CHILD: CHILD in the nearest view around PARENT that holds one (PARENT itself
     * first: a row's switch by the row's title). A window over it that covers it, or that takes every touch (a
     * dialog, a focusable popup), keeps the finger from it.
     */
    private View find(String key) {
        List<View> ws = windows();
        Collections.reverse(ws);
        List<Rect> above = new ArrayList<>();
        for (View w : ws) {
            View at = w;
            for (String part : key.split("/")) {
                View around = at;
                for (at = null; at == null && around != null; around = around == w ? null : (View) around.getParent()) at = within(around, part);
            }
            if (at != null) {
                Rect r = Drive.INSTANCE.onScreen(at);
                r.offset(place(w).left, place(w).top);
                if (above.stream().anyMatch(a -> a.contains(r.centerX(), r.centerY()))) throw new IllegalArgumentException(key + " is under a popup");
                System.out.println("  " + Drive.INSTANCE.name(at));
                return at;
            }
            if (takesEveryTouch(w)) break;
            above.add(place(w));
        }
        throw new IllegalArgumentException("no view " + key + " on screen");
    }

    /** A window over the screen that takes every touch (a dialog, a focusable popup): what lies under it is out of the finger's reach. */
    private static boolean takesEveryTouch(View w) {
        return w.getLayoutParams() instanceof WindowManager.LayoutParams lp
            && (lp.flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0;
    }

    /** The Back key, down and up, to the topmost window that takes keys (a focusable popup, a dialog, else the screen). */
    private void back() {
        List<View> ws = windows();
        Collections.reverse(ws);
        View to = ws.stream().filter(w -> !(w.getLayoutParams() instanceof WindowManager.LayoutParams lp)
            || (lp.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0).findFirst().orElseThrow();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) to.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
    }

    /** Where the window [w] stands on the screen: where its gravity and offsets put it. */
    private Rect place(View w) {
        View root = top().getWindow().getDecorView();
        Rect at = new Rect(0, 0, w.getWidth(), w.getHeight());
        if (w != root && w.getLayoutParams() instanceof WindowManager.LayoutParams lp) {
            Gravity.apply(lp.gravity, w.getWidth(), w.getHeight(), new Rect(0, 0, root.getWidth(), root.getHeight()), lp.x, lp.y, at);
        }
        return at;
    }

    private static View within(View in, String key) {
        List<View> all = onScreen(in, new ArrayList<>());
        int id = key.startsWith("0x") ? Integer.parseUnsignedInt(key.substring(2), 16) : in.getResources().getIdentifier(key, "id", in.getContext().getPackageName());
        if (id == 0) id = in.getResources().getIdentifier(key, "id", "android");
        for (View v : all) {
            if (id != 0 && v.getId() == id) return v;
        }
        for (boolean exact : new boolean[] {true, false}) {
            for (View v : all) {
                if (v instanceof TextView t && (exact ? String.valueOf(t.getText()).equals(key) : String.valueOf(t.getText()).contains(key))) return v;
            }
        }
        return null;
    }

    /** [v] and the views in it that the driver sees (shown, with a size, in the window: Drive.onScreen), in drawing order. */
    private static List<View> onScreen(View v, List<View> out) {
        if (!seen(v)) return out;
        out.add(v);
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) onScreen(g.getChildAt(i), out);
        }
        return out;
    }

    private static boolean seen(View v) {
        try {
            Drive.INSTANCE.onScreen(v);
            return true;
        } catch (IllegalStateException hidden) {
            return false;
        }
    }

    /** The field to type into: the view, or the edit field a composite input holds. */
    private static TextView field(View v) {
        for (View in : onScreen(v, new ArrayList<>())) {
            if (in instanceof EditText e) return e;
        }
        return (TextView) v;
    }

    private static void dump(View v, int depth) {
        if (!seen(v)) return;
        StringBuilder sb = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) sb.append(' ').append(Drive.INSTANCE.name(v));
        if (v instanceof TextView t) {
            sb.append(" \"").append(t.getText()).append('"');
            if (v instanceof EditText && t.getHint() != null) sb.append(" hint=\"").append(t.getHint()).append('"');
        }
        if (v.isClickable()) sb.append(" [click]");
        if (v instanceof android.webkit.WebView) WebEngine.of(List.of(v)).describe().forEach(line -> sb.append('\n').append("  ".repeat(depth + 1)).append(line));
        System.out.println(sb);
        if (v instanceof MapView) { // the markers on the map (index, title or snippet, position)
            List<Marker> markers = Shadow.<ShadowMapView>extract(v).getFakeMap().getMarkers();
            for (int i = 0; i < markers.size(); i++) {
                Marker m = markers.get(i);
                String text = m.getTitle() != null && !m.getTitle().isEmpty() ? m.getTitle() : m.getSnippet();
                if (m.isVisible()) System.out.println("  ".repeat(depth + 1) + "marker " + i + (text != null && !text.isEmpty() ? " \"" + text + "\"" : "")
                    + " at " + m.getPosition().latitude + "," + m.getPosition().longitude + (m.isClickable() ? " [click]" : ""));
            }
        }
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }

    private void shot(File out) throws Exception {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View w : windows()) {
            Rect at = place(w);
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
