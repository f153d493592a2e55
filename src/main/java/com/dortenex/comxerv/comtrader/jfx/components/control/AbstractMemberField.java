/*
 * Provides an auto-complete text field for Member entities taken from the in-memory member data
 * model, and leaves it to subclasses to decide which members qualify through filter. Suggestions
 * are members whose display name contains the typed text, ignoring case, and that pass filter;
 * they are sorted by display name. Resolving typed text looks the member up by the id part of the
 * text and accepts it only if the name part also matches and filter passes.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.ui.jfx.util.control.AutoCompleteTextField;

import java.util.Optional;
import java.util.stream.Stream;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

import org.apache.commons.lang3.StringUtils;

public abstract class AbstractMemberField extends EntityWithNameAutoCompleteField<Member> {

    protected final SmallFastDataModel<String, Member> memberDataModel;

    private BooleanProperty allowEmpty = new SimpleBooleanProperty(false);

    public AbstractMemberField(ApplicationContext appContext) {
        super(appContext);

        this.memberDataModel = appContext.getSmallDataModel(Member.class);
        this.setToStringConverter(Member::getDisplayName);
        // valid is bound rather than set, so it follows both value and allowEmpty; with allowEmpty
        // true the field counts as valid even when nothing is selected.
        this.valid.bind(valueProperty().isNotNull().or(allowEmpty));
    }

    /**
     * Any member entity filtering goes here.
     */
    protected abstract boolean filter(Member entity);

    @Override
    public Stream<Member> getSuggestedEntities(String currentText) {
        // Matching is by substring, not prefix, so the typed text may occur anywhere in the
        // display name; the text check runs before the subclass filter.
        return memberDataModel.getAllEntitiesAsStream()
                .filter(
                        entity -> this.getToStringConverter().apply(entity).toLowerCase().contains(currentText.toLowerCase()))
                .filter(this::filter)
                .sorted(new AutoCompleteTextField.ToStringConverterComparator(this.getToStringConverter()));
    }

    @Override
    public Optional<Member> getEntity(String currentText) {
        // Null or empty text yields an empty Optional without touching the data model.
        if (StringUtils.isNotEmpty(currentText)) {
            String id = getIdFromText(currentText);
            String name = getNameFromText(currentText);

            Member memberById = memberDataModel.findById(id);

            // The id lookup and an exact, case-sensitive name comparison must both succeed, so
            // text whose id exists but whose name part differs resolves to nothing.
            return Optional.ofNullable(memberById)
                    .filter(entity -> name.equals(entity.getName()))
                    .filter(this::filter);
        }
        else {
            return Optional.empty();
        }
    }

    public boolean getAllowEmpty() {
        return allowEmpty.get();
    }

    public BooleanProperty allowEmptyProperty() {
        return allowEmpty;
    }

    public void setAllowEmpty(boolean allowEmpty) {
        this.allowEmpty.set(allowEmpty);
    }
}
