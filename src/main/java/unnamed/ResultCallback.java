package unnamed;

public interface ResultCallback {
    void onResult(ResultEntry entry, ResultStats stats);
}
