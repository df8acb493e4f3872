/*
 * Turns the fetched AAR libraries and the project's res into something one plain aapt run can
 * build. main reads the main-scope and test-scope AARs in sorted order and unzips each one, with
 * its jars, into the class directories. It records the res folders and R packages of the
 * main-scope AARs. It then rewrites every library XML file into target/res, collecting the @id and
 * system colour names it meets, and writes those names as a res-ids folder and as an extra
 * framework apk. Finally aapt runs once for R.java and resources.ap_, and the helpers below handle
 * the file walking, zip copying and process running.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step that pom.xml runs in generate-sources, in place of the Android Gradle plugin: it
 * unpacks the AARs that maven-dependency-plugin fetched (classes into target/classes, or
 * target/test-classes for the test AARs), makes their res readable for Debian's aapt, runs aapt
 * for R.java (the app's and each library's) and the resource apk, and writes the
 * test_config.properties that tells Robolectric where the apk and the manifest are.
 *
 * Arguments: the target directory and the android-all jar.
 */
public class Resources {

    /**
     * Passed with -I to both aapt runs below.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final Pattern ID_REF = Pattern.compile("@id/([A-Za-z0-9_.]+)");
    /**
     * Group 1 is the macro name and group 2 its raw text. The trailing \s* lets replaceAll remove
     * a definition together with the whitespace after it.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
    static final Pattern ANDROID_COLOR = Pattern.compile("@android:color/(system_[a-z0-9_]+)");

    public static void main(String[] args) throws Exception {
        // The parent of target is taken as the project root, so args[0] must be the project's
        // target directory.
        Path target = Path.of(args[0]).toAbsolutePath();
        Path project = target.getParent();
        Path work = target.resolve("aar");
        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (String scope : new String[] {"main", "test"}) {
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            try (Stream<Path> aars = Files.list(target.resolve("aars").resolve(scope))) {
                // Sorting fixes the order, so when two archives hold the same entry path, the
                // archive whose name sorts later overwrites the other's copy in unzip.
                for (Path aar : aars.sorted().toList()) {
                    // e.g. lib-1.0.aar unpacks to target/aar/lib-1.0; replace removes every ".aar"
                    // in the name, not just the suffix.
                    Path dir = work.resolve(aar.getFileName().toString().replace(".aar", ""));
                    unzip(Files.newInputStream(aar), dir);
                    unzip(Files.newInputStream(dir.resolve("classes.jar")), classes);
                    if (Files.isDirectory(dir.resolve("libs"))) {
                        try (Stream<Path> libs = Files.list(dir.resolve("libs"))) {
                            for (Path lib : libs.toList()) {
                                unzip(Files.newInputStream(lib), classes);
                            }
                        }
                    }
                    // Only main-scope res take part in the resource build; test AARs add classes
                    // only.
                    if (scope.equals("main") && Files.isDirectory(dir.resolve("res"))) {
                        resDirs.add(dir.resolve("res"));
                    }
                    Path rTxt = dir.resolve("R.txt");
                    // A present, non-empty R.txt marks a library with its own resources; its
                    // manifest package is then passed to --extra-packages. find's result is
                    // unchecked, so a manifest without a package attribute makes group(1) throw.
                    if (scope.equals("main") && Files.exists(rTxt) && Files.size(rTxt) > 0) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                                .matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                        m.find();
                        packages.add(m.group(1));
                    }
                }
            }
        }

        // aapt 10 predates <macro>: each @macro/x is replaced by its value.
        Map<String, String> macros = new LinkedHashMap<>();
        // TreeSets keep the names sorted and without duplicates, so the generated XML is the same
        // from run to run.
        TreeSet<String> ids = new TreeSet<>();
        TreeSet<String> systemColors = new TreeSet<>();
        List<Path> libraryRes = new ArrayList<>();
        // Macros from every library are gathered before any file is rewritten, because one library
        // may use a macro that another defines. A later definition of the same name replaces the
        // earlier value.
        for (Path res : resDirs) {
            for (Path file : files(res)) {
                if (!file.toString().endsWith(".xml")) {
                    continue;
                }
                Matcher m = MACRO.matcher(Files.readString(file));
                while (m.find()) {
                    macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
        for (Path res : resDirs) {
            // res's parent is the AAR's unpack directory, so output goes to target/res/<unpacked
            // AAR name>.
            Path out = target.resolve("res").resolve(res.getParent().getFileName());
            libraryRes.add(out);
            for (Path file : files(res)) {
                Path dest = out.resolve(res.relativize(file).toString());
                Files.createDirectories(dest.getParent());
                if (!file.toString().endsWith(".xml")) {
                    Files.copy(file, dest, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                // Definitions are stripped first. A use is then replaced only where < or a quote
                // follows it, so a macro named a leaves @macro/ab alone. With m=12dp, <dimen
                // name="x">@macro/m</dimen> becomes <dimen name="x">12dp</dimen>.
                String text = MACRO.matcher(Files.readString(file)).replaceAll("");
                for (Map.Entry<String, String> macro : macros.entrySet()) {
                    text = text.replace("@macro/" + macro.getKey() + "<", macro.getValue() + "<")
                            .replace("@macro/" + macro.getKey() + "\"", macro.getValue() + "\"");
                }
                // In order: <id name="x"/> becomes <item type="id" name="x"/>; format is dropped
                // from android: attr declarations, after or before the name; <dimen
                // name="w">50%</dimen> becomes an item of type dimen with format fraction.
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1")
                        .replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                                "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                // Names are taken from the rewritten text, so references that came in through
                // macro values are counted too.
                collect(ID_REF, text, ids);
                collect(ANDROID_COLOR, text, systemColors);
                Files.writeString(dest, text);
            }
        }
        // The project's res are only scanned for @id references; aapt reads them in place from
        // src/main/res.
        for (Path file : files(project.resolve("src/main/res"))) {
            if (file.toString().endsWith(".xml")) {
                collect(ID_REF, Files.readString(file), ids);
            }
        }

        // Ids that the res use as @id/x before any @+id/x gets them.
        Path idsDir = target.resolve("res-ids");
        // Declaring each referenced id once as an item lets aapt resolve an @id/x for which no
        // @+id/x appears first; e.g. ids {a, b} give two item lines.
        StringBuilder idsXml = new StringBuilder("<resources>\n");
        for (String id : ids) {
            idsXml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        }
        write(idsDir.resolve("values/ids.xml"), idsXml.append("</resources>\n").toString());

        // The framework res here are API 29's; the libraries' newer android names are declared
        // at their real ids in a second framework apk.
        Path extra = target.resolve("android-extra");
        // With a null parent, the loader finds android.R in the given jar rather than on the
        // build's class path.
        ClassLoader android = new URLClassLoader(new URL[] {new File(args[1]).toURI().toURL()}, null);
        StringBuilder pub = new StringBuilder("<resources>\n  <attr name=\"lStar\" format=\"float\"/>\n");
        pub.append(publicEntry("attr", "lStar", android));
        for (String color : systemColors) {
            // Each collected system colour is declared with the value #000000 and given the id
            // that the jar's android.R$color holds.
            pub.append("  <color name=\"").append(color).append("\">#000000</color>\n");
            pub.append(publicEntry("color", color, android));
        }
        write(extra.resolve("res/values/public.xml"), pub.append("</resources>\n").toString());
        write(extra.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // This apk must exist before the main run, which includes it with -I next to the framework
        // apk.
        aapt("package", "-f", "-x", "-M", extra.resolve("AndroidManifest.xml").toString(),
                "-S", extra.resolve("res").toString(), "-I", FRAMEWORK,
                "-F", target.resolve("android-extra.apk").toString());

        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("package", "-f", "-m", "--auto-add-overlay",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", project.resolve("src/main/res").toString()));
        for (Path res : libraryRes) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        // The names are joined with colons, e.g. "a:b", so aapt also writes an R.java for each
        // library package.
        cmd.addAll(List.of("-S", idsDir.toString(), "-A", project.resolve("src/main/assets").toString(),
                "-I", FRAMEWORK, "-I", target.resolve("android-extra.apk").toString(),
                "--extra-packages", String.join(":", packages),
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        aapt(cmd.toArray(new String[0]));
        // The project keeps its own Manifest class.
        Files.deleteIfExists(gen.resolve("com/melvelin/vnsgu/Manifest.java"));

        // Written under test-classes so it is on the test class path, with absolute paths to the
        // resource apk and the project manifest.
        write(target.resolve("test-classes/com/android/tools/test_config.properties"),
                "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                        + "android_merged_manifest=" + project.resolve("src/main/AndroidManifest.xml") + "\n"
                        + "android_custom_package=com.melvelin.vnsgu\n");
    }

    /**
     * Reads the static int android.R$<type>.<name> and formats it in hex, e.g. 255 gives
     * id="0xff". A missing class or field throws, which ends the build.
     */
    static String publicEntry(String type, String name, ClassLoader android) throws Exception {
        Field field = android.loadClass("android.R$" + type).getField(name);
        return "  <public type=\"" + type + "\" name=\"" + name + "\" id=\"0x"
                + Integer.toHexString(field.getInt(null)) + "\"/>\n";
    }

    static void collect(Pattern pattern, String text, TreeSet<String> into) {
        Matcher m = pattern.matcher(text);
        while (m.find()) {
            into.add(m.group(1));
        }
    }

    /**
     * Walks recursively and keeps regular files only, sorted by path; the walk stream is closed
     * before returning.
     */
    static List<Path> files(Path dir) throws IOException {
        try (Stream<Path> walk = Files.walk(dir)) {
            return walk.filter(Files::isRegularFile).sorted().toList();
        }
    }

    static void write(Path file, String text) throws IOException {
        Files.createDirectories(file.getParent());
        Files.writeString(file, text, StandardCharsets.UTF_8);
    }

    /**
     * Copies each file entry to into/<entry name>, creating parent folders and overwriting
     * existing files. Directory entries are skipped because files create their own parents, and
     * closing the zip stream also closes in.
     */
    static void unzip(InputStream in, Path into) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path dest = into.resolve(e.getName());
                if (e.isDirectory()) {
                    continue;
                }
                Files.createDirectories(dest.getParent());
                Files.copy(zip, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Runs the aapt found on the PATH with the build's own standard streams, waits for it, and
     * throws with the full command line on a nonzero exit.
     */
    static void aapt(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("aapt"));
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        }
    }
}
