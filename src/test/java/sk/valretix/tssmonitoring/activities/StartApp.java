/*
 * Drives the app once through splash, login and unit list in a single Robolectric run, printing
 * each screen's visible texts and saving a PNG of it. It borrows StartTest's helpers:
 * bindUartService before any activity is built, nextStarted to hand each started intent to the
 * next activity, and waitFor to pump the main looper until the login finishes and the list fills.
 * For each screen, show waits about a second, prints the texts found by the depth-first printTexts
 * walk, then draws the decor view into a bitmap.
 */
package sk.valretix.tssmonitoring.activities;

import static sk.valretix.tssmonitoring.activities.StartTest.bindUartService;
import static sk.valretix.tssmonitoring.activities.StartTest.listedUnits;
import static sk.valretix.tssmonitoring.activities.StartTest.mainAfterLogin;
import static sk.valretix.tssmonitoring.activities.StartTest.nextStarted;
import static sk.valretix.tssmonitoring.activities.StartTest.waitFor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BackendRule;

/**
 * Starts the app as a user would, under Robolectric: the stand-in server, then the launcher
 * activity with the real BaseApp, the login with the user and password from the system properties
 * user and password (demo / demo123), and the unit list. Each screen's texts are printed and its
 * picture is written to target/screens/. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void start() throws Exception {
        // Done before the splash is built, so any bind made while activities are set up finds the
        // service's binder.
        bindUartService();
        show("1-splash", Robolectric.buildActivity(SplashActivity.class).setup().get());

        // Built from the intent the splash started, so the login receives whatever extras the
        // splash put on it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup().get();
        ((EditText) login.findViewById(R.id.login_edit_text)).setText(System.getProperty("user", "demo"));
        ((EditText) login.findViewById(R.id.password_edit_text)).setText(System.getProperty("password", "demo123"));
        show("2-login", login);
        login.findViewById(R.id.login_button).performClick();
        // The click only sends the request; waitFor pumps the looper for up to 400 rounds of 25
        // ms, about 10 s, until the login finishes.
        waitFor(login::isFinishing);

        MainActivity units = mainAfterLogin().get();
        // The list fills from the server's answer after setup, so it is empty at first.
        waitFor(() -> !listedUnits(units).isEmpty());
        show("3-units", units);
    }

    private static void show(String name, Activity activity) throws Exception {
        long settled = System.currentTimeMillis() + 1000;
        // A fixed second of looper pumping lets posted work and animations land before the picture
        // is taken; waitFor's 10 s cap is never reached here.
        waitFor(() -> System.currentTimeMillis() > settled);
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(root);
        // createBitmap rejects a zero width or height, so a decor view never laid out still yields
        // a 1×1 picture instead of an exception.
        Bitmap picture = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        Files.createDirectories(Path.of("target/screens"));
        try (OutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is a TextView, so text typed into fields is printed too; empty texts are left
        // out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
