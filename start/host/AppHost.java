/*
 * The qualifiers below fix the screen size and density, and the app.png system property picks the
 * output path. After the picture is saved, run() prints the WebView's last loaded URL and the
 * class bound as its "Android" JavaScript interface. Both are read from Robolectric's WebView
 * shadow, which records calls rather than rendering pages.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import cz.iptveasy.iptveasyplayermobile.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

/**
 * Not a test (its name does not end in Test): the host's part that AppMain runs inside
 * Robolectric. It launches the manifest's launcher activity and writes its screen to a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void run() throws Exception {
        // Made absolute so that getParentFile() below is not null even for a bare name such as
        // screen.png.
        File png = new File(System.getProperty("app.png", "target/screen.png")).getAbsoluteFile();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs tasks still queued on the main looper after setup, so the drawing and the WebView
        // state reflect them.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // With 360x640 dp at xhdpi (2 px per dp), a decor view that fills the screen gives
        // 720x1280 pixels; a zero width or height would make createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowWebView web = shadowOf(activity.webView);
        Object bridge = web.getJavascriptInterface("Android");
        System.out.println("[app] " + activity.getComponentName().flattenToShortString() + " on SDK "
                + android.os.Build.VERSION.SDK_INT + " shows its WebView with " + web.getLastLoadedUrl()
                + ", bridge \"Android\" = " + (bridge == null ? "none" : bridge.getClass().getName()));
        System.out.println("[app] screen " + bmp.getWidth() + "x" + bmp.getHeight() + " -> " + png);
    }
}
