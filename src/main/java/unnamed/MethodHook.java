/*
 * Keeps a fixed name; subclasses supply enabled and active flags, a key, a value map, and class
 * lookup by name.
 */
package unnamed;

import java.util.HashMap;

public abstract class MethodHook {
    public final String name;

    public MethodHook(String name) {
        this.name = name;
    }

    public abstract boolean isEnabled();

    public abstract boolean isActive();

    public abstract String getKey();

    public abstract HashMap getValues();

    public abstract Class findClass(String name);
}
