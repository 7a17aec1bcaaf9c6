// Stand-in for a navigation SDK internal (navi.engine.reflux): the drive records known in this run, by name.
package navi.engine.reflux;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class RefluxList {
    private final Map<String, RefluxHead> heads = new HashMap<>();

    public RefluxList(Context context) {
    }

    public synchronized void setHead(RefluxHead head) {
        if (head != null && head.name != null) heads.put(head.name, head);
    }

    public synchronized RefluxHead get(String name) {
        return heads.get(name);
    }

    public synchronized void remove(String name) {
        heads.remove(name);
    }
}
