/*
 * A toolbar member field that turns the chosen member into a trade filter and can save and restore
 * its selection by member id. The filter predicate is recomputed through DependentBinding whenever
 * the value changes, wrapping the member in a MemberFilter. Every member is offered. The field is
 * valid when its text is empty or when its value is set.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.StorableBottomToolbarNode;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import java.util.Optional;
import java.util.function.Predicate;

import javafx.beans.value.ObservableValue;
import javafx.scene.Node;
import javafx.scene.control.TextField;

public class MemberFilterField extends AbstractMemberField implements StorableBottomToolbarNode<String> {

    /**
     * The accept-all predicate is the fallback passed to DependentBinding alongside the
     * MemberFilter factory.
     */
    private final ObservableValue<Predicate<FullTrade>> filter = DependentBinding.get(
            MemberFilter::new, valueProperty(), (Predicate<FullTrade>) t -> true);

    public MemberFilterField() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public MemberFilterField(ApplicationContext applicationContext) {
        super(applicationContext);
        valid.bind(textProperty().isEmpty().or(valueProperty().isNotNull()));
    }

    @Override
    protected boolean filter(Member member) {
        return true;
    }

    @Override
    public String getState() {
        // An empty state is stored when no member is selected.
        return getValue() != null
                ? getValue().getId()
                : "";
    }

    @Override
    public void restoreSavedState(String state) {
        // Restores the selection by setting the text, not the value. An id with no matching member
        // leaves the field unchanged.
        Optional.ofNullable(memberDataModel.findById(state))
                .map(getToStringConverter())
                .ifPresent(this::setText);
    }

    public ObservableValue<Predicate<FullTrade>> filterProperty() {
        return filter;
    }

    public Predicate<FullTrade> getFilter() {
        return filter.getValue();
    }

    @Override
    public Node getPreviewForConfigTable() {
        TextField preview = new TextField(Util.getLabel("commons_member"));
        preview.setDisable(true);
        return preview;
    }

    @Override
    public String getDescription() {
        return Util.getLabel("descriptions_toolbar_ownTradePanel_memberFilter");
    }

    private static final class MemberFilter implements Predicate<FullTrade> {

        private final Member member;

        public MemberFilter(Member member) {
            this.member = member;
        }

        @Override
        public boolean test(FullTrade fullTrade) {
            // A null member accepts every trade. Otherwise a trade matches when either its buy
            // order or its sell order carries the member's id as member code, and a missing order
            // side is skipped.
            return member == null
                    || (fullTrade.getBuyOrder() != null && member.getId().equals(fullTrade.getBuyOrder().getMemberCode()))
                    || (fullTrade.getSellOrder() != null && member.getId().equals(fullTrade.getSellOrder().getMemberCode()));
        }
    }
}
