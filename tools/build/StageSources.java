import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Mirrors a source folder into a staging folder, one symbolic link per file, leaving out the files
 * that match a glob of the excludes file (one glob per line, relative to the source folder; "#"
 * starts a comment; a glob ending in "/" means everything below that folder; a line starting with
 * "!" takes matching files back in; the last line that matches a file decides). Links that are no
 * longer wanted are removed, so the staging folder is always exactly the source folder minus the
 * excludes. Run by exec-maven-plugin at generate-sources with the JDK's source launcher:
 *
 *   java tools/build/StageSources.java SRC_DIR EXCLUDES_FILE STAGE_DIR
 */
public class StageSources {
  public static void main(String[] args) throws IOException {
    if (args.length != 3) {
      System.err.println("usage: java StageSources.java SRC_DIR EXCLUDES_FILE STAGE_DIR");
      System.exit(1);
    }
    Path src = Path.of(args[0]).toAbsolutePath().normalize();
    Path excludes = Path.of(args[1]).toAbsolutePath();
    Path stage = Path.of(args[2]).toAbsolutePath().normalize();

    List<PathMatcher> matchers = new ArrayList<>();
    List<Boolean> excluding = new ArrayList<>();
    if (Files.exists(excludes)) {
      for (String line : Files.readAllLines(excludes)) {
        int hash = line.indexOf('#');
        String glob = (hash >= 0 ? line.substring(0, hash) : line).trim();
        if (glob.isEmpty()) continue;
        excluding.add(!glob.startsWith("!"));
        if (glob.startsWith("!")) glob = glob.substring(1).trim();
        if (glob.endsWith("/")) glob += "**";
        matchers.add(FileSystems.getDefault().getPathMatcher("glob:" + glob));
      }
    }

    Set<Path> wanted = new HashSet<>();
    int excluded = 0;
    try (Stream<Path> files = Files.walk(src)) {
      for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
        Path rel = src.relativize(file);
        boolean out = false;
        for (int i = 0; i < matchers.size(); i++) {
          if (matchers.get(i).matches(rel)) out = excluding.get(i);
        }
        if (out) {
          excluded++;
          continue;
        }
        wanted.add(rel);
        Path link = stage.resolve(rel);
        if (Files.isSymbolicLink(link) && Files.readSymbolicLink(link).equals(file)) continue;
        Files.createDirectories(link.getParent());
        Files.deleteIfExists(link);
        Files.createSymbolicLink(link, file);
      }
    }

    int removed = 0;
    if (Files.isDirectory(stage)) {
      List<Path> all;
      try (Stream<Path> walk = Files.walk(stage)) {
        all = walk.sorted(Comparator.reverseOrder()).toList();
      }
      for (Path p : all) {
        if (p.equals(stage)) continue;
        if (Files.isDirectory(p, java.nio.file.LinkOption.NOFOLLOW_LINKS)) {
          try (Stream<Path> inside = Files.list(p)) {
            if (inside.findAny().isEmpty()) Files.delete(p);
          }
        } else if (!wanted.contains(stage.relativize(p))) {
          Files.delete(p);
          removed++;
        }
      }
    }
    System.out.println("StageSources: " + wanted.size() + " files staged, " + excluded
        + " excluded by " + matchers.size() + " lines of " + excludes.getFileName() + ", " + removed + " stale links removed");
  }
}
