package com.dortenex.ui.jfx.util.control;

import com.dortenex.ui.jfx.util.binding.DependentBinding;

import javafx.scene.control.Labeled;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.text.Font;

/**
 * An image view which automatically scales its height according to the font size of the given {@link Labeled}.
 */
public class AutoScaleImageView extends ImageView {

    public AutoScaleImageView(Labeled fontProvider) {
        super();
        initFontSizeBinding(fontProvider);
    }

    public AutoScaleImageView(Image image, Labeled fontProvider) {
        super(image);
        initFontSizeBinding(fontProvider);
    }

    private void initFontSizeBinding(Labeled fontProvider) {
        // With the ratio kept, only the height is bound and the width follows from the image's
        // aspect ratio.
        setPreserveRatio(true);
        // The image height tracks the font size in pixels; for example, a 13 pt font gives a 13 px
        // high image.
        fitHeightProperty().bind(DependentBinding.get(Font::getSize, fontProvider.fontProperty()));
    }
}
