/*
 * Member entity keyed by a string id, holding its revision number, suspension type, name and
 * member type as JavaFX properties. A display-name binding joins the id and the name, and it is
 * recomputed when the name property changes. merge copies the name, the suspension type and the
 * revision number from the incoming record, and copies the member type only when the incoming
 * record has one. Members sort by id alone.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;
import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.entities.type.SuspensionType;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import javafx.beans.Observable;
import javafx.beans.property.LongProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleLongProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ObservableValue;

/**
 * Represents the Member
 */
public class Member extends BroadcastEntity<String> implements RevisionNumbered, Comparable<Member>,
        SmallDataModelEntity, Mergeable<Member>, DisplayName
{


    private final LongProperty revisionNumber = new SimpleLongProperty();
    private final ObjectProperty<SuspensionType> suspensionType = new SimpleObjectProperty<>();
    private final StringProperty name = new SimpleStringProperty();
    private final ObjectProperty<MemberType> memberType = new SimpleObjectProperty<>();

    /**
     * Declared after name so that nameProperty() returns a property that already exists when the
     * binding is built; field initialisers run in declaration order. The binding lists only the
     * name property as a dependency.
     */
    private final ObservableValue<String> displayName = DependentBinding.get(this::computeDisplayName,
            new Observable[]{nameProperty()});

    /**
     * Returns the id alone when the name is null or empty, and otherwise the id followed by the
     * name in brackets: id ABC with name Alpha gives ABC (Alpha).
     */
    private String computeDisplayName()
    {
        String currentName = getName();
        boolean nameEmpty = currentName == null || currentName.isEmpty();
        return getId() + (nameEmpty ? "" : " (" + currentName + ")");
    }



    @Override
    public void merge(Member object) 
    {
        // The name and the suspension type are copied even when they are null, which clears any
        // earlier values.
        this.setName(object.getName());
        this.setSuspensionType(object.getSuspensionType());
        // A member change report carries no member type, so only a full member record sets it.
        if (object.getMemberType() != null)
        {
            this.setMemberType(object.getMemberType());
        }
        this.setRevisionNumber(object.getRevisionNumber());
    }

    public ObservableValue<String> displayNameProperty()
    {
        return displayName;
    }

    @Override
    public String getDisplayName()
    {
        return displayName.getValue();
    }

    public LongProperty revisionNumberProperty() {
        return this.revisionNumber;
    }

    public void setRevisionNumber(long revisionNumber) {
        this.revisionNumber.set(revisionNumber);
    }

    public SuspensionType getSuspensionType() {
        return this.suspensionType.get();
    }

    public ObjectProperty<SuspensionType> suspensionTypeProperty() {
        return this.suspensionType;
    }

    public void setSuspensionType(SuspensionType suspensionType) {
        this.suspensionType.set(suspensionType);
    }

    public String getName() {
        return this.name.get();
    }

    public StringProperty nameProperty() {
        return this.name;
    }

    public void setName(String name) {
        this.name.set(name);
    }

    public MemberType getMemberType() {
        return this.memberType.get();
    }

    public ObjectProperty<MemberType> memberTypeProperty() {
        return this.memberType;
    }

    public void setMemberType(MemberType memberType) {
        this.memberType.set(memberType);
    }

    @Override
    public Class<Member> getEntityClass() {
        return Member.class;
    }

    @Override public int compareTo(Member m) {
        // Sorts by id only, so a change of name does not change the order.
        return getId().compareTo(m.getId());
    }

    @Override
    public long getRevisionNumber() {
        return revisionNumber.get();
    }

    @Override
    public String toString() {
        // Concatenates the property objects themselves, so each appears in its JavaFX property
        // string form, which includes the current value; the id is left out.
        return "Member{" +
                "revisionNumber=" + revisionNumber +
                ", suspensionType=" + suspensionType +
                ", name=" + name +
                ", type=" + memberType +
                '}';
    }
}
