// Stand-in for a navigation SDK internal (navi.engine.reflux): the name and start time of one drive record.
package navi.engine.reflux;

public class RefluxHead {
    public String name;
    public long time;
}
