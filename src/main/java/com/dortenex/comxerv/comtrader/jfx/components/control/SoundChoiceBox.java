/*
 * Choice box that lists every sound type in lower case and starts with OFF chosen.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.jfx.service.sound.SoundType;
import com.dortenex.ui.jfx.util.FxUtil;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.ChoiceBox;
import javafx.util.StringConverter;

public class SoundChoiceBox extends ChoiceBox<SoundType> {

	public SoundChoiceBox() {
		setConverter(new StringConverter<SoundType>() {

			@Override
			public String toString(SoundType soundType) {
				// Only the display is lower-cased; fromString hands its input to valueOf
				// unchanged, so it expects the exact constant name.
				return soundType.toString().toLowerCase();

			}

			@Override
			public SoundType fromString(String s) {
				return SoundType.valueOf(s);
			}
		});

		for (SoundType soundType : SoundType.values()) {
			addSoundType(soundType);
		}

		setValue(SoundType.OFF);
	}

	private void addSoundType(final SoundType soundType) {
		// Each type is added on the FX thread by replacing the items with a copy that has the type
		// appended, so the list order follows SoundType.values().
		FxUtil.runInFxThread(() -> {
			ObservableList<SoundType> soundTypes = FXCollections.observableArrayList(getItems());
			soundTypes.add(soundType);
			setItems(soundTypes);
		});
	}
}
