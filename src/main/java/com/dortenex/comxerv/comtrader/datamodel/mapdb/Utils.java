package com.dortenex.comxerv.comtrader.datamodel.mapdb;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NavigableSet;

public class Utils {
    /**
     * Compares comparables, where null is lower than any other value
     * and {@link #HI} is greater than any other value.
     */
    public static final Comparator COMPARATOR = new Comparator<Comparable>() {
        @Override
        public int compare(Comparable o1, Comparable o2) {
            // Null checks come before HI checks, so null stays below HI too.
            if(o1 == null){
                return o2==null? 0:-1;
            }else if(o2==null){
                return 1;
            }

            if (o1==Utils.HI)
                return o2 == Utils.HI ? 0 : 1;
            if (o2==Utils.HI)
                return -1;

            return o1.compareTo(o2);

        }
    };

    /**
     * Sentinel that sorts above every value; identity is compared, so only this single instance
     * counts as HI.
     */
    public static final Object HI = new Comparable() {

        @Override
        public String toString(){
            return "HI";
        }

        @Override
        public int compareTo(Object o) {
            // Compares greater than anything except itself, including null.
            return o==HI ? 0 : 1;
        }
    };

    /**
     * Unchecked cast so HI can be passed where a typed key is expected.
     */
    public static <A> A hiCasted() {
        return (A) HI;
    }

    private Utils() {
        // hide constructor
    }

    /**
     * Returns iterator over elements inside NavigableSet under given bounds.
     *
     * @param <K2> Secondary key (potentionally non-unique)
     * @param <K1> Primary key
     * @param secondaryKeys NavigableSet with pairs of secondary key and primary key.
     * @param lo Lower bound. might be null.
     * @param loInc whether the lower bound is inclusive
     * @param hi Upper bound. might be null.
     * @param hiInc whether the upper bound is inclusive
     * @return Iterable used to poll data.
     */
    public static <K2, K1> Iterable<K1> filter(final NavigableSet<Pair<K2, K1>> secondaryKeys,
                                               final K2 lo, final boolean loInc, final K2 hi, final boolean hiInc) {
        // The subset is built on every call to iterator(), so each iteration reflects the set's
        // current contents.
        return () -> {
            // Pairs are ordered by secondary then primary key. With an inclusive lower bound, lo is
            // paired with null, which sorts below every primary key, so every pair with secondary
            // key lo falls inside. Otherwise lo is paired with HI and none of them do. With an
            // inclusive upper bound, hi is paired with HI, so every pair with secondary key hi
            // falls inside. Otherwise hi is paired with null and that pair is excluded, so none of
            // them do.
            final Iterator<Pair<K2, K1>> iter = secondaryKeys.subSet(
                    Pair.of(lo, loInc?null:Utils.<K1>hiCasted()), loInc, Pair.of(hi, hiInc?Utils.<K1>hiCasted():null), hiInc).iterator();

            return new Iterator() {

                @Override
                public boolean hasNext() {
                    return iter.hasNext();
                }

                @Override
                public Object next() {
                    return iter.next().getRight();
                }

                @Override
                public void remove() {
                    // Removes the pair from the backing set, not from the entity store.
                    iter.remove();
                }
            };
        };
    }

    /**
     * Returns iterator over elements inside NavigableSet under given key.
     *
     * @param <K2> Secondary key
     * @param <K1> Primary key
     * @param secondaryKeys NavigableSet with pairs of secondary key and primary key.
     * @param secondaryKey the secondary key to look up
     * @return Iterable over the primary keys stored for the secondary key.
     */
    public static <K2, K1> Iterable<K1> filter(final NavigableSet<Pair<K2, K1>> secondaryKeys, final K2 secondaryKey) {
        // Both bounds inclusive on the same key, giving every primary key stored under it.
        return filter(secondaryKeys, secondaryKey, true, secondaryKey, true);
    }
}
