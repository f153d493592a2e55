/*
 * Shows Interval cells as text built by ExtractDateStringFromIntervalConverter, with one converter
 * created per customizer from the application context.
 */
package com.dortenex.comxerv.comtrader.jfx.components.h2h;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;

import org.joda.time.Interval;

public class IntervalCellCustomizer<S> extends GenericCellCustomizer<S, Interval> {

    protected final ExtractDateStringFromIntervalConverter extractDateStringFromIntervalConverter;

    public IntervalCellCustomizer() {
        // Takes the context from FXMLLoaderWithContext. Subclasses can supply their own context
        // through the protected constructor.
        this(FXMLLoaderWithContext.getAppContext());
    }

    protected IntervalCellCustomizer(ApplicationContext applicationContext) {
        this.extractDateStringFromIntervalConverter = new ExtractDateStringFromIntervalConverter(applicationContext);
    }

    @Override
    protected String getText(Interval cellItem, S rowValue, String defaultText) {
        // A null cell keeps the default text instead of the converter's empty string.
        return cellItem == null ? defaultText : extractDateStringFromIntervalConverter.toString(cellItem);
    }
}
