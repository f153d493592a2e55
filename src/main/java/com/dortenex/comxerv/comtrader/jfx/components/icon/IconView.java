/*
 * A FontAwesome glyph node that keeps one CSS style class in step with a string property. The font
 * is loaded once when the class initializes. The full constructor sets the glyph, font, inline
 * font-family style, rotation, 1.2em size and fill before it wires up the style-class listener and
 * applies the first class. The other constructors start from the ANCHOR glyph and leave the
 * property unset until a class is given.
 */
package com.dortenex.comxerv.comtrader.jfx.components.icon;

import com.dortenex.ui.jfx.util.StyleUtil;

import de.jensd.fx.glyphs.GlyphIcon;
import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;

public class IconView extends GlyphIcon<FontAwesomeIcon> {

    private static final String TTF_PATH = "/de/jensd/fx/glyphs/fontawesome/fontawesome-webfont.ttf";

    // Registers the FontAwesome font so it can be referenced by family name
    static {
        // Runs before any constructor builds new Font("FontAwesome", ...), so the family lookup
        // there finds the loaded font.
        Font.loadFont(IconView.class.getResource(TTF_PATH).toExternalForm(), Font.getDefault().getSize());
    }

    private final StringProperty iconStyleClass;

    public IconView(FontAwesomeIcon icon, String styleClass, Color color, Double rotate) {
        super(FontAwesomeIcon.class);
        this.setFont(new Font("FontAwesome", GlyphIcon.DEFAULT_ICON_SIZE));
        this.setIcon(icon);
        this.setStyle("-fx-font-family: FontAwesome;");
        this.setRotate(rotate);
        this.setSize("1.2em");
        this.setFill(color);

        iconStyleClass = new SimpleStringProperty();
        // Removing the old value first means switching from "a" to "b" leaves only "b" among the
        // classes this property manages.
        iconStyleClass.addListener((observable, oldValue, newValue) -> {
            getStyleClass().remove(oldValue);
            StyleUtil.addStyleClass(this, newValue);
        });
        // Set after the listener is attached, so the first class is added through the same path as
        // later changes.
        iconStyleClass.set(styleClass);
    }

    public IconView(FontAwesomeIcon icon) {
        super(FontAwesomeIcon.class);
        this.setFont(new Font("FontAwesome", GlyphIcon.DEFAULT_ICON_SIZE));
        this.setIcon(icon);
        this.setStyle("-fx-font-family: FontAwesome;");

        iconStyleClass = new SimpleStringProperty();
        iconStyleClass.addListener((observable, oldValue, newValue) -> {
            getStyleClass().remove(oldValue);
            StyleUtil.addStyleClass(this, newValue);
        });
    }

    public IconView(String iconStyleClass) {
        this(FontAwesomeIcon.ANCHOR);
        // The listener already exists after this(...), so this set adds the class.
        this.iconStyleClass.set(iconStyleClass);
    }

    public IconView() {
        this(FontAwesomeIcon.ANCHOR);
    }

    public String getIconStyleClass() {
        return iconStyleClass.get();
    }

    public StringProperty iconStyleClassProperty() {
        return iconStyleClass;
    }

    public void setIconStyleClass(String iconStyleClass) {
        this.iconStyleClass.set(iconStyleClass);
    }

    @Override
    public FontAwesomeIcon getDefaultGlyph() {
        return FontAwesomeIcon.ANCHOR;
    }
}
