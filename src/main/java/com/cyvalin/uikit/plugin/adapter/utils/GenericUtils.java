/*
 * Static helpers that each walk a collection once in iteration order and return a new ArrayList,
 * keeping elements the predicate accepts, keeping those it rejects, or collecting mapped results;
 * the input is not changed.
 */
package com.cyvalin.uikit.plugin.adapter.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import function.Function;

import predicate.Predicate;

public class GenericUtils {

    public static <T> List<T> filter(Collection<T> collection, Predicate predicate) {
        List<T> result = new ArrayList<>();
        for (T t : collection) {
            if (predicate.test(t)) {
                result.add(t);
            }
        }
        return result;
    }

    public static <T, R> List<R> map(Collection<T> collection, Function mapper) {
        List<R> result = new ArrayList<>();
        for (T t : collection) {
            Object apply = mapper.apply(t);
            // Null results are dropped, so three inputs with one null mapping give a two-element
            // list.
            if (apply != null) {
                result.add((R) apply);
            }
        }
        return result;
    }

    /**
     * Despite the name, nothing is removed in place: the rejected elements are copied into a fresh
     * list.
     */
    public static <T> List<T> removeIf(Collection<T> collection, Predicate predicate) {
        List<T> result = new ArrayList<>();
        for (T t : collection) {
            if (!predicate.test(t)) {
                result.add(t);
            }
        }
        return result;
    }
}
