/*
 * Looks up the entry for key and does nothing when there is none. Otherwise it sets the new state,
 * marks the entry CHANGED and saves it under the same key.
 */
package unnamed;

public final class SetStateTask extends BackgroundTask {

    public final StateStore store;
    public final String key;
    public final StateValue state;

    public SetStateTask(StateStore store, String key, StateValue state) {
        this.store = store;
        this.key = key;
        this.state = state;
    }

    @Override
    public final void execute() {
        StateEntry entry = store.find(key);
        if (entry == null) return;
        entry.state = state;
        // Setting the status before save means the stored entry already carries CHANGED.
        entry.setStatus(StateStatus.CHANGED);
        StateStore.save(store, key, entry);
    }

}
