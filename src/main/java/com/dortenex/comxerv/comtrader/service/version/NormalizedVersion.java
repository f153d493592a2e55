/*
 * Parses a free-form version string into a list of integers and orders such versions numerically,
 * element by element. The constructor keeps only the digit runs and stores them in a read-only
 * list. String form, equality and hash all come from the elements joined with dots, while
 * compareTo pads the shorter list with zeros before comparing.
 */
package com.dortenex.comxerv.comtrader.service.version;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NormalizedVersion implements Comparable<NormalizedVersion> {

    private final List<Integer> elements;
    private static final Logger LOG = LoggerFactory.getLogger(NormalizedVersion.class);

    public NormalizedVersion(String version) {
        if (version == null) {
            version = "";
        }

        List<Integer> elements = new ArrayList<>();

        // Every run of non-digits becomes one dot, e.g. "v1.10-rc2" becomes ".1.10.2", which
        // splits into "", "1", "10", "2"; the empty piece is skipped, giving 1, 10, 2. A null
        // version yields no elements.
        String numbersAndDots = version.replaceAll("[^0-9]+", ".");
        String[] numbers = numbersAndDots.split("\\.");

        for (String number : numbers) {
            if (number != null && !number.isEmpty()) {
                int maxIntDigits = 9; // in case of strange input
                if (number.length() > maxIntDigits) {
                    // Keeps only the last nine digits, e.g. "12345678901" becomes 345678901, so
                    // the value fits in an int.
                    number = number.substring(number.length() - maxIntDigits);
                }
                try {
                    elements.add(Integer.valueOf(number));
                } catch (NumberFormatException e) {
                    LOG.debug("Could not parse version " + numbersAndDots, e);
                }
            }
        }

        this.elements = Collections.unmodifiableList(elements);
    }

    public List<Integer> getElements() {
        return elements;
    }

    @Override
    public String toString() {
        return StringUtils.join(elements, ".");
    }

    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NormalizedVersion && this.toString().equals(o.toString());
    }

    @Override
    public int compareTo(NormalizedVersion o) {
        // Pads copies, so 1.0 and 1.0.0 compare as 0 although equals, comparing "1.0" with
        // "1.0.0", is false; 1.2 against 1.10 gives -1 because 2 < 10.
        List<Integer> myElements = new ArrayList<>(elements);
        List<Integer> otherElements = new ArrayList<>(o.getElements());
        while (myElements.size() < otherElements.size()) {
            myElements.add(0);
        }
        while (otherElements.size() < myElements.size()) {
            otherElements.add(0);
        }

        for (int i = 0; i < myElements.size(); ++i) {
            if (myElements.get(i) < otherElements.get(i)) {
                return -1;
            } else if (myElements.get(i) > otherElements.get(i)) {
                return 1;
            }
        }
        return 0;
    }
}
