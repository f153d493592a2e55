/*
 * Caches JavaFX images by path in one shared concurrent map, so each path is built into an Image
 * once until the cache is cleared.
 */
package com.dortenex.comxerv.comtrader.jfx.components.image;

import com.dortenex.comxerv.comtrader.core.util.DisplayImage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javafx.scene.image.Image;

public class ImageFactory {

    private ImageFactory() {}

    private static final Map<String, Image> IMAGE_CACHE = new ConcurrentHashMap<>();
    private static final String PATH_FOR_NULL = "NULL";

    public static Image getImage(DisplayImage displayImage, String defaultImagePath) {
        // A missing display image or path becomes the "NULL" key and takes the same
        // load-or-fallback route.
        String imagePath = displayImage != null && displayImage.getImagePath() != null ? displayImage.getImagePath() : PATH_FOR_NULL;
        try {
            return IMAGE_CACHE.computeIfAbsent(imagePath, Image::new);
        } catch (IllegalArgumentException e) {
            // Unloadable path: cache the default image under it
            Image defaultImage = IMAGE_CACHE.computeIfAbsent(defaultImagePath, Image::new);
            // Later calls for the failed path hit the cache and return the default without trying
            // to load again.
            IMAGE_CACHE.put(imagePath, defaultImage);
            return defaultImage;
        }
    }

    public static Image getImage(String imagePath) {
        // A null path returns null and adds nothing to the cache.
        return imagePath != null ? IMAGE_CACHE.computeIfAbsent(imagePath, Image::new) : null;
    }

    /**
     * After this, the next request for any path builds a new Image.
     */
    static void clearCache() {
        IMAGE_CACHE.clear();
    }
}
