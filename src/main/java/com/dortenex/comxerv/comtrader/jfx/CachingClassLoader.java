package com.dortenex.comxerv.comtrader.jfx;

import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Class loader shared by all FXML loads. The FXMLLoader resolves every element name by trying it
 * against each imported package in turn, so the same lookups, most of them misses, are made again
 * for every view. This loader remembers the result of each lookup, including the misses, and
 * otherwise delegates to the application class loader.
 */
public final class CachingClassLoader extends ClassLoader {

    private static final CachingClassLoader INSTANCE = new CachingClassLoader(CachingClassLoader.class.getClassLoader());

    /**
     * Loaded classes by name; an empty value marks a name that could not be found.
     */
    private final ConcurrentMap<String, Optional<Class<?>>> cache = new ConcurrentHashMap<>();

    private CachingClassLoader(ClassLoader parent) {
        super(parent);
    }

    public static CachingClassLoader getClassLoader() {
        return INSTANCE;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        Optional<Class<?>> cached = cache.get(name);
        if (cached == null) {
            try {
                cached = Optional.of(getParent().loadClass(name));
            } catch (ClassNotFoundException e) {
                cached = Optional.empty();
            }
            cache.putIfAbsent(name, cached);
        }
        if (cached.isPresent()) {
            return cached.get();
        }
        throw new ClassNotFoundException(name);
    }
}
