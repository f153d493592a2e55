/*
 * Autocomplete field offering the active traders of the member held in its member property,
 * labelled by display name. With no member it suggests nothing and reports invalid. getEntity
 * accepts text only when, trimmed, it equals a trader's display name exactly, and it sets validity
 * to match. TradeSidePane binds the member to its member field.
 */
package com.dortenex.comxerv.comtrader.jfx.components.bespoke;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.core.entity.EntityFilters;
import com.dortenex.comxerv.comtrader.domain.query.UserQueries;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.EntityAutoCompleteField;
import com.dortenex.ui.jfx.util.control.AutoCompleteTextField;

import java.util.Optional;
import java.util.stream.Stream;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

import org.apache.commons.lang3.StringUtils;

public class TraderField extends EntityAutoCompleteField<User> {
    private final UserQueries userQueries;
    private final ObjectProperty<Member> member;

    public TraderField() {
        this(FXMLLoaderWithContext.getAppContext());
    }


    public TraderField(final ApplicationContext appContext) {
        super(appContext);
        this.userQueries = appContext.getService(UserQueries.class);
        this.member = new SimpleObjectProperty<>();
        // Invalid until a trader is resolved, so the enclosing pane's combined validity starts
        // false.
        setValid(false);
        setToStringConverter(User::getDisplayName);
    }

    @Override
    public Stream<User> getSuggestedEntities(final String currentText) {
        if (this.member.get() != null) {
            // Case-insensitive substring match on the trimmed text, sorted by label; blank text
            // matches every trader of the member.
            return this.getDataQuery().addFilter(EntityFilters.containsIgnoreCase(getToStringConverter(), StringUtils.trimToEmpty(currentText))).getAll()
                    .sorted(new AutoCompleteTextField.ToStringConverterComparator(getToStringConverter()));
        } else {
            return Stream.empty();
        }
    }

    @Override
    public Optional<User> getEntity(String currentText) {
        // Unlike the broker field there is no blank check. Blank text passes here because it
        // matches every trader, then fails the exact lookup below unless a display name is empty.
        if (this.member.get() == null || !this.getSuggestedEntities(currentText).findAny().isPresent()) {
            this.setValid(false);
            return Optional.empty();
        }
        Optional<User> user = this.getDataQuery().addFilter(EntityFilters.propertyEquals(getToStringConverter(),
                StringUtils.trimToEmpty(currentText))).getFirst();
        this.setValid(user.isPresent());
        return user;
    }

    /**
     * Needs a non-null member, which both callers check first.
     */
    private DataQuery<User> getDataQuery() {
        return this.userQueries.findActiveTradersByMemberId(this.member.get().getId());
    }

    public Member getMember() {
        return member.get();
    }

    public ObjectProperty<Member> memberProperty() {
        return member;
    }
}
