package com.dortenex.comxerv.comtrader.datamodel.mapdb;

import java.util.Objects;

/**
 * Immutable pair of a secondary key (left) and a primary key (right), as stored in the secondary
 * indexes. Pairs are ordered by left, then right, both with {@link Utils#COMPARATOR}, so null sorts
 * below and {@link Utils#HI} above every other value; {@link Utils#filter} relies on this for its
 * range bounds.
 *
 * @param <L> Secondary key
 * @param <R> Primary key
 */
public final class Pair<L, R> implements Comparable<Pair<L, R>> {
    private final L left;
    private final R right;

    private Pair(L left, R right) {
        this.left = left;
        this.right = right;
    }

    public static <L, R> Pair<L, R> of(L left, R right) {
        return new Pair<>(left, right);
    }

    public R getRight() {
        return right;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compareTo(Pair<L, R> o) {
        int result = Utils.COMPARATOR.compare(left, o.left);
        return result != 0 ? result : Utils.COMPARATOR.compare(right, o.right);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?, ?> that = (Pair<?, ?>) o;
        return Objects.equals(left, that.left) && Objects.equals(right, that.right);
    }

    @Override
    public int hashCode() {
        return Objects.hash(left, right);
    }

    @Override
    public String toString() {
        return "Pair{" + left + ", " + right + '}';
    }
}
