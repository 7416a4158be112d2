/*
 * Builds compiled Android resources and R sources for a JVM-only build by driving the external
 * aapt command, with run as the single sequence of steps. Each AAR is unpacked once into its own
 * folder, and a .done marker there lets later runs skip it until the AAR changes; a second marker
 * per class directory does the same for copying its jars. The aapt link writes R.txt into the aapt
 * folder, and writeR reads that file, so writeR must run after link. Expected problems are raised
 * as Failure, which main turns into a one-line message and exit status 1.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The Android resource step of the Maven build (no Android SDK, no Gradle), run by exec-maven-plugin
 * at generate-sources with the JDK's single-file source launcher:
 *
 *   java tools/aapt/AndroidRes.java TARGET MANIFEST RES_DIR ANDROID_ALL_JAR EXTRA_PACKAGES MIN_SDK
 *
 * 1. unpacks every AAR listed in TARGET/aar/main.path and test.path (written by maven-dependency-plugin
 *    at initialize) into TARGET/aar/NAME, rewriting aapt2-only syntax in its res for Debian's aapt1;
 * 2. unzips each AAR's classes.jar and libs/*.jar into TARGET/classes (test-only AARs into
 *    TARGET/test-classes), which the compilers and surefire have on their class paths;
 * 3. builds a second "android" package with the framework resources that API 29's framework-res.apk
 *    lacks (android:lStar, system colours), with their ids from the android-all jar;
 * 4. links RES_DIR and every AAR's res into TARGET/aapt/resources.ap_ (Robolectric's binary resources);
 * 5. writes R.java from aapt's R.txt into TARGET/generated-sources/r: the manifest package and every
 *    EXTRA_PACKAGES entry (":"-separated) get identical R classes, each library package its own.
 */
public class AndroidRes {
  /**
   * Fixed system location of the framework resource APK. Every aapt call includes it with -I,
   * frameworkCompat dumps it, and run stops before doing anything if it is absent.
   */
  static final Path FRAMEWORK = Path.of("/usr/share/android-framework-res/framework-res.apk");
  /**
   * Install hint appended to the Failure messages for a missing framework APK and for an aapt
   * command that cannot be started.
   */
  static final String INSTALL = "apt-get install aapt android-framework-res";

  /**
   * Unchecked error for expected problems. main prints only its message; other runtime exceptions
   * escape main with a stack trace.
   */
  static class Failure extends RuntimeException {
    Failure(String message) {
      super(message);
    }
  }

  public static void main(String[] args) {
    // Exactly six positional arguments are required; any other count prints the usage line and
    // exits with status 1.
    if (args.length != 6) {
      System.err.println(
          "usage: java AndroidRes.java TARGET MANIFEST RES_DIR ANDROID_ALL_JAR EXTRA_PACKAGES MIN_SDK");
      System.exit(1);
    }
    try {
      new AndroidRes(args).run();
    } catch (Failure | IOException | InterruptedException e) {
      System.err.println("AndroidRes: " + e.getMessage());
      System.exit(1);
    }
  }

  final Path target, manifest, resDir, androidAll;
  final String extraPackages, minSdk;
  final Path classes, testClasses, aaptDir, rDir;

  AndroidRes(String[] args) {
    // Paths are made absolute and normalized here so that the startsWith checks in unpack and
    // unzipClasses compare paths in the same form.
    target = Path.of(args[0]).toAbsolutePath().normalize();
    manifest = Path.of(args[1]).toAbsolutePath().normalize();
    resDir = Path.of(args[2]).toAbsolutePath().normalize();
    androidAll = Path.of(args[3]).toAbsolutePath().normalize();
    // Kept as given: writeR splits extraPackages on ':', and minSdk is passed unchanged to aapt's
    // --min-sdk-version.
    extraPackages = args[4];
    minSdk = args[5];
    classes = target.resolve("classes");
    testClasses = target.resolve("test-classes");
    aaptDir = target.resolve("aapt");
    rDir = target.resolve("generated-sources/r");
  }

  void run() throws IOException, InterruptedException {
    // Checked before any directory is created, so a machine without the framework APK leaves
    // TARGET untouched.
    if (!Files.exists(FRAMEWORK)) throw new Failure(FRAMEWORK + " missing: " + INSTALL);
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);
    Files.createDirectories(aaptDir);

    // the AARs, main ones in pom order, then the test-only ones
    List<Path> main = readPath(target.resolve("aar/main.path"));
    List<Path> test = readPath(target.resolve("aar/test.path"));
    // An AAR listed in both files is treated only as a main one. Its classes go to TARGET/classes
    // and it is unpacked only once. readPath returns a mutable list, which this removeAll needs.
    test.removeAll(main);

    long t0 = System.currentTimeMillis();
    List<Path> libRes = new ArrayList<>();
    // Keyed by manifest package. When several AARs share a package, their R.txt files are merged
    // into one R class by writeR.
    Map<String, List<Path>> libRTxt = new LinkedHashMap<>();
    for (Path aar : main) {
      Path folder = unpack(aar);
      unzipClasses(folder, classes);
      Path res = folder.resolve("res");
      if (Files.isDirectory(res)) libRes.add(res);
      Path rTxt = folder.resolve("R.txt");
      // An empty or absent R.txt means the AAR gets no R class, so its manifest need not name a
      // package.
      if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
        String pkg = manifestPackage(folder.resolve("AndroidManifest.xml"));
        if (pkg == null) throw new Failure(aar + " has an R.txt but its manifest names no package");
        libRTxt.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rTxt);
      }
    }
    // Test-only AARs contribute only classes: their res is neither linked nor given R classes.
    for (Path aar : test) unzipClasses(unpack(aar), testClasses);
    long t1 = System.currentTimeMillis();

    String appPackage = manifestPackage(manifest);
    if (appPackage == null) throw new Failure(manifest + " names no package");
    List<Path> allRes = new ArrayList<>();
    // The app's res comes first, then each library's in pom order. aapt1 takes the first match
    // from left to right among -S directories, so the app's resources override those of the
    // libraries.
    if (Files.isDirectory(resDir)) allRes.add(resDir);
    allRes.addAll(libRes);
    // Null when no missing framework resource is used; link then passes only the real framework
    // APK with -I.
    Path compat = frameworkCompat(allRes);
    link(allRes, compat);
    long t2 = System.currentTimeMillis();

    // Holds three counts: app packages, library packages, and library symbols absent from the
    // linked R.txt.
    int[] counts = writeR(appPackage, libRTxt);
    long t3 = System.currentTimeMillis();
    System.out.println("AndroidRes: " + (main.size() + test.size()) + " AARs (" + libRes.size()
        + " with res), R for " + counts[0] + " app and " + counts[1] + " library packages, "
        + counts[2] + " unlinked library symbols, " + aaptDir.resolve("resources.ap_")
        + "; unpack " + (t1 - t0) + " ms, aapt " + (t2 - t1) + " ms, R " + (t3 - t2) + " ms");
  }

  /**
   * Splits a ':'-separated class-path file into paths and skips blank parts, so a trailing newline
   * or an empty file yields no entries.
   */
  static List<Path> readPath(Path file) throws IOException {
    List<Path> out = new ArrayList<>();
    if (!Files.exists(file)) throw new Failure(file + " missing (maven-dependency-plugin build-classpath)");
    for (String part : Files.readString(file).split(":")) {
      if (!part.trim().isEmpty()) out.add(Path.of(part.trim()));
    }
    return out;
  }

  /**
   * Takes the first package="..." attribute found anywhere in the file's text. It returns null
   * when the file is absent or has no such attribute.
   */
  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  // ---------------------------------------------------------------- unpacking one AAR

  Path unpack(Path aar) throws IOException {
    // The folder is named after the AAR file without its extension; for example,
    // appcompat-1.2.0.aar unpacks into TARGET/aar/appcompat-1.2.0.
    String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
    Path folder = target.resolve("aar").resolve(name);
    Path done = folder.resolve(".done");
    // The cache is valid only when .done is at least as new as the AAR. .done is written last, so
    // an unpack that was interrupted leaves no marker and is redone from scratch.
    if (Files.exists(done)
        && Files.getLastModifiedTime(done).compareTo(Files.getLastModifiedTime(aar)) >= 0) {
      return folder;
    }
    // Clears the whole folder first, so files from an older copy of the AAR cannot survive into
    // the new one.
    deleteTree(folder);
    Files.createDirectories(folder);
    try (ZipFile zip = new ZipFile(aar.toFile())) {
      for (ZipEntry e : java.util.Collections.list(zip.entries())) {
        if (e.isDirectory()) continue;
        String n = e.getName();
        // Only the entries later steps read are extracted: the jars, the manifest, R.txt and res.
        // Assets, native libraries and other entries are dropped.
        boolean take = n.equals("classes.jar") || n.equals("AndroidManifest.xml") || n.equals("R.txt")
            || (n.startsWith("libs/") && n.endsWith(".jar")) || n.startsWith("res/");
        if (!take) continue;
        Path out = folder.resolve(n).normalize();
        // An entry whose normalized path leaves the folder, for example a name containing "..", is
        // skipped.
        if (!out.startsWith(folder)) continue;
        Files.createDirectories(out.getParent());
        try (InputStream in = zip.getInputStream(e)) {
          Files.copy(in, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    Path res = folder.resolve("res");
    if (Files.isDirectory(res)) {
      for (Path f : xmlFiles(res)) {
        // The value rewrites apply only to files under values* folders, such as values or
        // values-v21.
        if (f.getParent().getFileName().toString().startsWith("values")) rewriteValues(f);
      }
      // The order matters. declareForwardIds recognizes ids only in the <item type="id"> form that
      // rewriteValues produces, and with macros already inlined it sees no @macro/ text.
      inlineMacros(res);
      declareForwardIds(res);
    }
    // Written last, and it records the AAR's path. Its modification time is what unpack and
    // unzipClasses compare against.
    Files.writeString(done, aar.toString());
    return folder;
  }

  /**
   * Sorted, so files are always visited in the same order; inlineMacros relies on this when one
   * macro name is defined twice.
   */
  static List<Path> xmlFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      return s.filter(p -> Files.isRegularFile(p) && p.toString().endsWith(".xml")).sorted().toList();
    }
  }

  /**
   * Leaves the file untouched when a rewrite changed nothing, so its modification time stays as
   * extracted.
   */
  static void writeIfChanged(Path f, String before, String after) throws IOException {
    if (!after.equals(before)) Files.writeString(f, after);
  }

  // ---------------------------------------------------------------- aapt2 -> aapt1 rewrites

  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
  /**
   * Drops the format of a redeclared android: attribute. For example, <attr format="color"
   * name="android:textColor"/> becomes <attr name="android:textColor"/>. Only the form with format
   * written before name is matched.
   */
  static final Pattern ANDROID_ATTR_FORMAT =
      Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")");
  /**
   * Turns a percentage dimen into a fraction item. For example, <dimen name="x">50%p</dimen>
   * becomes <item name="x" type="dimen" format="fraction">50%p</item>. Values like "-.5%" also
   * match.
   */
  static final Pattern FRACTION_DIMEN =
      Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9]*\\.?[0-9]+%p?)\\s*</dimen>");

  static void rewriteValues(Path f) throws IOException {
    String text = Files.readString(f);
    // Both <id name="a"/> and <id name="a"></id> become <item type="id" name="a"/>.
    String s = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
    s = ANDROID_ATTR_FORMAT.matcher(s).replaceAll("<attr $1");
    s = FRACTION_DIMEN.matcher(s)
        .replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
    writeIfChanged(f, text, s);
  }

  /**
   * The leading whitespace is part of the match, so removing a definition leaves no indented blank
   * line. A macro body cannot contain '<'.
   */
  static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
  static final Pattern MACRO_USE = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  /**
   * Works in two sweeps over the same files. The first collects every macro of this res tree and
   * strips the definitions; the second replaces uses in any file. Macros are therefore shared
   * across files, and when a name is defined twice, the later file in sorted order wins.
   */
  static void inlineMacros(Path res) throws IOException {
    Map<String, String> macros = new LinkedHashMap<>();
    List<Path> files = xmlFiles(res);
    for (Path f : files) {
      String text = Files.readString(f);
      if (!text.contains("<macro")) continue;
      Matcher m = MACRO.matcher(text);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        macros.put(m.group(1), m.group(2).trim());
        m.appendReplacement(sb, "");
      }
      m.appendTail(sb);
      writeIfChanged(f, text, sb.toString());
    }
    if (macros.isEmpty()) return;
    for (Path f : files) {
      String text = Files.readString(f);
      if (!text.contains("@macro/")) continue;
      String s = text;
      // Up to ten passes, so that a macro whose value names another macro is also expanded. For
      // example, a = @macro/b and b = 8dp turn @macro/a into @macro/b on pass 1 and into 8dp on
      // pass 2. A cycle stops after ten passes with @macro/ text left in place.
      for (int pass = 0; pass < 10 && s.contains("@macro/"); pass++) {
        Matcher m = MACRO_USE.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
          String value = macros.get(m.group(1));
          // A use with no definition stops the build, naming the macro and the file.
          if (value == null) throw new Failure("macro " + m.group(1) + " undefined, used in " + f);
          m.appendReplacement(sb, Matcher.quoteReplacement(value));
        }
        m.appendTail(sb);
        s = sb.toString();
      }
      writeIfChanged(f, text, s);
    }
  }

  /**
   * Matches every @+id/name in any xml file, whether layout, menu or values; names may contain
   * dots.
   */
  static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
  /**
   * Matches both attribute orders, type-then-name and name-then-type; the name is in group 1 or
   * group 2, depending on which order matched.
   */
  static final Pattern DECLARED_ID = Pattern.compile(
      "<item\\s+(?:type=\"id\"\\s+name=\"([^\"]+)\"|name=\"([^\"]+)\"\\s+type=\"id\")");

  /**
   * Collects ids that are created with @+id/ but never declared in a values folder, and declares
   * them in a generated values file. The TreeSet keeps that file sorted and the same from run to
   * run. When nothing is missing, no file is written.
   */
  static void declareForwardIds(Path res) throws IOException {
    Set<String> created = new TreeSet<>();
    Set<String> declared = new HashSet<>();
    for (Path f : xmlFiles(res)) {
      String text = Files.readString(f);
      Matcher m = NEW_ID.matcher(text);
      while (m.find()) created.add(m.group(1));
      if (f.getParent().getFileName().toString().startsWith("values")) {
        Matcher d = DECLARED_ID.matcher(text);
        while (d.find()) declared.add(d.group(1) != null ? d.group(1) : d.group(2));
      }
    }
    created.removeAll(declared);
    if (created.isEmpty()) return;
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : created) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    sb.append("</resources>\n");
    Files.createDirectories(res.resolve("values"));
    Files.writeString(res.resolve("values/aapt1-ids.xml"), sb.toString());
  }

  // ---------------------------------------------------------------- classes onto the class paths

  static void unzipClasses(Path folder, Path classDir) throws IOException {
    // One marker per AAR folder name, kept inside the class directory itself. It is compared with
    // that AAR's .done, so a re-unpacked AAR has its classes copied again.
    Path marker = classDir.resolve("META-INF/aar-unpacked").resolve(folder.getFileName().toString());
    Path done = folder.resolve(".done");
    if (Files.exists(marker)
        && Files.getLastModifiedTime(marker).compareTo(Files.getLastModifiedTime(done)) >= 0) {
      return;
    }
    List<Path> jars = new ArrayList<>();
    if (Files.exists(folder.resolve("classes.jar"))) jars.add(folder.resolve("classes.jar"));
    Path libs = folder.resolve("libs");
    if (Files.isDirectory(libs)) {
      try (Stream<Path> s = Files.list(libs)) {
        s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
      }
    }
    for (Path jar : jars) {
      try (ZipFile zip = new ZipFile(jar.toFile())) {
        for (ZipEntry e : java.util.Collections.list(zip.entries())) {
          String n = e.getName();
          // Each jar's own manifest, module descriptors and multi-release variants are skipped.
          // Other files overwrite earlier files of the same name, so a later jar wins.
          if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
              || n.startsWith("META-INF/versions/")) {
            continue;
          }
          Path out = classDir.resolve(n).normalize();
          if (!out.startsWith(classDir)) continue;
          Files.createDirectories(out.getParent());
          try (InputStream in = zip.getInputStream(e)) {
            Files.copy(in, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
    }
    Files.createDirectories(marker.getParent());
    // Written only after every jar was copied, so an interrupted copy is repeated on the next run.
    Files.writeString(marker, folder.toString());
  }

  // ---------------------------------------------------------------- framework-compat package

  static final Set<String> REF_TYPES = Set.of("attr", "color", "dimen", "style", "drawable", "string",
      "integer", "bool", "id", "array", "layout", "anim", "interpolator");
  /**
   * Matches typed and untyped references. For "?android:attr/textColor", group 1 is "attr" and
   * group 2 is "textColor"; for "?android:textColor", group 1 is null.
   */
  static final Pattern REF = Pattern.compile("[@?]android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");
  /**
   * Outside values folders, each android:name= attribute counts as a use of attr/name. For
   * example, android:lStar="..." adds attr/lStar.
   */
  static final Pattern XML_ATTR = Pattern.compile("\\sandroid:([A-Za-z0-9_.]+)=");
  /**
   * Inside values folders, style items and attr declarations such as <item name="android:foo">
   * count as uses of attr/foo.
   */
  static final Pattern VALUES_NAME =
      Pattern.compile("<(?:item|attr)\\s[^>]*?name=\"android:([A-Za-z0-9_.]+)\"");
  /**
   * Reads the "spec resource" lines of aapt's dump, giving the type/name pairs the framework APK
   * already defines.
   */
  static final Pattern SPEC = Pattern.compile("spec resource 0x[0-9a-f]{8} android:([a-z]+)/([^:\\s]+):");
  /**
   * Generated attrs accept every value format, so any use of them passes aapt's type check.
   */
  static final String ANY_FORMAT = "reference|string|integer|boolean|color|float|dimension|fraction";

  /**
   * Finds android: resources the app or libraries use but the framework APK lacks, and looks up
   * their real ids in the android-all jar's android.R classes. It then packages placeholder
   * definitions under those ids as an extra APK for link to include. The scan covers every xml
   * file of each res directory passed in.
   */
  Path frameworkCompat(List<Path> resDirs) throws IOException, InterruptedException {
    Set<String> used = new TreeSet<>();
    for (Path dir : resDirs) {
      for (Path f : xmlFiles(dir)) {
        String text = Files.readString(f);
        if (!text.contains("android:")) continue;
        Matcher m = REF.matcher(text);
        while (m.find()) {
          // An untyped reference counts only in its '?' form, as an attr. An untyped
          // '@android:name' is ignored, and typed references count only for types in REF_TYPES.
          boolean attrForm = text.charAt(m.start()) == '?';
          String type = m.group(1);
          if (type == null) {
            if (attrForm) used.add("attr/" + m.group(2));
          } else if (REF_TYPES.contains(type)) {
            used.add(type + "/" + m.group(2));
          }
        }
        boolean values = f.getParent().getFileName().toString().startsWith("values");
        Matcher attrs = (values ? VALUES_NAME : XML_ATTR).matcher(text);
        while (attrs.find()) used.add("attr/" + attrs.group(1));
      }
    }

    Set<String> have = new HashSet<>();
    Matcher m = SPEC.matcher(aapt(true, "dump", "resources", FRAMEWORK.toString()));
    while (m.find()) have.add(m.group(1) + "/" + m.group(2));
    // A dump with fewer than 1000 framework resources is taken as a failed read rather than as a
    // small framework.
    if (have.size() < 1000) throw new Failure("could not read " + FRAMEWORK + " with aapt dump");

    Map<String, Integer> missing = new TreeMap<>();
    // The class loader sees only the android-all jar above the platform classes. Classes are
    // loaded without being initialized, and only the public static id fields are read.
    try (URLClassLoader loader = new URLClassLoader(
        new URL[] {androidAll.toUri().toURL()}, ClassLoader.getPlatformClassLoader())) {
      for (String pair : used) {
        if (have.contains(pair)) continue;
        String type = pair.substring(0, pair.indexOf('/'));
        String name = pair.substring(pair.indexOf('/') + 1);
        try {
          // Resource names with dots map to R fields with underscores; for example,
          // style/Theme.Material is read from android.R$style.Theme_Material. A name that
          // android.R does not have is left to aapt to report.
          Field f = Class.forName("android.R$" + type, false, loader).getField(name.replace('.', '_'));
          missing.put(pair, f.getInt(null));
        } catch (ReflectiveOperationException | LinkageError e) {
          // not a public framework resource: aapt reports it if it is really used
        }
      }
    }

    Path dir = aaptDir.resolve("framework-compat");
    Path apk = aaptDir.resolve("framework-compat.apk");
    // Earlier compat output is removed, so definitions that are no longer needed do not linger in
    // the APK.
    deleteTree(dir);
    Files.deleteIfExists(apk);
    StringBuilder defs = new StringBuilder();
    StringBuilder pub = new StringBuilder();
    Map<String, Integer> perType = new TreeMap<>();
    for (Map.Entry<String, Integer> e : missing.entrySet()) {
      String type = e.getKey().substring(0, e.getKey().indexOf('/'));
      String n = e.getKey().substring(e.getKey().indexOf('/') + 1);
      // Each definition holds a neutral placeholder value. Types in REF_TYPES without a case here
      // (array, layout, anim, interpolator) get null and are left out.
      String def = switch (type) {
        case "attr" -> "<attr name=\"" + n + "\" format=\"" + ANY_FORMAT + "\"/>";
        case "color" -> "<color name=\"" + n + "\">#00000000</color>";
        case "dimen" -> "<dimen name=\"" + n + "\">0dp</dimen>";
        case "style" -> "<style name=\"" + n + "\"/>";
        case "drawable" -> "<drawable name=\"" + n + "\">#00000000</drawable>";
        case "string" -> "<string name=\"" + n + "\">" + n + "</string>";
        case "integer" -> "<integer name=\"" + n + "\">0</integer>";
        case "bool" -> "<bool name=\"" + n + "\">false</bool>";
        case "id" -> "<item type=\"id\" name=\"" + n + "\"/>";
        default -> null;
      };
      if (def == null) continue;
      defs.append("  ").append(def).append('\n');
      // public.xml pins each placeholder to the id read from android-all, so references compiled
      // against this package carry the same ids as the real framework.
      pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, n, e.getValue()));
      perType.merge(type, 1, Integer::sum);
    }
    // Returns null when every used resource exists or none could be resolved; no APK is built in
    // that case.
    if (perType.isEmpty()) {
      System.out.println("AndroidRes: no framework resource newer than API 29 is used");
      return null;
    }
    Files.createDirectories(dir.resolve("res/values"));
    // The package is named "android", so @android: references resolve into this package in
    // addition to the real framework APK.
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Files.writeString(dir.resolve("res/values/compat.xml"),
        "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + defs + "</resources>\n");
    Files.writeString(dir.resolve("res/values/public.xml"),
        "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + pub + "</resources>\n");
    // -x asks aapt for non-application resource ids, as when building the framework itself; -f
    // overwrites any existing APK.
    aapt(false, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString());
    System.out.println("AndroidRes: framework-compat package (newer than API 29): " + perType);
    return apk;
  }

  // ---------------------------------------------------------------- the link

  void link(List<Path> resDirs, Path compat) throws IOException, InterruptedException {
    // aapt's own R.java output goes here and is cleared on each run. The R classes used by the
    // build come from writeR, which reads R.txt.
    Path javaOut = aaptDir.resolve("aapt-java");
    deleteTree(javaOut);
    Files.createDirectories(javaOut);
    // --auto-add-overlay lets a later -S directory add resources that the earlier ones lack,
    // instead of failing.
    List<String> cmd = new ArrayList<>(List.of("package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "--min-sdk-version", minSdk, "-M", manifest.toString()));
    for (Path dir : resDirs) {
      cmd.add("-S");
      cmd.add(dir.toString());
    }
    // the app's assets (src/main/assets, beside RES_DIR) go into the APK that Robolectric reads
    Path assets = resDir.resolveSibling("assets");
    // The assets are passed only when that folder exists beside RES_DIR.
    if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    // The real framework is included first and the compat package second.
    cmd.addAll(List.of("-I", FRAMEWORK.toString()));
    if (compat != null) cmd.addAll(List.of("-I", compat.toString()));
    // --output-text-symbols writes R.txt into the aapt folder, and writeR reads it from there.
    cmd.addAll(List.of("-J", javaOut.toString(), "--output-text-symbols", aaptDir.toString(),
        "-F", aaptDir.resolve("resources.ap_").toString()));
    aapt(false, cmd.toArray(new String[0]));
  }

  // ---------------------------------------------------------------- running aapt

  static final List<String> NOISE = List.of("ResTable_typeSpec entry count inconsistent",
      "is beyond type entryCount", "is larger than entry count", "Package not found for resource #0101");

  /** Runs aapt with stderr merged into stdout (discarded when quiet); returns the output. */
  static String aapt(boolean quiet, String... args) throws IOException, InterruptedException {
    List<String> cmd = new ArrayList<>();
    cmd.add("aapt");
    cmd.addAll(Arrays.asList(args));
    ProcessBuilder pb = new ProcessBuilder(cmd);
    // In quiet mode only stderr is discarded; stdout is still captured and returned, as the dump
    // parsing needs.
    if (quiet) {
      pb.redirectError(ProcessBuilder.Redirect.DISCARD);
    } else {
      pb.redirectErrorStream(true);
    }
    Process p;
    try {
      p = pb.start();
    } catch (IOException e) {
      // A start failure means the aapt command could not be run, for example because it is not on
      // the PATH.
      throw new Failure("cannot run aapt (" + e.getMessage() + "): " + INSTALL);
    }
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    try (InputStream in = p.getInputStream()) {
      // All output is read before waitFor, so a full pipe cannot block aapt while this process
      // waits for it to exit.
      in.transferTo(buf);
    }
    int code = p.waitFor();
    String out = buf.toString(StandardCharsets.UTF_8);
    if (!quiet) {
      for (String line : out.split("\n")) {
        // Blank lines and lines containing any NOISE phrase are not echoed. They are still part of
        // the returned text and do not affect the exit check.
        if (line.isBlank() || NOISE.stream().anyMatch(line::contains)) continue;
        System.out.println(line);
      }
    }
    // A nonzero exit status fails the build in quiet mode too.
    if (code != 0) throw new Failure("aapt " + args[0] + " failed with exit code " + code);
    return out;
  }

  // ---------------------------------------------------------------- the R classes

  record Sym(String kind, String type, String name, String value) {}

  /**
   * Parses R.txt lines such as "int attr foo 0x7f010000" or "int[] styleable Bar { 0x1, 0x2 }",
   * keyed by "type name". Lines with fewer than four fields are skipped. An array value is
   * normalized; for example, "{ 0x1,0x2 }" becomes "{ 0x1, 0x2 }" and "{ }" becomes "{}".
   */
  static Map<String, Sym> readRTxt(Path file) throws IOException {
    Map<String, Sym> out = new LinkedHashMap<>();
    for (String line : Files.readAllLines(file)) {
      String[] p = line.trim().split("\\s+", 4);
      if (p.length < 4) continue;
      String value = p[3].trim();
      if (p[0].equals("int[]")) {
        String inner = value.replaceAll("^\\{|\\}$", "").trim();
        List<String> items = new ArrayList<>();
        for (String v : inner.split(",")) {
          if (!v.trim().isEmpty()) items.add(v.trim());
        }
        value = items.isEmpty() ? "{}" : "{ " + String.join(", ", items) + " }";
      }
      out.put(p[1] + " " + p[2], new Sym(p[0], p[1], p[2], value));
    }
    return out;
  }

  /**
   * Every app package gets all linked symbols. Each library package gets only the symbols its own
   * R.txt lists, with the ids taken from the linked R.txt, because the link assigned new ids. A
   * library symbol the link lacks is listed in R-missing.txt rather than written.
   */
  int[] writeR(String appPackage, Map<String, List<Path>> libRTxt) throws IOException {
    Map<String, Sym> app = readRTxt(aaptDir.resolve("R.txt"));
    Set<Path> written = new HashSet<>();
    Set<String> appPackages = new LinkedHashSet<>();
    appPackages.add(appPackage);
    for (String p : extraPackages.split(":")) {
      if (!p.trim().isEmpty()) appPackages.add(p.trim());
    }
    for (String pkg : appPackages) written.add(writeRClass(pkg, app.values()));

    List<String> missing = new ArrayList<>();
    int libs = 0;
    for (Map.Entry<String, List<Path>> e : libRTxt.entrySet()) {
      String pkg = e.getKey();
      // A library package equal to an app or extra package is skipped, since that package already
      // has the full R class.
      if (appPackages.contains(pkg)) continue;
      Set<String> wanted = new LinkedHashSet<>();
      for (Path rTxt : e.getValue()) wanted.addAll(readRTxt(rTxt).keySet());
      List<Sym> syms = new ArrayList<>();
      for (String key : wanted) {
        Sym s = app.get(key);
        if (s != null) {
          syms.add(s);
        } else {
          String[] tn = key.split(" ");
          missing.add(pkg + ".R." + tn[0] + "." + tn[1]);
        }
      }
      written.add(writeRClass(pkg, syms));
      libs++;
    }

    if (Files.isDirectory(rDir)) {
      try (Stream<Path> s = Files.walk(rDir)) {
        // R.java files left from earlier runs for packages that are no longer written are deleted;
        // directories are kept.
        for (Path p : s.sorted(Comparator.reverseOrder()).toList()) {
          if (Files.isRegularFile(p) && !written.contains(p)) Files.delete(p);
        }
      }
    }
    // Always written, so an empty file means every library symbol was found.
    Files.writeString(aaptDir.resolve("R-missing.txt"),
        missing.isEmpty() ? "" : String.join("\n", missing) + "\n");
    return new int[] {appPackages.size(), libs, missing.size()};
  }

  Path writeRClass(String pkg, java.util.Collection<Sym> syms) throws IOException {
    // The TreeMap sorts the nested classes by resource type; the symbols inside each class keep
    // their R.txt order.
    Map<String, List<Sym>> byType = new TreeMap<>();
    for (Sym s : syms) byType.computeIfAbsent(s.type(), k -> new ArrayList<>()).add(s);
    StringBuilder sb = new StringBuilder();
    sb.append("/* Generated by tools/aapt/AndroidRes.java from aapt's R.txt. */\n");
    sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, List<Sym>> e : byType.entrySet()) {
      sb.append("\n  public static final class ").append(e.getKey()).append(" {\n");
      sb.append("    private ").append(e.getKey()).append("() {}\n");
      for (Sym s : e.getValue()) {
        sb.append("    public static final ").append(s.kind()).append(' ').append(s.name())
            .append(" = ").append(s.value()).append(";\n");
      }
      sb.append("  }\n");
    }
    sb.append("}\n");
    Path file = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
    String text = sb.toString();
    // The file is written only when its text differs, so an unchanged R.java keeps its
    // modification time.
    if (!Files.exists(file) || !Files.readString(file).equals(text)) {
      Files.createDirectories(file.getParent());
      Files.writeString(file, text);
    }
    return file;
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      // Paths are deleted in reverse order, so each directory's contents are removed before the
      // directory itself.
      for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
    }
  }
}
