package unnamed;

import android.content.Context;

// The application context, set by the app when it starts.
public final class AppContextHolder {
    public static Context context;
}
