/*
 * Displays Joda LocalDate cells as text formatted by the application's LocalService.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.common;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;
import com.dortenex.comxerv.comtrader.service.LocalService;

import org.joda.time.LocalDate;

public class LocalDateCellCustomizer<S> extends GenericCellCustomizer<S, LocalDate> {

    /**
     * Looked up once at construction and reused for every cell this customizer formats.
     */
    private final LocalService localService;

    /**
     * The no-argument constructor takes the context from FXMLLoaderWithContext, while the
     * protected one lets a caller pass its own context.
     */
    public LocalDateCellCustomizer() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    protected LocalDateCellCustomizer(ApplicationContext applicationContext) {
        localService = applicationContext.getService(LocalService.class);
    }

    @Override
    protected String getText(LocalDate cellItem, S rowValue, String defaultText) {
        // Formatting is handed entirely to LocalService, and the default text is ignored.
        return localService.formatData(cellItem);
    }

}
