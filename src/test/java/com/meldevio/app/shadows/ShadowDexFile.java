/*
 * Replaces DexFile.entries so that ARouter, on a JVM host, finds the route classes generated into
 * its route package. The method asks the class loader for every classpath location of that
 * package, lists directory folders file by file and jar entries by prefix, and returns the dotted
 * class names in sorted order.
 */
package com.meldevio.app.shadows;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of ARouter's start: ARouter.init finds its generated route tables by listing the APK's
 * dex (new DexFile(sourceDir).entries()), which a JVM host has not got. This shadow lists the classes of
 * ARouter's route package found on the classpath instead. Registered for every run in robolectric.properties.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    /**
     * Slash-separated and ending in "/", because class loader resources and jar entry names use
     * paths, not dotted names.
     */
    private static final String PACKAGE = "com/alibaba/android/arouter/routes/";

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        // A sorted set merges duplicates when the same package appears in several classpath
        // locations.
        Set<String> names = new TreeSet<>();
        Enumeration<URL> urls = ShadowDexFile.class.getClassLoader().getResources(PACKAGE);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files;
                try {
                    files = new File(url.toURI()).listFiles();
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
                // listFiles returns null when the path is not a readable directory.
                if (files == null) continue;
                for (File f : files) {
                    addClass(names, PACKAGE + f.getName());
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarURLConnection connection = (JarURLConnection) url.openConnection();
                // Without caching, closing the jar in the try block closes only this connection's
                // own copy.
                connection.setUseCaches(false);
                try (JarFile jar = connection.getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        // Only direct children of the package: an entry with a further "/" after
                        // the prefix lies in a subpackage.
                        if (name.startsWith(PACKAGE) && name.indexOf('/', PACKAGE.length()) < 0) {
                            addClass(names, name);
                        }
                    }
                }
            }
        }
        return Collections.enumeration(names);
    }

    private static void addClass(Set<String> names, String path) {
        // Anything but a class file is skipped; "com/alibaba/android/arouter/routes/X.class"
        // becomes "com.alibaba.android.arouter.routes.X".
        if (path.endsWith(".class")) {
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
