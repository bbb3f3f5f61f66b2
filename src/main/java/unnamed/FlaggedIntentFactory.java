package unnamed;

import android.content.Intent;

import java.util.Map;

public final class FlaggedIntentFactory implements IntentFactory {
    public final IntentFactory delegate;
    public final int flags;

    public FlaggedIntentFactory(IntentFactory delegate, int flags) {
        this.delegate = delegate;
        this.flags = flags;
    }

    @Override
    public final Intent create(String destination, String source, String label, Map map) {
        // A null destination throws NullPointerException here, before the delegate is reached.
        destination.getClass();
        Intent intent = delegate.create(destination, source, label, map);
        if (this.flags != 0) {
            intent.addFlags(this.flags);
        }
        return intent;
    }
}
