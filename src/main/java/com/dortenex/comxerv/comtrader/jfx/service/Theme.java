/*
 * Models a color theme by display name and CSS path, and at construction reads the CSS lines to
 * decide whether the theme is valid and to extract its flash color. The public constructor gets
 * the lines by loading the resource at cssPath, while the protected one takes any line supplier.
 * Each line is matched against COLOR_DEFINITION_PATTERN and split at the colon, and the value is
 * parsed with Color.web when the property name equals the ThemeColor's CSS name. If no line yields
 * a color, the ThemeColor default is used. Equality and hash code depend only on name and cssPath.
 */
package com.dortenex.comxerv.comtrader.jfx.service;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javafx.scene.paint.Color;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Model class for color themes.
 */
public class Theme implements DisplayName {

    private final static Logger LOG = LoggerFactory.getLogger(Theme.class);

    /**
     * Nicer name for UI.
     */
    private final String name;

    /**
     * Path to css file.
     */
    private final String cssPath;

    /**
     * True if css file could be read and is not empty.
     */
    private final boolean isValid;

    private final Color flashColor;

    /**
     * The flash color comes from a "flash-color" property and falls back to yellow when it is
     * absent or cannot be parsed.
     */
    protected static final ThemeColor FLASH_COLOR = new ThemeColor("flash-color", Color.YELLOW);

    /**
     * Lazily takes ASCII text up to the first colon, then everything before the next semicolon;
     * for "  flash-color: #ff0;" the match is "  flash-color: #ff0", which splits into "
     * flash-color" and " #ff0".
     */
    private final static Pattern COLOR_DEFINITION_PATTERN = Pattern.compile("\\p{ASCII}*?:[^;]*");

    public Theme(final String name, final String cssPath) {
        this(name, cssPath, () -> readCss(cssPath));
    }

    protected Theme(final String name, final String cssPath, final Supplier<List<String>> colorDefinitionsSupplier) {
        this.name = name;
        this.cssPath = cssPath;
        final List<String> colorDefinitions = colorDefinitionsSupplier.get();
        // Validity only means that at least one line was read, so a file holding just a blank line
        // counts as valid, while a missing or unreadable resource gives an empty list and false.
        isValid = !colorDefinitions.isEmpty();
        flashColor = getColorValue(FLASH_COLOR, colorDefinitions);
    }

    private Color getColorValue(final ThemeColor themeColor, final List<String> colorDefinitions) {
        // When several lines define the same color, findAny does not promise which of them wins.
        return colorDefinitions.stream()
                .map(s -> getColorValue(themeColor, s))
                .filter(Optional::isPresent)
                .map(Optional::get)
                .findAny()
                .orElse(themeColor.getDefaultValue());
    }

    private Optional<Color> getColorValue(final ThemeColor color, final String line) {
        final Matcher matcher = COLOR_DEFINITION_PATTERN.matcher(line);
        if (matcher.find()) {
            final String[] split = matcher.group().split(":");
            // Exactly two parts are required, so a value that itself contains a colon is ignored;
            // the name comparison is exact and case-sensitive after trimming.
            if (split.length == 2 && color.getCssName().equals(split[0].trim())) {
                try {
                    return Optional.of(Color.web(split[1].trim()));
                } catch (final IllegalArgumentException e) {
                    // A parse failure is logged and falls through to empty, so other lines or the
                    // default value are used instead.
                    LOG.error("Error while parsing color: {} for property {}. Applying default color.", split[1], color.getCssName());
                }
            }
        }
        return Optional.empty();
    }

    private static List<String> readCss(final String cssPath) {
        // Both branches resolve from the classpath root: Class.getResource treats a leading slash
        // as absolute, and ClassLoader.getResource takes paths without one.
        final URL url = cssPath.startsWith("/") ? Theme.class.getResource(cssPath) : Theme.class.getClassLoader().getResource(cssPath);
        if (url == null) {
            LOG.error("Could not read color theme from path {}.", cssPath);
            // An empty list here makes the theme invalid and leaves the flash color at its
            // default.
            return Collections.emptyList();
        }
        try (InputStream inputStream = url.openStream()) {
            return IOUtils.readLines(inputStream, StandardCharsets.UTF_8);
        } catch (final IOException e) {
            LOG.error("Could not read color theme.");
            return Collections.emptyList();
        }
    }

    public boolean isValid() {
        return isValid;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return getName();
    }

    public String getCssPath() {
        return cssPath;
    }

    public Color getFlashColor() {
        return flashColor;
    }

    /**
     * @return true => theme can be deleted in UI; false => cannot be deleted in UI
     */
    public boolean isDeletable() {
        // Always false in this class; subclasses can override it.
        return false;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Comparing classes means a subclass instance never equals a plain Theme, even with the
        // same name and path.
        if (o == null || getClass() != o.getClass()) return false;

        final Theme theme = (Theme) o;

        if (name != null ? !name.equals(theme.name) : theme.name != null) return false;
        if (cssPath != null ? !cssPath.equals(theme.cssPath) : theme.cssPath != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (cssPath != null ? cssPath.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Theme{" +
                "name='" + name + '\'' +
                ", path='" + cssPath + '\'' +
                '}';
    }

    /**
     * Pairs a CSS property name with the color used when no theme line supplies a valid value for
     * it.
     */
    protected static class ThemeColor {
        private final String cssName;
        private final Color defaultValue;

        public ThemeColor(final String cssName, final Color defaultValue) {
            this.cssName = cssName;
            this.defaultValue = defaultValue;
        }

        public Color getDefaultValue() {
            return defaultValue;
        }

        public String getCssName() {
            return cssName;
        }
    }
}
