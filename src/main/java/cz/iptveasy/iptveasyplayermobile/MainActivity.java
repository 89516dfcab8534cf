package cz.iptveasy.iptveasyplayermobile;

import android.app.Activity;

public class MainActivity extends Activity {
}
