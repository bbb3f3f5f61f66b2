/*
 * Extends BaseCallbacks with lifecycle, naming and status hooks; the interface itself fixes no
 * call order.
 */
package unnamed;

public interface EventCallbacks extends BaseCallbacks {
    void clearState();

    void reset();

    void setTag(String tag);

    void setStatus(int code, String message);

    void setUrl(String url);

    void flush();

    void setName(String name);

    void release();

    void resume();

    void stop();

    void pause();
}
