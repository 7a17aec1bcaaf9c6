// Stand-in for the Tencent LocusSynchro SDK (com.tencent.map.locussynchro.util): gzip of a request body.
package com.tencent.map.locussynchro.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class ZipUtil {
    public static byte[] gZip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        }
        return out.toByteArray();
    }
}
