/*
 * Builds an Intent from three strings and a map given by the caller.
 */
package unnamed;

import android.content.Intent;

import java.util.Map;

public interface IntentFactory {
    Intent create(String destination, String source, String label, Map map);
}
