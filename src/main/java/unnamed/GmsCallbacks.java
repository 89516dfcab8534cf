package unnamed;

import android.os.Binder;

// The binder the broker calls back on with the service it hands out.
public final class GmsCallbacks extends Binder {
}
