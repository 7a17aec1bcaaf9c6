// Stand-in for a navigation SDK internal (navi.engine.reflux): writes a drive record's head into the reflux folder.
// There is no record upload service, so open() sends nothing and the record stays on the device.
package navi.engine.reflux;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import navi.sdk.core.util.FileUtil2;

public class RefluxWriter {
    public interface WriterCallback {
        void onRefluxFailed();
    }

    private final Context context;
    private final WriterCallback callback;

    public RefluxWriter(Context context, WriterCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    public void open(RefluxHead head) {
    }

    public void writeHeadFile(byte[] data, RefluxHead head) {
        write(head, ".head", data);
    }

    public void writeHeadInfo(RefluxHead head) {
        write(head, ".info", (head.name + "," + head.time).getBytes(StandardCharsets.UTF_8));
    }

    private void write(RefluxHead head, String suffix, byte[] data) {
        File file = FileUtil2.getFile(context, "reflux" + File.separator + head.name + suffix);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            callback.onRefluxFailed();
        }
    }
}
