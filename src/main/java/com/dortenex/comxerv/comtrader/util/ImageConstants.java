/*
 * Resource paths for flag and logo images.
 */
package com.dortenex.comxerv.comtrader.util;

public class ImageConstants {
    private ImageConstants() {
    }

    public final static String FLAGS_PACKAGE = "/com/dortenex/comxerv/comtrader/flags/64x64/";
    public final static String DEFAULT_MRKT_AREA_IMG = FLAGS_PACKAGE + "00_default.png";

    /**
     * Read once during class initialization from the application properties, with the bundled logo
     * path as default.
     */
    public static final String LOGO_ICON_64_X_64 = ApplicationPropertiesUtil.getApplicationProperty("icon64x64", "/com/dortenex/comxerv/comtrader/jfx/images/logo.png");
}
