// Stand-in for a navigation SDK internal (navi.engine.reflux): what the engine asks of the drive recorder.
package navi.engine.reflux;

public interface RefluxControl {
    void pause();
    void discard();
    void startCheck();
    void saveHeadFile(byte[] data);
    void saveHeadInfo();
    void scheduleUpdate();
}
