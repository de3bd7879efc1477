import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step for a Maven-built Android app (run by Maven as "java tools/AarRes.java ...", JDK 11+):
 *  1. unpacks every AAR that maven-dependency-plugin copied (main/ and test/ apart),
 *  2. puts their classes.jar + libs/*.jar contents into target/classes (main) or target/test-classes (test),
 *  3. rewrites the AARs' res/ so that aapt (v1, Debian) links them against the API 29 framework-res.apk,
 *  4. runs aapt: the app's R.java, its final symbol table and the binary resources.ap_ for Robolectric,
 *  5. writes one R class per AAR package with the symbols of that AAR's R.txt and the final ids.
 *
 * usage: AarRes <aarDir> <classesDir> <testClassesDir> <manifest> <appResDir> <frameworkRes> <rDir> <apOut> [aapt]
 *   aarDir holds main/*.aar and test/*.aar; each is unpacked to aarDir/main/NAME/ (resp. test/NAME/).
 */
public class AarRes {
    static final int FRAMEWORK_API = 29; // Debian's android-framework-res (Android 10)

    public static void main(String[] a) throws Exception {
        if (a.length < 8) throw new IllegalArgumentException("see usage in tools/AarRes.java");
        Path aarDir = Paths.get(a[0]), classes = Paths.get(a[1]), testClasses = Paths.get(a[2]);
        Path manifest = Paths.get(a[3]), appRes = Paths.get(a[4]), framework = Paths.get(a[5]);
        Path rDir = Paths.get(a[6]), apOut = Paths.get(a[7]);
        String aapt = a.length > 8 ? a[8] : "aapt";

        List<Path> mainLibs = unpackAll(aarDir.resolve("main"), classes);
        unpackAll(aarDir.resolve("test"), testClasses);

        List<Path> resDirs = new ArrayList<>();
        Map<String, List<Path>> symbolsByPackage = new TreeMap<>(); // library package -> its R.txt files
        for (Path lib : mainLibs) {
            if (Files.isDirectory(lib.resolve("res"))) resDirs.add(lib.resolve("res"));
            Path mf = lib.resolve("AndroidManifest.xml"), rtxt = lib.resolve("R.txt");
            if (!Files.exists(rtxt) && Files.isDirectory(lib.resolve("res"))) {
                System.out.println("[AarRes] WARNING: " + lib.getFileName() + " has res/ but no R.txt: no R class made for it");
            }
            if (Files.exists(mf) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("\\spackage=\"([^\"]+)\"").matcher(read(mf));
                if (m.find()) symbolsByPackage.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rtxt);
            }
        }
        int changed = rewrite(resDirs);

        // aapt: the app's R.java, the final symbol table (R.txt), and the binary resources
        Path symDir = apOut.toAbsolutePath().getParent().resolve("aapt-symbols");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Files.createDirectories(symDir);
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", framework.toString(),
                "-J", rDir.toString(), "--output-text-symbols", symDir.toString(), "-F", apOut.toString(),
                "-S", appRes.toString()));
        Path assets = appRes.getParent().resolve("assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println("[AarRes] aapt failed (" + rc + "): " + String.join(" ", cmd));
            System.exit(rc);
        }
        // one R class per library package, holding the symbols its R.txt names, with the app's final ids
        // (what the Android Gradle plugin does; --extra-packages would copy the whole table into each)
        Map<String, String> finalIds = new HashMap<>();
        for (String line : Files.readAllLines(symDir.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) finalIds.put(f[1] + " " + f[2], f[3]);
        }
        int missing = 0;
        for (Map.Entry<String, List<Path>> e : symbolsByPackage.entrySet()) {
            Map<String, TreeMap<String, String>> byType = new TreeMap<>();
            for (Path rtxt : e.getValue()) {
                for (String line : Files.readAllLines(rtxt)) {
                    String[] f = line.split(" ", 4);
                    if (f.length < 4) continue;
                    boolean array = f[0].equals("int[]");
                    String v = finalIds.get(f[1] + " " + f[2]);
                    if (v == null) { // only in a dropped -v30+ variant, or gone from a newer dependency: keep the field
                        missing++;
                        v = array ? "{ }" : "0";
                    }
                    byType.computeIfAbsent(f[1], k -> new TreeMap<>())
                            .put(f[2], (array ? "int[] " : "int ") + f[2] + " = " + v);
                }
            }
            StringBuilder b = new StringBuilder("/* generated by tools/AarRes.java */\npackage " + e.getKey()
                    + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
                b.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String decl : t.getValue().values()) b.append("    public static final ").append(decl).append(";\n");
                b.append("  }\n");
            }
            b.append("}\n");
            Path out = rDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.write(out, b.toString().getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("[AarRes] " + mainLibs.size() + " main AARs, " + changed + " res files rewritten, "
                + symbolsByPackage.size() + " library R classes, " + missing + " symbols without a resource");
    }

    /** dir/NAME.aar -> dir/NAME/ ; classes.jar and libs/*.jar contents -> classesOut. */
    static List<Path> unpackAll(Path dir, Path classesOut) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.isDirectory(dir)) return out;
        List<Path> aars;
        try (Stream<Path> s = Files.list(dir)) {
            aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path to = dir.resolve(name);
            deleteTree(to);
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    Path f = safe(to, n);
                    copy(z.getInputStream(e), f);
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = Files.newInputStream(f)) {
                            extractJar(in, classesOut);
                        }
                    }
                }
            }
            out.add(to);
        }
        return out;
    }

    static void extractJar(InputStream jar, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            copy(zin, safe(out, e.getName()), false);
        }
    }

    // ------------------------------------------------------------------ res rewrites for aapt v1 + API 29

    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(-|$)");

    static int rewrite(List<Path> resDirs) throws IOException {
        // (a) drop res dirs for API levels the API 29 framework cannot check (values-v31, color-v31, ...):
        //     Robolectric then uses the next lower variant.
        for (Path res : resDirs) {
            try (Stream<Path> s = Files.list(res)) {
                for (Path q : s.collect(Collectors.toList())) {
                    Matcher m = API_QUALIFIER.matcher(q.getFileName().toString());
                    if (m.find() && Integer.parseInt(m.group(1)) > FRAMEWORK_API) deleteTree(q);
                }
            }
        }
        List<Path> files = new ArrayList<>();
        for (Path res : resDirs) {
            try (Stream<Path> s = Files.walk(res)) {
                s.filter(f -> f.toString().endsWith(".xml")).sorted().forEach(files::add);
            }
        }
        // (b) <macro> (aapt2 of Android 12+): collect, then inline
        Map<String, String> macros = new HashMap<>();
        for (Path f : files) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(read(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        int changed = 0;
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString();
            String s = read(f), o = s;
            if (dir.startsWith("values")) {
                s = s.replaceAll("\\s*<macro name=\"[^\"]+\">.*?</macro>", "");
                // <id name="x"/> shorthand -> <item type="id" .../>
                s = s.replace("<id name=", "<item type=\"id\" name=");
                // a framework attr re-used in a declare-styleable must not carry a format
                s = s.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
                // aapt takes a fraction dimen only as <item type="dimen">
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
                // android:lStar is API 31: keep the styleable slot (R.styleable.X_android_lStar) as an app attr
                s = s.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            }
            if (dir.startsWith("layout")) s = s.replace("\"@id/", "\"@+id/"); // forward @id refs
            s = s.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            s = inlineMacros(s, macros, 0);
            if (!s.equals(o)) {
                Files.write(f, s.getBytes(StandardCharsets.UTF_8));
                changed++;
            }
        }
        return changed;
    }

    static String inlineMacros(String s, Map<String, String> macros, int depth) {
        if (depth > 10 || !s.contains("@macro/")) return s;
        Matcher m = MACRO_REF.matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
            String v = macros.get(m.group(1));
            if (v == null) throw new IllegalStateException("unknown macro " + m.group(1));
            m.appendReplacement(b, Matcher.quoteReplacement(v));
        }
        m.appendTail(b);
        return inlineMacros(b.toString(), macros, depth + 1);
    }

    // ------------------------------------------------------------------ file helpers

    static String read(Path f) throws IOException {
        return new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
    }

    static Path safe(Path root, String entry) throws IOException {
        Path p = root.resolve(entry).normalize();
        if (!p.startsWith(root.normalize())) throw new IOException("bad zip entry " + entry);
        return p;
    }

    static void copy(InputStream in, Path to) throws IOException {
        copy(in, to, true);
    }

    static void copy(InputStream in, Path to, boolean close) throws IOException {
        Files.createDirectories(to.getParent());
        try (OutputStream out = Files.newOutputStream(to)) {
            in.transferTo(out);
        } finally {
            if (close) in.close();
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
