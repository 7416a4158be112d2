/*
 * Generates the Java GraphQL client classes for one service. It reads key=value options, collects
 * every .graphql document under root except the schema, and runs the Apollo compiler into out. It
 * then walks out and deletes each generated class whose relative path already exists as .java or
 * .kt under a skipExisting root. It lists every class as "existing" or "generated" in an optional
 * report and prints how many were kept.
 */
import com.apollographql.apollo.compiler.GraphQLCompiler;
import com.apollographql.apollo.compiler.NullableValueType;
import com.apollographql.apollo.compiler.OperationIdGenerator;
import com.apollographql.apollo.compiler.OperationOutputGenerator;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Build-only program (not on any source root): runs Apollo's 2.5 compiler at generate-sources over the
 * GraphQL documents and schema of one service, then drops every generated class that src/main/java
 * already holds, so that only the missing operations, fragments, types and CustomType remain.
 * Arguments are key=value: schema, root, out, rootPackage, packageName, skipExisting, report.
 */
public class ApolloCodegen {
  /**
   * Any failure prints its message and stack trace and exits with status 1, so the calling build
   * step fails instead of continuing.
   */
  public static void main(String[] args) {
    try {
      run(args);
    } catch (Throwable t) {
      // The source launcher would hide the compiler's message behind its own exception.
      System.err.println("[apollo] code generation failed: " + t);
      t.printStackTrace();
      System.exit(1);
    }
  }

  /**
   * The steps depend on each other: the document set must be built before compiling, and the
   * pruning walk must run after write() has filled out.
   */
  static void run(String[] args) throws IOException {
    Map<String, String> options = new HashMap<>();
    for (String arg : args) {
      // The split is at the first '=' only, so a value may itself contain '='. A repeated key
      // keeps its last value.
      int eq = arg.indexOf('=');
      if (eq < 0) throw new IllegalArgumentException("expected key=value, got " + arg);
      options.put(arg.substring(0, eq), arg.substring(eq + 1));
    }
    // schema, root, out and rootPackage are mandatory and throw when absent or empty. The paths
    // are made absolute so they can be compared and relativized reliably.
    File schema = file(options, "schema");
    File root = file(options, "root");
    File out = file(options, "out");
    String rootPackage = required(options, "rootPackage");
    TreeSet<File> documents;
    // The TreeSet gives a sorted, duplicate-free document set, so the compiler sees the same order
    // on every run.
    try (Stream<Path> walk = Files.walk(root.toPath())) {
      documents = walk.filter(p -> p.toString().endsWith(".graphql") && Files.isRegularFile(p))
          .map(p -> p.toFile().getAbsoluteFile()).collect(Collectors.toCollection(TreeSet::new));
    }
    // The schema may sit under root with a .graphql suffix; both are absolute Files, so equality
    // by path removes it from the documents.
    documents.remove(schema);
    // The metadata file is placed beside out, e.g. out=/b/gen gives /b/gen-metadata.json. The ID
    // scalar maps to java.lang.String. packageName falls back to rootPackage.
    GraphQLCompiler.Arguments arguments = new GraphQLCompiler.Arguments(
        Collections.singletonList(root), documents, schema, out, Collections.emptyList(), "?", null,
        new File(out.getParentFile(), out.getName() + "-metadata.json"), false, null, null,
        new OperationOutputGenerator.DefaultOperationOuputGenerator(new OperationIdGenerator.Sha256()),
        rootPackage, false, Collections.singletonMap("ID", "java.lang.String"), false, false, true, false,
        options.getOrDefault("packageName", rootPackage), false, Collections.emptySet(), NullableValueType.ANNOTATED,
        true, false, false, false);
    new GraphQLCompiler(message -> System.err.println("[apollo] " + message)).write(arguments);

    // skipExisting is a comma list; blank entries are ignored and each root is trimmed and made
    // absolute.
    List<File> existingRoots = new ArrayList<>();
    if (options.containsKey("skipExisting")) {
      for (String r : options.get("skipExisting").split(",")) {
        if (!r.trim().isEmpty()) existingRoots.add(new File(r.trim()).getAbsoluteFile());
      }
    }
    List<Path> generated;
    try (Stream<Path> walk = Files.walk(out.toPath())) {
      // Sorting makes the report and deletion order stable between runs.
      generated = walk.filter(p -> p.toString().endsWith(".java")).sorted().collect(Collectors.toList());
    }
    StringBuilder report = new StringBuilder();
    int kept = 0;
    for (Path p : generated) {
      String rel = out.toPath().relativize(p).toString();
      // For example, com/x/Foo.java also matches com/x/Foo.kt, so a class already written in
      // Kotlin is dropped too.
      String kt = rel.substring(0, rel.length() - ".java".length()) + ".kt";
      boolean exists = false;
      // Every root is checked; one match in any root is enough to drop the file.
      for (File r : existingRoots) {
        exists |= new File(r, rel).isFile() || new File(r, kt).isFile();
      }
      if (exists) {
        Files.delete(p);
      } else {
        kept++;
      }
      // Separators are normalized to '/', so the report reads the same on every OS.
      report.append(exists ? "existing  " : "generated ").append(rel.replace(File.separatorChar, '/')).append('\n');
    }
    if (options.containsKey("report")) {
      File reportFile = file(options, "report");
      // The report's parent directory is created first; file() made the path absolute, so
      // getParentFile is not null.
      reportFile.getParentFile().mkdirs();
      Files.write(reportFile.toPath(), report.toString().getBytes("UTF-8"));
    }
    // dropped is generated.size() - kept, e.g. 40 generated with 12 kept reports 28 dropped.
    System.out.println("[apollo] generated " + kept + " Java files into " + out + " ("
        + (generated.size() - kept) + " dropped: already in " + existingRoots + ")");
  }

  static String required(Map<String, String> options, String key) {
    String v = options.get(key);
    if (v == null || v.isEmpty()) throw new IllegalArgumentException("missing " + key + "=...");
    return v;
  }

  /**
   * Delegates the empty check to required, then resolves against the working directory.
   */
  static File file(Map<String, String> options, String key) {
    return new File(required(options, key)).getAbsoluteFile();
  }
}
