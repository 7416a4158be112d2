package com.obviro.parent.start;

import dalvik.system.DexFile;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's host runs the app from the JVM class path, not from dex files. ARouter finds its
 * route tables (package com.alibaba.android.arouter.routes: its own and the ones ARouter's compiler
 * wrote for the app) by listing the classes of the app's dex file, so here a DexFile lists the
 * classes of that package found on the class path. Registered in robolectric.properties.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
  private static final String ROUTES = "com/alibaba/android/arouter/routes/";

  @Implementation
  protected Enumeration<String> entries() throws Exception {
    List<String> names = new ArrayList<>();
    for (URL url : Collections.list(DexFile.class.getClassLoader().getResources(ROUTES))) {
      if (url.getProtocol().equals("jar")) {
        ((JarURLConnection) url.openConnection()).getJarFile().stream()
            .filter(entry -> entry.getName().startsWith(ROUTES)).forEach(entry -> names.add(entry.getName()));
      } else {
        for (String file : new File(url.toURI()).list()) names.add(ROUTES + file);
      }
    }
    names.removeIf(name -> !name.endsWith(".class"));
    names.replaceAll(name -> name.substring(0, name.length() - ".class".length()).replace('/', '.'));
    return Collections.enumeration(names);
  }
}
