/*
 * Autocomplete field for picking a broker user, limited by the product, member and trader set on
 * its three properties. While any of the three is null it suggests nothing and stays invalid.
 * Candidates come from getDataQuery. It keeps an active broker only when the logged-in user may
 * see that broker and one of the broker's balancing groups also holds the trader for the product.
 * getSuggestedEntities narrows that list by substring, and getEntity turns the typed text into a
 * broker by exact label match, setting validity from the result.
 */
package com.dortenex.comxerv.comtrader.jfx.components.bespoke;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.core.entity.EntityFilters;
import com.dortenex.comxerv.comtrader.domain.query.UserQueries;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.EntityAutoCompleteField;
import com.dortenex.comxerv.comtrader.service.AssignmentService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.ui.jfx.util.control.AutoCompleteTextField;

import java.util.Optional;
import java.util.stream.Stream;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

import org.apache.commons.lang3.StringUtils;

public class BrokerTraderField extends EntityAutoCompleteField<User> {
    private final UserQueries userQueries;
    private final UserService userService;
    private final AssignmentService assignmentService;
    /**
     * Scoping inputs that TradeSidePane binds to its product, member field and trader field. All
     * three must be non-null before any broker is suggested or accepted.
     */
    private final ObjectProperty<Product> product;
    private final ObjectProperty<Member> member;
    private final ObjectProperty<User> trader;

    public BrokerTraderField() {
        this(FXMLLoaderWithContext.getAppContext());
    }


    public BrokerTraderField(final ApplicationContext appContext) {
        super(appContext);
        this.userQueries = appContext.getService(UserQueries.class);
        this.assignmentService = appContext.getService(AssignmentService.class);
        this.userService = appContext.getService(UserService.class);
        this.product = new SimpleObjectProperty<>();
        this.member = new SimpleObjectProperty<>();
        this.trader = new SimpleObjectProperty<>();
        // Labels a broker as member name, " - ", user name; for example member "North" and user
        // "Smith" give "North - Smith". A broker without a member gets an empty label.
        setToStringConverter(user -> (user.getMember() != null) ?
                user.getMember().getDisplayName() + " - " + user.getDisplayName() : "");
        // Starts invalid, so a pane that combines this flag stays invalid until a broker is
        // actually resolved.
        setValid(false);
    }

    @Override
    public Stream<User> getSuggestedEntities(final String currentText) {
        // The member is only checked here, not used in the query; the filter below relies on
        // trader and product being non-null.
        if (product.get() == null || trader.get() == null || member.get() == null) {
            return Stream.empty();
        }

        // Keeps brokers whose label contains the trimmed text ignoring case, then sorts by label;
        // typing " nor " matches "North - Smith".
        return this.getDataQuery()
                .addFilter(EntityFilters.containsIgnoreCase(getToStringConverter(), StringUtils.trimToEmpty(currentText))).getAll()
                .sorted(new AutoCompleteTextField.ToStringConverterComparator(getToStringConverter()));
    }

    @Override
    public Optional<User> getEntity(String currentText) {
        // Rejects early, marking the field invalid, when scope is missing, the text is blank, or
        // not even a partial match exists.
        if (product.get() == null || trader.get() == null || member.get() == null
                || StringUtils.isBlank(currentText)
                || !getSuggestedEntities(currentText).findAny().isPresent()) {
            this.setValid(false);
            return Optional.empty();
        }
        // Needs the whole label: "North" alone is suggested above but finds nothing here, so
        // validity becomes false.
        Optional<User> user = this.getDataQuery().addFilter(EntityFilters.propertyEquals(getToStringConverter(),
                StringUtils.trimToEmpty(currentText))).getFirst();
        this.setValid(user.isPresent());
        return user;
    }

    private DataQuery<User> getDataQuery() {
        // The predicate runs once per broker and reads the own user each time; with no logged-in
        // user every broker is dropped.
        return userQueries.findActiveBrokers().addFilter(brokerUser ->{
            User ownUser = userService.getOwnUser();
            if (ownUser == null) {
                return false;
            }
            // visible to admins, to the broker himself or to on-behalf users of the same member,
            // and only if the broker shares a balancing group with the trader for the product
            return (ownUser.getRoles().isAdmin()
                    || (brokerUser.equals(ownUser))
                    || ((ownUser.getRoles().isOnBehalf()) && (brokerUser.getMember() != null)
                            && (brokerUser.getMember().equals(ownUser.getMember()))))
                    && assignmentService.getAssignedBgIdsForBroker(brokerUser).stream()
                    .anyMatch(bgId -> assignmentService.isUserAssignedToBgAndProduct(trader.get(), bgId, product.get().getId())
            );
        });
    }

    /**
     * Getters and property accessors expose the same properties that bind to in the pane.
     */
    public Member getMember() {
        return member.get();
    }

    public ObjectProperty<Member> memberProperty() {
        return member;
    }

    public User getTrader() {
        return trader.get();
    }

    public ObjectProperty<User> traderProperty() {
        return trader;
    }

    public Product getProduct() {
        return product.get();
    }

    public ObjectProperty<Product> productProperty() {
        return product;
    }
}
