// Build step run by maven-antrun-plugin at generate-sources (java build/AndroidBuild.java ...).
// Maven puts no AAR on a class path and Debian's aapt (v1) cannot read today's AAR resources as
// they come, so this program:
//  1. stages src/main/java into target/src-main, less the pom's exclude list;
//  2. copies the classes of every AAR into target/classes (the androidx.test AARs into
//     target/test-classes);
//  3. unpacks each AAR's res/ into target/aar-res, rewritten into what aapt v1 accepts;
//  4. runs aapt on src/main/res and those, giving target/resources.apk for Robolectric;
//  5. writes R.java for the app and for each library package into target/generated-sources/r.
// Arguments: the android-all jar, then the excluded source paths (one string, blank-separated).

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The steps share no mutable fields; each works from directories under target/ and src/main,
 * resolved against the working directory, so the program has to run from the project root.
 */
public class AndroidBuild {
    static final Path TARGET = Paths.get("target");
    static final String APP_PACKAGE = "com.zentano.tlpacker";
    /**
     * Used both as aapt's -I include and as the source of the public attribute names, so library
     * XML is filtered against the same framework that aapt links with.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    /**
     * Only the final step needs args[0], the android-all jar. args[1] may be absent, and then
     * nothing is excluded.
     */
    public static void main(String[] args) throws Exception {
        stageSources(args.length > 1 ? args[1] : "");
        copyClasses(TARGET.resolve("aars"), TARGET.resolve("classes"));
        copyClasses(TARGET.resolve("test-aars"), TARGET.resolve("test-classes"));
        buildResources(args[0]);
    }

    // 1. sources
    static void stageSources(String excludeList) throws IOException {
        // A blank list splits to one empty string, which no relative file path equals. Entries
        // must match whole paths such as com/x/Foo.java, so naming a directory excludes none of
        // its files.
        Set<String> excluded = new HashSet<>(Arrays.asList(excludeList.trim().split("\\s+")));
        Path src = Paths.get("src/main/java"), out = TARGET.resolve("src-main");
        // Cleared first so that a file since removed or newly excluded does not stay in the staged
        // copy.
        deleteTree(out);
        try (Stream<Path> files = Files.walk(src)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Backslashes become slashes so that exclusions written with / also match where
                // the platform separator is \.
                String relative = src.relativize(file).toString().replace('\\', '/');
                if (excluded.contains(relative)) continue;
                Path copy = out.resolve(relative);
                Files.createDirectories(copy.getParent());
                Files.copy(file, copy);
            }
        }
    }

    // 2. classes
    static void copyClasses(Path aarDir, Path out) throws IOException {
        // A missing AAR directory, for example when there are no test AARs, makes this a no-op.
        if (!Files.isDirectory(aarDir)) return;
        for (Path aar : list(aarDir, ".aar")) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry entry : Collections.list(zip.entries())) {
                    String name = entry.getName();
                    // Only the AAR's own classes.jar and jars bundled under libs/ are unpacked
                    // here; res/, R.txt and the manifest are handled in step 3.
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(entry))) {
                            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                                String n = e.getName();
                                // module-info.class is skipped at any depth. All of META-INF is
                                // skipped except .kotlin_module metadata.
                                if (e.isDirectory() || n.endsWith("module-info.class")) continue;
                                if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")) continue;
                                Path target = out.resolve(n);
                                Files.createDirectories(target.getParent());
                                // Copies only the bytes of the current nested entry. With
                                // REPLACE_EXISTING, a later AAR in name order overwrites a class
                                // already copied by an earlier AAR or left by a previous run.
                                Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    }
                }
            }
        }
    }

    // 3. library resources
    static final class Library {
        /**
         * name is the AAR file name without .aar. packageName stays null when the manifest has no
         * package attribute, and such a library is dropped. rTxt defaults to empty, so a library
         * without R.txt parses to no symbols.
         */
        String name, packageName, rTxt = "";
        Map<String, String> files = new TreeMap<>();   // res-relative path -> text
        /**
         * Non-XML resources are kept as raw bytes. Both maps are TreeMaps, so files are written in
         * path order.
         */
        Map<String, byte[]> binaries = new TreeMap<>();
    }

    static void buildResources(String androidAll) throws Exception {
        Set<String> frameworkAttrs = frameworkPublicAttrs();
        List<Library> libraries = new ArrayList<>();
        Map<String, String> macros = new HashMap<>();
        // Macro definitions from every library go into one shared map. A macro defined in one AAR
        // is therefore inlined into all of them, and a later AAR's macro with the same name
        // replaces an earlier one.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path aar : list(TARGET.resolve("aars"), ".aar")) {
            Library lib = new Library();
            lib.name = aar.getFileName().toString().replace(".aar", "");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry entry : Collections.list(zip.entries())) {
                    String n = entry.getName();
                    byte[] data = zip.getInputStream(entry).readAllBytes();
                    if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(data, StandardCharsets.UTF_8));
                        if (m.find()) lib.packageName = m.group(1);
                    } else if (n.equals("R.txt")) {
                        lib.rTxt = new String(data, StandardCharsets.UTF_8);
                    } else if (n.startsWith("res/") && !entry.isDirectory()) {
                        String path = n.substring(4);
                        Matcher v = Pattern.compile("-v(\\d+)(/|-)").matcher(path);
                        // Directories qualified -v30 or higher are left out. For example,
                        // values-v31/values.xml yields 31 and is skipped, while drawable-v21/x.xml
                        // is kept. The number must be followed by / or another qualifier.
                        if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
                        if (path.endsWith(".xml")) {
                            String text = new String(data, StandardCharsets.UTF_8);
                            lib.files.put(path, text);
                            Matcher m = macro.matcher(text);
                            while (m.find()) macros.put(m.group(1), m.group(2).trim());
                        } else {
                            lib.binaries.put(path, data);
                        }
                    }
                }
            }
            // A library without a manifest package gets neither staged resources nor an R class.
            if (lib.packageName != null) libraries.add(lib);
        }

        Map<String, Set<String>> droppedStyleableAttrs = new HashMap<>(); // styleable -> android attr names
        Path resRoot = TARGET.resolve("aar-res");
        deleteTree(resRoot);
        List<String> resDirs = new ArrayList<>();
        for (Library lib : libraries) {
            // A library with no resources adds no -S directory.
            if (lib.files.isEmpty() && lib.binaries.isEmpty()) continue;
            Path dir = resRoot.resolve(lib.name);
            for (Map.Entry<String, String> file : lib.files.entrySet()) {
                String text = file.getValue();
                // A reference is replaced only when a quote or < follows the name. So @macro/m" in
                // an attribute and @macro/m< in element text both become m's value, while
                // @macro/mx is left alone.
                for (Map.Entry<String, String> m : macros.entrySet())
                    text = text.replace("@macro/" + m.getKey() + "\"", m.getValue() + "\"")
                               .replace("@macro/" + m.getKey() + "<", m.getValue() + "<");
                // Any directory starting with values, such as values-night, gets the element
                // rewrites. Layouts, drawables and the rest get only the attribute filter.
                boolean values = file.getKey().startsWith("values");
                text = values ? fixValues(text, frameworkAttrs, droppedStyleableAttrs) : fixXml(text, frameworkAttrs);
                write(dir.resolve(file.getKey()), text.getBytes(StandardCharsets.UTF_8));
            }
            for (Map.Entry<String, byte[]> file : lib.binaries.entrySet())
                write(dir.resolve(file.getKey()), file.getValue());
            resDirs.add(dir.toString());
        }

        // 4. aapt
        Path symbols = TARGET.resolve("r-symbols"), apk = TARGET.resolve("resources.apk");
        // The symbol and Java output directories are recreated empty, so no R.txt from an earlier
        // run can be read.
        deleteTree(symbols);
        Files.createDirectories(symbols);
        Path javaTmp = TARGET.resolve("aapt-java");
        deleteTree(javaTmp);
        Files.createDirectories(javaTmp);
        // src/main/res comes before every library directory. --auto-add-overlay lets the later
        // directories add resources that the earlier ones lack, instead of failing.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-F", apk.toString(),
                "-J", javaTmp.toString(), "--output-text-symbols", symbols.toString(), "-S", "src/main/res"));
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO shows aapt's messages in the build log. Any nonzero exit stops the build
        // before R.java is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // 5. R.java
        Map<String, Integer> androidAttrIds = androidAttrIds(androidAll);
        // This one R.txt holds the app's and libraries' symbols with the ids that aapt assigned in
        // resources.apk.
        RTable merged = RTable.parse(Files.readString(symbols.resolve("R.txt")));
        // Attributes removed from a declare-styleable, because the framework aapt used lacked
        // them, are put back into the merged arrays and indices using their android-all ids. An
        // attribute that android-all does not define stays out.
        for (Map.Entry<String, Set<String>> e : droppedStyleableAttrs.entrySet())
            for (String attr : e.getValue())
                if (androidAttrIds.containsKey(attr)) merged.addAndroidAttr(e.getKey(), attr, androidAttrIds.get(attr));
        Path rOut = TARGET.resolve("generated-sources/r");
        deleteTree(rOut);
        writeR(rOut, APP_PACKAGE, merged, null);
        // done starts with the app package, so a library sharing it cannot overwrite the app's
        // full R. A false result from add skips any repeat.
        Set<String> done = new HashSet<>(Set.of(APP_PACKAGE));
        Map<String, Set<String>> namesByPackage = new TreeMap<>();
        for (Library lib : libraries) {
            // Libraries with the same package merge their keys, and the TreeMap writes packages in
            // name order. Each library R lists only its own R.txt symbols, but with the merged
            // values.
            namesByPackage.computeIfAbsent(lib.packageName, k -> new HashSet<>()).addAll(RTable.parse(lib.rTxt).keys());
        }
        for (Map.Entry<String, Set<String>> e : namesByPackage.entrySet())
            if (done.add(e.getKey())) writeR(rOut, e.getKey(), merged, e.getValue());
    }

    /**
     * Group 1 is the name without android:. The leading whitespace is part of the match, so
     * removing an attribute leaves no double space.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");

    static String fixXml(String text, Set<String> frameworkAttrs) {
        text = dropUnknown(ANDROID_ATTR, text, frameworkAttrs, null);
        // Every @id/ reference at the start of an attribute value becomes @+id/, so aapt declares
        // the id where it is used instead of failing on an id it has not seen.
        return text.replace("\"@id/", "\"@+id/");
    }

    static String fixValues(String text, Set<String> frameworkAttrs, Map<String, Set<String>> dropped) {
        // The caller has already inlined the macros, so their definitions are removed.
        text = text.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
        // Both <id name="x"/> and <id name="x"></id> become <item type="id" name="x"/>.
        text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        text = text.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // A dimen holding a bare number or percentage, such as 50% or 10%p, is rewritten as a
        // fraction item.
        text = text.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
        // A self-closing android: attr keeps only its name, losing format or any other attribute.
        text = text.replaceAll("<attr\\b[^>]*?name=\"android:(\\w+)\"[^>]*?/>", "<attr name=\"android:$1\"/>");
        // Style items that set an android attribute outside the public framework set are removed.
        text = dropUnknown(Pattern.compile("\\s*<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>"), text, frameworkAttrs, null);
        // declare-styleable: drop duplicate attrs and android attrs aapt does not know
        Matcher m = Pattern.compile("(?s)(<declare-styleable name=\"([^\"]+)\"[^>]*>)(.*?)(</declare-styleable>)").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String styleable = m.group(2), body = m.group(3);
            Set<String> seen = new HashSet<>();
            // Matches each attr, whether self-closing or with enum or flag children, and captures
            // its full name including any android: prefix.
            Matcher a = Pattern.compile("(?s)\\s*<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(body);
            StringBuilder nb = new StringBuilder();
            while (a.find()) {
                String name = a.group(1);
                // The first attr of a given name in one styleable is kept and later duplicates are
                // removed.
                boolean drop = !seen.add(name);
                if (name.startsWith("android:") && !frameworkAttrs.contains(name.substring(8))) {
                    drop = true;
                    // Recorded without the prefix, under the styleable's name, so that
                    // buildResources can restore it in R.
                    dropped.computeIfAbsent(styleable, k -> new TreeSet<>()).add(name.substring(8));
                }
                a.appendReplacement(nb, Matcher.quoteReplacement(drop ? "" : a.group()));
            }
            a.appendTail(nb);
            // The matched opening and closing tags are kept; only the body between them is
            // rebuilt.
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + nb + m.group(4)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * A match is kept only when group 1 is in known, and otherwise replaced with nothing. Text
     * outside the matches is copied unchanged.
     */
    static String dropUnknown(Pattern pattern, String text, Set<String> known, Set<String> droppedOut) {
        Matcher m = pattern.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(known.contains(m.group(1)) ? m.group() : ""));
        m.appendTail(sb);
        return sb.toString();
    }

    static Set<String> frameworkPublicAttrs() throws Exception {
        // stderr is merged into the stream that is read, so both outputs are consumed before
        // waitFor.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        Set<String> attrs = new HashSet<>();
        // Only attr entries whose flags are exactly 0x40000000 are collected.
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+): flags=0x40000000").matcher(out);
        while (m.find()) attrs.add(m.group(1));
        return attrs;
    }

    static Map<String, Integer> androidAttrIds(String androidAll) throws Exception {
        Map<String, Integer> ids = new HashMap<>();
        // A null parent loader keeps the build's own class path out, so android.R$attr is loaded
        // from the given jar.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{Paths.get(androidAll).toUri().toURL()}, null)) {
            // Each public static field's int value is stored under the field's name.
            for (java.lang.reflect.Field f : loader.loadClass("android.R$attr").getFields()) ids.put(f.getName(), f.getInt(null));
        }
        return ids;
    }

    /** The symbols of an R.txt: "type name" -> value text (an int, or "{ a, b }" for styleable arrays). */
    static final class RTable {
        /**
         * The outer TreeMap orders the nested R classes by type name. The inner maps keep the
         * order of lines in R.txt.
         */
        final Map<String, Map<String, String>> types = new TreeMap<>();
        final Map<String, String> kinds = new HashMap<>(); // "type name" -> "int" or "int[]"

        static RTable parse(String text) {
            RTable t = new RTable();
            // Each line splits into kind, type, name and a value. For example, "int[] styleable
            // Foo { 0x7f030001, 0x7f030002 }" gives types[styleable][Foo] = "{ 0x7f030001,
            // 0x7f030002 }" and kinds["styleable Foo"] = "int[]". Blank or shorter lines are
            // skipped.
            for (String line : text.split("\n")) {
                String[] parts = line.trim().split(" ", 4);
                if (parts.length < 4) continue;
                t.types.computeIfAbsent(parts[1], k -> new LinkedHashMap<>()).put(parts[2], parts[3]);
                t.kinds.put(parts[1] + " " + parts[2], parts[0]);
            }
            return t;
        }

        Set<String> keys() { return kinds.keySet(); }

        void addAndroidAttr(String styleable, String attr, int id) {
            Map<String, String> s = types.get("styleable");
            // Does nothing when there is no such styleable or its index field already exists, so
            // adding the same attribute twice has no effect.
            if (s == null || !s.containsKey(styleable) || s.containsKey(styleable + "_android_" + attr)) return;
            List<Integer> ids = new ArrayList<>();
            for (String v : s.get(styleable).replaceAll("[{}\\s]", "").split(","))
                if (!v.isEmpty()) ids.add(Integer.decode(v));
            int pos = 0;
            while (pos < ids.size() && Integer.compareUnsigned(ids.get(pos), id) < 0) pos++;
            ids.add(pos, id);
            s.put(styleable, "{ " + ids.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", ")) + " }");
            // Worked example: Foo = {0x7f030001, 0x7f030002}, Foo_a = 0, Foo_b = 1. Adding x with
            // id 0x01010000 gives pos 0, so Foo becomes {0x01010000, 0x7f030001, 0x7f030002},
            // Foo_a 1, Foo_b 2, and then Foo_android_x 0.
            for (Map.Entry<String, String> e : s.entrySet()) {
                String k = e.getKey();
                if (k.startsWith(styleable + "_") && kinds.get("styleable " + k).equals("int") && !isOtherStyleable(s, styleable, k)) {
                    int idx = Integer.parseInt(e.getValue());
                    if (idx >= pos) e.setValue(String.valueOf(idx + 1));
                }
            }
            // Added after the shift loop so the new index is not itself shifted. Putting it during
            // the loop would also change the map while it is being iterated.
            s.put(styleable + "_android_" + attr, String.valueOf(pos));
            kinds.put("styleable " + styleable + "_android_" + attr, "int");
        }

        // Foo_bar may belong to styleable Foo_bar... rather than Foo: the longest styleable prefix wins.
        static boolean isOtherStyleable(Map<String, String> s, String styleable, String key) {
            for (String other : s.keySet())
                if (other.length() > styleable.length() && key.startsWith(other + "_") && s.get(other).startsWith("{")) return true;
            return false;
        }
    }

    static void writeR(Path root, String pkg, RTable merged, Set<String> only) throws IOException {
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        // Every merged type gets a nested class, even when a filtered library R has no fields of
        // that type.
        for (Map.Entry<String, Map<String, String>> type : merged.types.entrySet()) {
            sb.append("    public static final class ").append(type.getKey()).append(" {\n");
            for (Map.Entry<String, String> e : type.getValue().entrySet()) {
                String key = type.getKey() + " " + e.getKey();
                if (only != null && !only.contains(key)) continue;
                String kind = merged.kinds.get(key);
                String value = kind.equals("int[]") ? e.getValue().replace("{", "{ ").replace("}", " }") : e.getValue();
                sb.append("        public static final ").append(kind).append(' ').append(e.getKey()).append(" = ").append(value).append(";\n");
            }
            sb.append("    }\n");
        }
        sb.append("}\n");
        write(root.resolve(pkg.replace('.', '/')).resolve("R.java"), sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorted so that AARs are processed, and later ones overwrite earlier ones, in the
            // same order on every run.
            return s.filter(f -> f.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static void write(Path file, byte[] data) throws IOException {
        Files.createDirectories(file.getParent());
        Files.write(file, data);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // In reverse order each path comes before its parent directory, so every directory is
            // already empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
