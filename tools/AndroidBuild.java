/*
 * Turns AAR libraries and the app's Java sources into the inputs that the Maven build compiles and
 * tests against. main extracts each compile AAR's jars into TARGET/classes and its res into its
 * own folder under TARGET/aar-res, gathering the res folders and manifest packages that aapt
 * needs. Test AARs contribute classes only. It then mirrors the sources into TARGET/src-main
 * without the entries listed in not-built.txt, runs aapt to produce the R classes and
 * resources.ap_, and finally patches the generated R.java files. The aapt call must wait until
 * extraction has filled the res list and package set.
 */
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The Android part of the Maven build, run with the JDK's single-file launcher:
 *
 *   java tools/AndroidBuild.java BASEDIR TARGET FRAMEWORK_RES EXTRA_PACKAGES
 *
 * 1. Each AAR in TARGET/aar/compile: classes.jar and libs/*.jar into TARGET/classes, res/ into
 *    TARGET/aar-res/NAME (AAR in TARGET/aar/test: classes into TARGET/test-classes).
 * 2. src/main/java less the files and folders named in not-built.txt into TARGET/src-main.
 * 3. aapt: the app's res first, then each AAR's, making R for the app, EXTRA_PACKAGES and the
 *    AARs' packages, and TARGET/resources.ap_ that Robolectric reads.
 */
public class AndroidBuild {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = Paths.get(args[1]);
        // The set keeps the EXTRA_PACKAGES order from the colon-separated argument and drops
        // duplicates, so an AAR package that is already listed is not passed to aapt twice.
        Set<String> packages = new LinkedHashSet<>(List.of(args[3].split(":")));
        List<Path> res = new ArrayList<>();
        // The res folders are added in the sorted AAR order, so they follow the app's own res on
        // the aapt command line in that order.
        for (Path aar : aars(target.resolve("aar/compile"))) {
            extract(aar, target.resolve("classes"), target.resolve("aar-res"), res, packages);
        }
        for (Path aar : aars(target.resolve("aar/test"))) {
            // With null resRoot, extract skips manifest and res entries, so the res list and
            // package set are never touched here.
            extract(aar, target.resolve("test-classes"), null, null, null);
        }
        copySources(base.resolve("src/main/java"), target.resolve("src-main"), base.resolve("not-built.txt"));

        Path r = target.resolve("generated-sources/r");
        Files.createDirectories(r);
        // -m with -J writes R.java under package folders in r, and -f lets aapt overwrite the
        // outputs of an earlier run.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
            "-J", r.toString(), "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
            "-S", base.resolve("src/main/res").toString()));
        for (Path p : res) {
            cmd.add("-S");
            cmd.add(p.toString());
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        cmd.addAll(List.of("-I", args[2], "-F", target.resolve("resources.ap_").toString(),
            "--extra-packages", String.join(":", packages)));
        // inheritIO sends aapt's messages to the build log, and a nonzero exit stops the build
        // before R is patched.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // This has to run after aapt, because it edits the R.java files that aapt has just
        // written.
        lStar(r);
        // the app's Manifest class (its permissions) is committed in src/main/java: keep that one
        Files.deleteIfExists(r.resolve("com/caltevan/driver/Manifest.java"));
    }

    /** androidx.core reads ColorStateListItem_android_lStar: give it the index of its own lStar attr. */
    private static void lStar(Path r) throws IOException {
        try (Stream<Path> s = Files.walk(r)) {
            for (Path p : s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
                String java = Files.readString(p);
                // group(1) is the index, so "ColorStateListItem_lStar = 5;" gains " ...
                // ColorStateListItem_android_lStar = 5;" on the same line.
                Matcher m = Pattern.compile("public static final int ColorStateListItem_lStar = (\\d+);").matcher(java);
                if (m.find()) {
                    Files.writeString(p, java.replace(m.group(),
                        m.group() + " public static final int ColorStateListItem_android_lStar = " + m.group(1) + ";"));
                }
            }
        }
    }

    private static List<Path> aars(Path dir) throws IOException {
        // A missing folder yields no AARs, so the test AAR folder is optional.
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> s = Files.list(dir)) {
            // Sorting by path makes the extraction order, and therefore which file wins a clash in
            // classes, the same on every run.
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    private static void extract(Path aar, Path classes, Path resRoot, List<Path> res, Set<String> packages)
            throws IOException {
        // For example, "core-1.0.aar" becomes "core-1.0", giving TARGET/aar-res/core-1.0.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path resOut = resRoot == null ? null : resRoot.resolve(name);
        boolean legacy = false;
        try (ZipInputStream outer = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = outer.getNextEntry()) != null; ) {
                String entry = e.getName();
                // A nested jar can't be opened in place, so its bytes are read and unzipped from
                // memory. Later AARs overwrite class files of the same name.
                if (entry.equals("classes.jar") || (entry.startsWith("libs/") && entry.endsWith(".jar"))) {
                    unzip(outer.readAllBytes(), classes);
                } else if (resOut != null && entry.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                        .matcher(new String(outer.readAllBytes(), StandardCharsets.UTF_8));
                    // A manifest without a package attribute also fails find() and marks the AAR
                    // as legacy.
                    if (m.find() && !m.group(1).startsWith("android.")) {
                        packages.add(m.group(1));
                    } else {
                        // the old support library: its classes serve the map SDKs, androidx has its res
                        legacy = true;
                    }
                } else if (resOut != null && entry.startsWith("res/") && !e.isDirectory()) {
                    // safe both checks the path and creates its parent folders, before the entry
                    // bytes are read.
                    Path out = safe(resOut, entry);
                    byte[] bytes = outer.readAllBytes();
                    // "/values" also matches qualified folders such as values-v21.
                    if (entry.endsWith(".xml") && entry.contains("/values")) {
                        // aapt v1 rejects a format= on a re-declared android: attr inside a styleable
                        String xml = new String(bytes, StandardCharsets.UTF_8)
                            .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]*)\"", "<attr name=\"$1\"")
                            .replaceAll("<id name=", "<item type=\"id\" name=")
                            // android:lStar is newer than Debian's framework-res (API 29); see lStar() below
                            .replaceAll("<attr name=\"android:lStar\"/>", "");
                        bytes = xml.getBytes(StandardCharsets.UTF_8);
                    }
                    Files.write(out, bytes);
                }
            }
        }
        // The res of a legacy AAR is still extracted but never given to aapt, and an AAR without
        // res adds nothing.
        if (resOut != null && !legacy && Files.isDirectory(resOut.resolve("res"))) {
            res.add(resOut.resolve("res"));
        }
    }

    private static void unzip(byte[] jar, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                // The jar manifest is skipped by a case-insensitive match, so no
                // META-INF/MANIFEST.MF lands in the classes output.
                if (!c.isDirectory() && !c.getName().equalsIgnoreCase("META-INF/MANIFEST.MF")) {
                    Files.copy(in, safe(out, c.getName()), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static Path safe(Path root, String entry) throws IOException {
        // After normalization, an entry such as "../x" resolves outside root, fails startsWith and
        // throws.
        Path out = root.toAbsolutePath().normalize();
        Path p = out.resolve(entry).normalize();
        if (!p.startsWith(out)) {
            throw new IOException("bad entry " + entry);
        }
        Files.createDirectories(p.getParent());
        return p;
    }

    private static void copySources(Path src, Path out, Path list) throws IOException {
        List<String> skip = new ArrayList<>();
        // With no list file nothing is skipped. Blank lines and lines starting with # are ignored.
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    skip.add(line);
                }
            }
        }
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                // Reverse order deletes children before their folders, and out itself is removed
                // last.
                for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                    Files.delete(p);
                }
            }
        }
        int copied = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Backslashes become slashes so that not-built.txt entries match on any platform.
                String rel = src.relativize(p).toString().replace('\\', '/');
                // An entry matches one file exactly, or, if it ends in "/", every file under that
                // folder: "ui/" skips "ui/Main.java", but "ui" skips only a file named ui.
                if (skip.stream().anyMatch(k -> rel.equals(k) || (k.endsWith("/") && rel.startsWith(k)))) {
                    continue;
                }
                // No replace option is needed, because out was emptied above.
                Files.copy(p, safe(out, rel));
                copied++;
            }
        }
        // skip.size() counts list entries, not the number of files they excluded.
        System.out.println("[src] " + copied + " files built, " + skip.size() + " entries in not-built.txt");
    }
}
