/*
 * Runs the app by hand inside Robolectric: start builds the first intent from system properties,
 * opens it, plays each click step against the current screen, and finally prints logs and visible
 * texts and saves a screenshot. open stacks a new activity on shown, pausing the one below, then
 * calls run to let time pass. run is also where finished screens are popped, started services are
 * served and any newly started activity is opened, so each new screen recurses through open and
 * run. current always mirrors the top of shown, and services keeps one instance per service class
 * for the whole run.
 */
package com.zaltevan;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's runner (see README): starts the manifest's launcher activity, or the one
 * named by -Dactivity with -Dextras "key=value ..." (whole numbers go as int, true/false as
 * boolean), runs the main looper for -Dseconds, follows each activity that gets started (and back when it finishes) and the
 * services that get started or bound, takes
 * the steps of -Dclicks "id,id=text,id#n,..." (a tap, typing text into a view, a tap on row n of a
 * list; a view not on the screen is looked for in the dialog on top), then prints the app's log (info and up), the screen's texts and saves
 * target/screen.png. Not part of the test suite: run only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    /**
     * The activity that clicks and the final dump are aimed at; only open and run's back handling
     * change it.
     */
    private Activity current;
    /** The screens opened, newest first, each with its lifecycle controller. */
    private final Deque<ActivityController<? extends Activity>> shown = new ArrayDeque<>();
    /**
     * One live instance per service class, created on its first start and reused after that.
     */
    private final Map<Class<?>, Service> services = new HashMap<>();

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "");
        // getLaunchIntentForPackage gives null when the package has no launcher activity.
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.zaltevan.eduapp")
                : new Intent().setClassName("com.zaltevan.eduapp", name);
        // Pairs without '=' are skipped, and the value runs from the first '='; for example "n=3
        // on=true t=a=b" gives int 3, boolean true and the string "a=b". A digit string beyond
        // int's range makes parseInt throw.
        for (String pair : System.getProperty("extras", "").trim().split("\\s+")) {
            if (pair.contains("=")) {
                String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
                if (value.matches("-?\\d+")) intent.putExtra(key, Integer.parseInt(value));
                else if (value.matches("true|false")) intent.putExtra(key, Boolean.parseBoolean(value));
                else intent.putExtra(key, value);
            }
        }
        // the device plays every media source for 5 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        open(intent);
        for (String step : System.getProperty("clicks", "").split(",")) {
            // The view id is what comes before the first '=' or '#', so "name=x#y" types "x#y",
            // because '=' is tested first below.
            String id = step.split("[=#]", 2)[0].trim();
            // An empty property or a trailing comma gives an empty step, which is skipped.
            if (id.isEmpty()) continue;
            // Ids are resolved by name in the app's package; an unknown name gives 0.
            int res = current.getResources().getIdentifier(id, "id", "com.zaltevan.eduapp");
            View view = current.findViewById(res);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog is searched only when the screen lacks the view and the newest dialog is
            // still showing.
            if (view == null && dialog != null && dialog.isShowing()) {
                view = dialog.findViewById(res);
            }
            System.out.println(step + (view == null ? ": not on screen" : ""));
            if (view == null) continue;
            // Typing needs a TextView, and no time is run after it.
            if (step.contains("=")) {
                ((TextView) view).setText(step.substring(step.indexOf('=') + 1));
            } else if (step.contains("#")) {
                // n counts the list's child views as laid out, and is passed as both the position
                // and the id of the item click.
                int n = Integer.parseInt(step.substring(step.indexOf('#') + 1));
                View row = ((ViewGroup) view).getChildAt(n);
                if (view instanceof AdapterView) {
                    ((AdapterView<?>) view).performItemClick(row, n, n);
                } else {
                    row.performClick();
                }
                // Each tap is followed by a full run, which may open and follow a new screen.
                run();
            } else {
                view.performClick();
                run();
            }
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only levels from info up are printed, for every tag.
            if (item.type >= Log.INFO) System.out.println("log " + item.tag + ": " + item.msg);
        }
        System.out.println("== on screen: " + current.getClass().getName());
        View root = current.getWindow().getDecorView();
        print(root);
        // The decor view's laid-out size gives the screenshot's size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or opening the file throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved target/screen.png");
    }

    private void open(Intent intent) throws Exception {
        // The intent must name a component whose class is an Activity, or this throws.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("== start " + cls.getName());
        // A finishing screen is left alone here; run pops it later.
        if (!shown.isEmpty() && !current.isFinishing()) {
            shown.peek().pause().stop();
        }
        // setup takes the activity through create, start and resume until it is visible.
        shown.push(Robolectric.buildActivity(cls, intent).setup());
        current = shown.peek().get();
        run();
    }

    /** Lets network answers arrive and the main looper's clock go on; follows a started activity. */
    private void run() throws Exception {
        // Defaults to six seconds, split into ten ticks a second; for example -Dseconds=2 gives 20
        // ticks of 100 ms.
        long seconds = Long.getLong("seconds", 6);
        for (int i = 0; i < seconds * 10; i++) {
            // The real sleep lets work on other threads, such as network answers, arrive before
            // the looper's clock moves on by the same step.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Pops every finished screen but never the last one, so current stays set; a screen
            // below that is finishing too is not resumed and is popped in the same loop.
            while (current.isFinishing() && shown.size() > 1) {
                shown.pop();
                current = shown.peek().get();
                if (!current.isFinishing()) {
                    shown.peek().restart().resume();
                    System.out.println("== back to " + current.getClass().getName());
                }
            }
            // Services started during this tick are created and started before any new activity is
            // followed.
            startServices();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // open runs its own full wait for the new screen, so this run ends here and the
                // waits nest.
                open(next);
                return;
            }
        }
    }

    /** As the system does: creates each started service, and hands its binder to the screens bound to it. */
    private void startServices() throws Exception {
        Intent intent;
        // Drains every start queued since the last tick.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Service service = services.get(cls);
            if (service == null) {
                service = Robolectric.buildService(cls, intent).create().get();
                services.put(cls, service);
            }
            // The start id is the number of service classes seen so far, e.g. 1 for the first
            // service.
            service.onStartCommand(intent, 0, services.size());
            List<ServiceConnection> bound = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections();
            // The binder is asked for only when some connection is bound, and every bound
            // connection of the application gets this service's binder, whatever it bound to.
            IBinder binder = bound.isEmpty() ? null : service.onBind(intent);
            for (ServiceConnection connection : bound) {
                connection.onServiceConnected(intent.getComponent(), binder);
            }
        }
    }

    private static void print(View view) {
        // An invisible or gone view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and other TextView subclasses are printed too; empty texts are not.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
