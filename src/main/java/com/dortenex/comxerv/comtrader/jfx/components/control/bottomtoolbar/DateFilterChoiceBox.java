/*
 * Offers relative days for the date filter: tomorrow, today and one past-day entry per day of the
 * active exchange's contract store time. The list is rebuilt whenever the active exchange changes,
 * and the value starts at, and resets to, today.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.core.entity.SystemInfo;
import com.dortenex.comxerv.comtrader.entities.DateFilterChoice;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.DisplayNameArrowKeyBlockingChoiceBox;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Optional;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.beans.value.WeakChangeListener;

public class DateFilterChoiceBox extends DisplayNameArrowKeyBlockingChoiceBox<DateFilterChoice> {

    public static final DateFilterChoice DEFAULT_DATE_FILTER_CHOICE = DateFilterChoice.TODAY;

    private final ObservableValue<Exchange> activeExchange;
    /**
     * The exchange property holds only a WeakChangeListener around this field. The field is the
     * strong reference that keeps the listener alive for as long as this box exists.
     */
    private final ChangeListener<Exchange> activeExchangeChangeListener;

    public DateFilterChoiceBox() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public DateFilterChoiceBox(ApplicationContext appContext) {
        activeExchange = appContext.getService(ActiveExchange.class).getActiveExchange();
        activeExchangeChangeListener = this::activeExchangeChanged;
        activeExchange.addListener(new WeakChangeListener<>(activeExchangeChangeListener));
        // Called once directly so the items exist before reset selects the default.
        activeExchangeChanged(activeExchange, null, activeExchange.getValue());

        reset();
    }

    private void activeExchangeChanged(ObservableValue<? extends Exchange> observable, Exchange oldValue, Exchange newValue) {
        // A missing exchange, system info or store time gives 0, which leaves only tomorrow and
        // today.
        Integer contractStoreTimeInDays = Optional.ofNullable(newValue)
                .map(Exchange::getSystemInfo)
                .map(SystemInfo::getContractStoreTimeInDays)
                .orElse(0);

        List<DateFilterChoice> items = Lists.newArrayList(DateFilterChoice.TOMORROW, DateFilterChoice.TODAY);
        // With a store time of 3, three entries are added, labelled with the prefix plus 1, 2 and
        // 3, with offsets -1, -2 and -3.
        for (int i = 1; i <= contractStoreTimeInDays; i++){
            items.add(new DateFilterChoice(Util.getLabel("commons_inRangePrefix") + i, -i));
        }

        setListedItems(items);
    }

    public void reset() {
        setValue(DEFAULT_DATE_FILTER_CHOICE);
    }
}
