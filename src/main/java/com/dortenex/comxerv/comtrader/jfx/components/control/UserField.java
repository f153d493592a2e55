/*
 * Autocomplete field for picking a user of one member. Suggestions are that member's traders and
 * own-trading brokers whose display name contains the typed text, sorted by display name. The text
 * resolves to the first of the member's users whose display name equals the trimmed text, and the
 * field's validity is set as a side effect of that lookup. Changing the member clears the text and
 * triggers recomputation of the value.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.EntityFilters;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.service.user.MemberService;
import com.dortenex.ui.jfx.util.control.AutoCompleteTextField;

import java.util.Optional;
import java.util.stream.Stream;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;

import org.apache.commons.lang3.StringUtils;

public class UserField extends EntityWithNameAutoCompleteField<User> {

	private final MemberService memberService;

	private final ObjectProperty<Member> member;

	/**
	 * When true, empty text or a missing member counts as valid.
	 */
	private final BooleanProperty allowEmpty = new SimpleBooleanProperty(false);

	public UserField() {
		this(FXMLLoaderWithContext.getAppContext());
	}

	public UserField(ApplicationContext appContext) {
		super(appContext);

		memberService = appContext.getService(MemberService.class);
		member = new SimpleObjectProperty<>();
		// A member change clears the text, and the base class's listener then recomputes the
		// value.
		member.addListener((observable, oldValue, newValue) -> memberChanged());
		member.addListener(recomputeValueListener());
		setToStringConverter(User::getDisplayName);

		// Called once so that the field starts with empty text.
		memberChanged();
	}

	private void memberChanged() {
		setText("");
	}

	@Override
	public Stream<User> getSuggestedEntities(String currentText) {
		// Suggestions keep traders, plus brokers only when they do own trading; the exact lookup
		// in getEntity does not apply this role filter.
		return memberService.getUsersForMember(getMember())
				.filter(EntityFilters.containsIgnoreCase(getToStringConverter(), StringUtils.trimToEmpty(currentText)))
				.filter(u -> u.getRoles().isTrader() || (u.getRoles().isBroker() && u.getRoles().isOwnTrading()))
				.sorted(new AutoCompleteTextField.ToStringConverterComparator(getToStringConverter()));
	}

	@Override
	public Optional<User> getEntity(String currentText) {
		Member currentMember = member.get();
		// The exact lookup runs only when there is text and a member is set, and the field is
		// valid only if a user matches.
		if (StringUtils.isNotEmpty(currentText) && currentMember != null) {
			Optional<User> optional = memberService.getUsersForMember(currentMember)
				.filter(
					EntityFilters.propertyEquals(getToStringConverter(), StringUtils.trimToEmpty(currentText)))
				.findFirst();
			setValid(optional.isPresent());
			return optional;
		}

		// When the text is empty or no member is set, validity depends only on allowEmpty.
		setValid(allowEmpty.get());
		return Optional.empty();
	}

	// @formatter:off

	public boolean getAllowEmpty() { return allowEmpty.get(); }

	public BooleanProperty allowEmptyProperty() { return allowEmpty; }

	public void setAllowEmpty(boolean allowEmpty) { this.allowEmpty.set(allowEmpty); }

	public Member getMember() { return member.get(); }

	public ObjectProperty<Member> memberProperty() { return member; }

	public void setMember(Member member) { this.member.set(member); }

	// @formatter:on
}
