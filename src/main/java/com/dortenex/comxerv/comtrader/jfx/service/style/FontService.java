/*
 * Declares the font and layout settings a scene can follow: font size, font family, table cell
 * padding, vertical and horizontal borders and panel dividers. Each setting is a getter and setter
 * pair backed by an enum of choices, with a default constant beside it. Every enum resolves its
 * localized display text from a label key through Util.getLabel, and carries either a CSS style
 * class or a CSS family name used to style registered scenes.
 */
package com.dortenex.comxerv.comtrader.jfx.service.style;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

import javafx.scene.Scene;
import javafx.scene.text.Font;

public interface FontService {

    /**
     * Register every new scene, so that it can be updated on font change
     * @param scene
     */
    void registerSceneForFontSwitching(Scene scene);

    //=====================================
    // Font size
    //=====================================

    static final FontSize DEFAULT_FONT_SIZE = FontSize.NORMAL;

    FontSize getFontSize();

    void setFontSize(FontSize fontSize);

    /**
     * Available text sizes. Show font size multiplier (in %)
     */
    public enum FontSize implements DisplayName {

        /**
         * The first argument is a percentage of the JavaFX default font size, computed once when
         * the enum initializes; with a default size of 12, BIG gives 125 * 0.01 * 12 = 15.0.
         */
        TINY(50, "fontSize_tiny"),
        SMALL(75, "fontSize_small"),
        NORMAL(100, "fontSize_normal"),
        BIG(125, "fontSize_big"),
        HUGE(150, "fontSize_huge");

        private final double fontSize;
        private final String labelKey;
        private final int percent;

        FontSize(int percent, String labelKey) {
            this.labelKey = labelKey;
            // Font.getDefault() is read during enum initialization, so the stored sizes stay fixed
            // afterward.
            this.fontSize = percent * 0.01 * Font.getDefault().getSize();
            this.percent = percent;
        }

        public double getFontSize() {
            return fontSize;
        }

        @Override
        public String getDisplayName() {
            return Util.getLabel(labelKey);
        }

        /**
         * @return css style class for font multiplicator
         */
        public String getMultiplierStyleClass() {
            // Built from the percentage rather than the label key, e.g. HUGE gives "fontSize_150".
            return "fontSize_" + this.percent;
        }

    }

    //=====================================
    // Font family
    //=====================================

    static final FontFamily DEFAULT_FONT_FAMILY = FontFamily.SANS_SERIF;

    public FontFamily getFontFamily();

    void setFontFamily(FontFamily fontFamily);

    public enum FontFamily implements DisplayName {

        /**
         * The first argument is a CSS generic font family name such as "monospace", returned by
         * getCssName.
         */
        SERIF("serif", "fontFamily_serif"),
        SANS_SERIF("sans-serif", "fontFamily_sansserif"),
        MONOSPACE("monospace", "fontFamily_monospace");

        private final String cssName;
        private final String labelKey;

        FontFamily(String cssName, String labelKey) {
            this.cssName = cssName;
            this.labelKey = labelKey;
        }

        public String getCssName() {
            return cssName;
        }

        @Override
        public String getDisplayName() {
            return Util.getLabel(labelKey);
        }

    }

    //=====================================
    // Cell padding
    //=====================================

    static final CellPadding DEFAULT_CELL_PADDING = CellPadding.NONE;
    
    CellPadding getCellPadding();
    
    void setCellPadding(CellPadding cellPadding);
    
    /**
     * Available cell paddings.
     */
    public enum CellPadding implements DisplayName {
        
        /**
         * Each constant uses the same string as both style class and label key.
         */
        NONE("cellPadding_none", "cellPadding_none"), SMALL("cellPadding_small", "cellPadding_small"), LARGE("cellPadding_large", "cellPadding_large");
        
        private final String styleClass;
        private final String labelKey;

        CellPadding(String styleClass, String labelKey) {
            this.styleClass = styleClass;
            this.labelKey = labelKey;
        }
        
        public String getStyleClass() {
            return styleClass;
        }

        @Override
        public String getDisplayName() {
            return Util.getLabel(labelKey);
        }
    
    }

    //=====================================
    // Vertical border
    //=====================================

    static final VerticalBorder DEFAULT_VERTICAL_BORDER = VerticalBorder.THIN;
    
    VerticalBorder getVerticalBorder();
    
    void setVerticalBorder(VerticalBorder verticalBorder);

    /**
     * Available vertical borders.
     */
    public enum VerticalBorder implements DisplayName {
        /**
         * The label keys "border_none", "border_thin" and "border_thick" are shared with
         * HorizontalBorder and PanelDivider, so all three show the same text, while the style
         * classes carry a distinct prefix per setting.
         */
        NONE("verticalBorder_none", "border_none"), THIN("verticalBorder_thin",
                "border_thin"), THICK("verticalBorder_thick", "border_thick");

        private final String styleClass;
        private final String labelKey;

        VerticalBorder(String styleClass, String labelKey) {
            this.styleClass = styleClass;
            this.labelKey = labelKey;
        }

        public String getStyleClass() {
            return styleClass;
        }

        @Override
        public String getDisplayName() {
            return Util.getLabel(labelKey);
        }

    }
    
    //=====================================
    // Horizontal border
    //=====================================

    static final HorizontalBorder DEFAULT_HORIZONTAL_BORDER = HorizontalBorder.NONE;
    
    HorizontalBorder getHorizontalBorder();
    
    void setHorizontalBorder(HorizontalBorder horizontalBorder);

    /**
     * Available horizontal borders.
     */
    public enum HorizontalBorder implements DisplayName {
        /**
         * Same label keys as the other border enums; only the "horizontalBorder_" style classes
         * set it apart.
         */
        NONE("horizontalBorder_none", "border_none"), THIN(
                "horizontalBorder_thin", "border_thin"), THICK(
                "horizontalBorder_thick", "border_thick");

        private final String styleClass;
        private final String labelKey;

        HorizontalBorder(String styleClass, String labelKey) {
            this.styleClass = styleClass;
            this.labelKey = labelKey;
        }

        public String getStyleClass() {
            return styleClass;
        }

        @Override
        public String getDisplayName() {
            return Util.getLabel(labelKey);
        }

    }
    //=====================================
    // Panel divider
    //=====================================

    static final PanelDivider DEFAULT_PANEL_DEVIDER = PanelDivider.THIN;
    
    PanelDivider getPanelDivider();
    
    void setPanelDivider(PanelDivider panelDivider);

    /**
     * Available panel dividers.
     */
    public enum PanelDivider implements DisplayName {
        /**
         * The "panelDivider_" style classes distinguish these choices from the table border
         * settings that share their labels.
         */
        NONE("panelDivider_none", "border_none"), THIN("panelDivider_thin",
                "border_thin"), THICK("panelDivider_thick", "border_thick");

        private final String styleClass;
        private final String labelKey;

        PanelDivider(String styleClass, String labelKey) {
            this.styleClass = styleClass;
            this.labelKey = labelKey;
        }

        public String getStyleClass() {
            return styleClass;
        }

        @Override
        public String getDisplayName() {
            return Util.getLabel(labelKey);
        }

    }
}
