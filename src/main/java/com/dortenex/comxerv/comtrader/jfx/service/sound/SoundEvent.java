/*
 * Pairs a kind of sound trigger with a classifier naming its subject, such as a product or a
 * failure type. Its display name and toString both come from the classifier. Equality and hashing
 * use both fields, so two events built separately from the same type and an equal classifier are
 * interchangeable.
 */
package com.dortenex.comxerv.comtrader.jfx.service.sound;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;

import java.util.Objects;

public class SoundEvent implements DisplayName {

    private final DisplayName classifier;
    private final SoundEventType soundEventType;

    public SoundEvent(SoundEventType soundEventType, DisplayName classifier) {
        this.classifier = classifier;
        this.soundEventType = soundEventType;
    }

    @Override
    public String toString() {
        return classifier.getDisplayName();
    }

    @Override
    public String getDisplayName() {
        return classifier.getDisplayName();
    }

    public DisplayName getClassifier() {
        return classifier;
    }

    public SoundEventType getSoundEventType() {
        return soundEventType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SoundEvent that = (SoundEvent) o;
        // The classifier uses its own equals, and the enum type is compared by identity.
        return Objects.equals(classifier, that.classifier) &&
                soundEventType == that.soundEventType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(classifier, soundEventType);
    }
}
