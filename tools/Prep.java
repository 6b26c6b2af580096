// Build step run by exec-maven-plugin in generate-sources (Maven has no Android plugin here).
// 1. Unpacks the classes of each AAR (target/aars, target/test-aars) into target/classes
//    and target/test-classes.
// 2. Copies each AAR's res/ into target/libres and rewrites what Debian's aapt v1 cannot read.
// 3. Pins the ids of the committed R.java with a public.xml for what src/main/res holds.
// 4. Runs aapt: R classes of the libraries into target/generated-sources/aapt, resources into
//    target/app.ap_.
// 5. Tells Robolectric where the manifest and the compiled resources are.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Prepares an Android test build under Maven, driven by main in a fixed order. Library archives
 * are unpacked into class folders and a resource tree, and the XML in that tree is rewritten with
 * regular expressions. A public.xml derived from the committed R.java is generated, and the aapt
 * tool is run over the app's and the libraries' resources. Then a properties file is written that
 * points Robolectric at the manifest and the packaged resources. The static base and target paths,
 * and the macro table, are state shared by these steps. upToDate skips the whole run when no input
 * is newer than the packaged output.
 */
public class Prep {
    /**
     * Set once by main before any other method runs; upToDate, aapt and publicXml resolve every
     * path against them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Path libres = target.resolve("libres");
        // The freshness check runs before anything is deleted, so an up-to-date build keeps all of
        // its outputs.
        if (upToDate()) return;
        // The tree is cleared so resources of archives that were removed, and earlier rewritten
        // files, do not carry over.
        deleteTree(libres);
        Map<String, Path> resDirs = new LinkedHashMap<>();
        List<String> packages = new ArrayList<>();
        // Main archives give classes, resources and package names; test archives pass nulls and so
        // give only classes.
        for (Path aar : list(target.resolve("aars"))) {
            unpackAar(aar, target.resolve("classes"), libres, resDirs, packages);
        }
        for (Path aar : list(target.resolve("test-aars"))) {
            unpackAar(aar, target.resolve("test-classes"), null, null, null);
        }
        // This runs once every archive is unpacked, so a macro defined in one library resolves in
        // another.
        fixAll(libres);
        // Declares android_lStar, the app-level attribute that fixXml puts in place of the
        // framework lStar the library files use. It is added as one more resource folder.
        Path extra = libres.resolve("_extra/values");
        Files.createDirectories(extra);
        Files.writeString(extra.resolve("attrs.xml"),
                "<resources><attr name=\"android_lStar\" format=\"float\"/></resources>\n");
        resDirs.put("_extra", libres.resolve("_extra"));
        aapt(target, resDirs, packages);
        // The committed R.java of the app is the one compiled.
        Files.deleteIfExists(target.resolve("generated-sources/aapt/com/dm/sevenelement/R.java"));

        Path assets = base.resolve("src/main/assets");
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                        + "android_resource_apk=" + target.resolve("app.ap_") + "\n"
                        + (Files.isDirectory(assets) ? "android_merged_assets=" + assets + "\n" : "")
                        + "android_custom_package=com.dm.sevenelement\n");
    }

    static void aapt(Path out, Map<String, Path> resDirs, List<String> packages) throws Exception {
        Path pub = out.resolve("pubres/values");
        Files.createDirectories(pub);
        Files.writeString(pub.resolve("public.xml"), publicXml());

        Path gen = out.resolve("generated-sources/aapt");
        // Cleared so R classes of packages no longer listed are not left behind.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m writes R.java into package folders under -J. The pinned public.xml goes in as its own
        // -S folder.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", base.resolve("src/main/res").toString(), "-S", out.resolve("pubres").toString()));
        for (Path dir : resDirs.values()) {
            cmd.add("-S");
            cmd.add(dir.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        cmd.addAll(List.of("-J", gen.toString(), "-F", out.resolve("app.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt output reaches the console through inheritIO; a nonzero exit fails the build.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /** True when the outputs are newer than every input (a rebuild after `mvn clean` is whole). */
    static boolean upToDate() throws IOException {
        Path apk = target.resolve("app.ap_");
        // A missing test config forces a rerun too, even when app.ap_ exists.
        if (!Files.exists(apk) || !Files.exists(target.resolve("test-classes/com/android/tools"))) return false;
        long built = Files.getLastModifiedTime(apk).toMillis();
        for (String input : List.of("src/main/res", "src/main/assets", "src/main/AndroidManifest.xml",
                "src/main/java/com/dm/sevenelement/R.java", "tools/Prep.java", "pom.xml")) {
            Path in = base.resolve(input);
            if (!Files.exists(in)) continue;
            try (Stream<Path> s = Files.walk(in)) {
                // Files.walk yields a single file as is and whole trees otherwise, so one newer
                // file anywhere triggers a full rerun.
                if (s.anyMatch(f -> f.toFile().lastModified() > built)) return false;
            }
        }
        return true;
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing folder gives an empty list. Sorting keeps the order of packages and resource
        // folders stable between runs.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static void unpackAar(Path aar, Path classes, Path libres, Map<String, Path> resDirs,
                          List<String> packages) throws IOException {
        // The archive name without .aar names its resource subfolder and keys it in resDirs.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path resOut = libres == null ? null : libres.resolve(name);
        boolean hasRes = false;
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // Both classes.jar and jars under libs/ go into the same folder; a later entry
                // overwrites a class at the same path.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unpackJar(zip.readAllBytes(), classes);
                } else if (resOut != null && n.startsWith("res/")) {
                    // A name such as res/values-v31/values.xml gives rel "values-v31/values.xml"
                    // and folder "values-v31".
                    String rel = n.substring(4);
                    String folder = rel.substring(0, rel.indexOf('/'));
                    if (versionAbove29(folder)) continue;
                    Path out = resOut.resolve(rel);
                    Files.createDirectories(out.getParent());
                    Files.write(out, zip.readAllBytes());
                    hasRes = true;
                } else if (packages != null && n.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.readAllBytes(), "UTF-8"));
                    if (m.find()) packages.add(m.group(1));
                }
            }
        }
        // Only archives with at least one kept resource become an -S folder.
        if (hasRes) resDirs.put(name, resOut);
    }

    /**
     * Finds the first -v followed by digits: "values-v31" gives 31 and true, "drawable-v21" gives
     * false, and "values" has no match and gives false.
     */
    static boolean versionAbove29(String folder) {
        Matcher m = Pattern.compile("-v(\\d+)").matcher(folder);
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    static void unpackJar(byte[] jar, Path classes) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                // Signature files and manifests are skipped, so only classes and other resources
                // are copied.
                if (e.isDirectory() || n.endsWith(".SF") || n.endsWith(".RSA") || n.endsWith("MANIFEST.MF")) continue;
                Path out = classes.resolve(n);
                Files.createDirectories(out.getParent());
                Files.write(out, zip.readAllBytes());
            }
        }
    }

    /**
     * Style items that set these android: attributes are deleted from the values files.
     */
    static final Set<String> MISSING_FRAMEWORK_ATTRS = Set.of("lStar", "windowSplashScreenBackground",
            "windowSplashScreenAnimatedIcon", "windowSplashScreenAnimationDuration",
            "windowSplashScreenIconBackgroundColor", "windowSplashScreenBrandingImage",
            "windowLayoutInDisplayCutoutMode", "windowSplashScreenBehavior");

    /**
     * Filled by the first pass of fixAll and read by every fixXml call.
     */
    static final Map<String, String> macros = new HashMap<>();

    static void fixAll(Path libres) throws IOException {
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(libres)) {
            xmls = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // Every macro is gathered in a first pass before any file is rewritten.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : xmls) {
            Matcher mm = macro.matcher(Files.readString(f));
            while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
        }
        for (Path f : xmls) {
            String xml = Files.readString(f);
            // The values flag comes from the parent folder name, so "values-night" counts and
            // "layout" does not.
            String fixed = fixXml(xml, f.getParent().getFileName().toString().startsWith("values"));
            if (!fixed.equals(xml)) Files.writeString(f, fixed);
        }
    }

    static String fixXml(String xml, boolean values) {
        // <macro name="m">value</macro> is removed and @macro/m replaced by its value.
        for (Map.Entry<String, String> e : macros.entrySet()) {
            // Matching only before < or a quote keeps macro "a" from altering "@macro/ab".
            xml = xml.replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
            xml = xml.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
        }
        if (!values) {
            // Files outside values get @+id so ids first seen there are created, and their
            // android:lStar attributes are dropped.
            return xml.replace("\"@id/", "\"@+id/").replaceAll("android:lStar=\"[^\"]*\"", "");
        }
        // The definitions go only after their references were substituted above.
        xml = xml.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
        xml = xml.replaceAll("<id name=(\"[^\"]*\")\\s*/>", "<item type=\"id\" name=$1/>");
        // For example <dimen name="w">50%</dimen> becomes <item type="dimen" format="fraction"
        // name="w">50%</item>.
        xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>",
                "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        // The format is stripped from attrs that name android: attributes; the next line covers
        // format written before name.
        xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        xml = xml.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
        for (String a : MISSING_FRAMEWORK_ATTRS) {
            xml = xml.replaceAll("<item name=\"android:" + a + "\"[^>]*>[^<]*</item>", "");
            xml = xml.replaceAll("<item name=\"android:" + a + "\"[^>]*/>", "");
        }
        // Both the declaration and ?android:attr/lStar references are moved to android_lStar,
        // which main declares in _extra.
        xml = xml.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\"/>");
        xml = xml.replace("\"?android:attr/lStar\"", "\"?attr/android_lStar\"");
        return dropDuplicateStyleableAttrs(xml);
    }

    /**
     * Within each declare-styleable, keeps the first attr of each name and deletes later ones. An
     * attr without a name is keyed by its whole text. Text outside the blocks is copied unchanged
     * by appendTail.
     */
    static String dropDuplicateStyleableAttrs(String xml) {
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String block = m.group();
            Set<String> seen = new HashSet<>();
            // Matches an attr that is self-closing or has a body, such as enum or flag children.
            Matcher a = Pattern.compile("(?s)<attr((?:\\s+[\\w:]+=\"[^\"]*\")*)\\s*(?:/>|>.*?</attr>)").matcher(block);
            StringBuilder b = new StringBuilder();
            while (a.find()) {
                Matcher an = Pattern.compile("name=\"([^\"]+)\"").matcher(a.group(1));
                String attrName = an.find() ? an.group(1) : a.group();
                a.appendReplacement(b, seen.add(attrName) ? Matcher.quoteReplacement(a.group()) : "");
            }
            a.appendTail(b);
            m.appendReplacement(sb, Matcher.quoteReplacement(b.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** public.xml pinning the committed R.java's ids of what src/main/res holds (anim aside). */
    static String publicXml() throws IOException {
        String r = Files.readString(base.resolve("src/main/java/com/dm/sevenelement/R.java"));
        Path res = base.resolve("src/main/res");
        String values = valuesText(res);
        StringBuilder out = new StringBuilder("<resources>\n");
        Matcher cls = Pattern.compile("(?s)public static final class (\\w+) \\{(.*?)private \\1\\(\\)").matcher(r);
        while (cls.find()) {
            String type = cls.group(1);
            // anim and styleable entries are never pinned.
            if (type.equals("anim") || type.equals("styleable")) continue;
            Matcher f = Pattern.compile("public static final int (\\w+) = (\\d+);").matcher(cls.group(2));
            while (f.find()) {
                String name = type.equals("style") ? f.group(1).replace('_', '.') : f.group(1);
                boolean held;
                if (type.equals("id")) {
                    out.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
                    held = true;
                } else if (Set.of("string", "color", "dimen", "style", "plurals", "array", "bool", "integer").contains(type)) {
                    // A plain substring test on all values text, so a name declared under any
                    // other type also counts.
                    held = values.contains("name=\"" + name + "\"") || fileHeld(res, type, name);
                } else {
                    held = fileHeld(res, type, name);
                }
                if (held) {
                    out.append("  <public type=\"").append(type).append("\" name=\"").append(name)
                            .append("\" id=\"0x").append(Integer.toHexString(Integer.parseInt(f.group(2)))).append("\"/>\n");
                }
            }
        }
        return out.append("</resources>\n").toString();
    }

    static String valuesText(Path res) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (!Files.isDirectory(res)) return "";
        try (Stream<Path> s = Files.walk(res)) {
            // Takes the XML files whose parent folder name starts with "values", such as
            // values-night.
            for (Path p : s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                sb.append(Files.readString(p));
            }
        }
        return sb.toString();
    }

    static boolean fileHeld(Path res, String type, String name) throws IOException {
        if (!Files.isDirectory(res)) return false;
        try (Stream<Path> s = Files.list(res)) {
            for (Path dir : s.collect(Collectors.toList())) {
                String d = dir.getFileName().toString();
                // Matches the bare type folder or a qualified one such as drawable-hdpi.
                if (!(d.equals(type) || d.startsWith(type + "-"))) continue;
                try (Stream<Path> files = Files.list(dir)) {
                    // Compares the name before the first dot, so "ic_logo.9.png" matches ic_logo.
                    if (files.anyMatch(f -> f.getFileName().toString().split("\\.")[0].equals(name))) return true;
                }
            }
        }
        return false;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes children before their folders, which must be empty.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
