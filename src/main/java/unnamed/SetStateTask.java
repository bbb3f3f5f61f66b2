package unnamed;

public final class SetStateTask extends BackgroundTask {

    public final StateStore store;
    public final String key;
    public final StateValue state;

    public SetStateTask(StateStore _store, String _key, StateValue _state) {
        store = _store;
        key = _key;
        state = _state;
    }

    @Override
    public final void execute() {
        String k = key;
        StateStore s = store;
        StateEntry f = s.find(k);
        if (f == null) return;
        f.state = state;
        f.setStatus(StateStatus.CHANGED);
        StateStore.save(s, k, f);
    }

}
