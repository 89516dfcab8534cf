package host;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import cz.iptveasy.iptveasyplayermobile.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test (name does not end in Test, so Surefire skips it): the body that AppMain runs
 * inside Robolectric's sandbox to start the app and render its screen to a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void run() throws Exception {
        File png = new File(System.getProperty("app.png", "target/screen.png")).getAbsoluteFile();
        long seconds = Long.getLong("app.seconds", 0L);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = c.get();
            System.out.println("[app] started " + activity.getComponentName().flattenToShortString()
                    + " on SDK " + android.os.Build.VERSION.SDK_INT);
            render(activity.getWindow().getDecorView(), png);
            // Keep the app alive, running its main looper, and refresh the PNG once a second.
            long end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos();
            while (System.nanoTime() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
                Thread.sleep(1000);
                render(activity.getWindow().getDecorView(), png);
            }
        }
    }

    static void render(View root, File png) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[app] screen " + bmp.getWidth() + "x" + bmp.getHeight() + " -> " + png);
    }
}
