/*
 * Null-tolerant helpers for equality, hashing and iteration over arbitrary objects, comparing
 * arrays by content rather than identity. hashCode and isEquals branch on each array type so that
 * primitive arrays use the matching Arrays method. makeIterator turns maps, iterables, arrays,
 * enumerations and single values into one Iterator. isIterable accepts exactly the kinds that
 * makeIterator does not wrap as a single element, and isNull underlies every null check.
 */
package com.evlato.sdk.core.utils;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ObjectHelper {
    /**
     * 空值对象
     */
    public static final Object NULL = new Serializable() {
        // Deserialization returns the shared NULL instance instead of a copy, so identity checks
        // against NULL keep working after a round trip.
        private Object readResolve() {
            return NULL;
        }
    };

    public static StringBuffer appendIdentityToString(StringBuffer buf, Object object) {
        if (object == null) {
            return null;
        }
        if (buf == null) {
            buf = new StringBuffer();
        }
        return null;
    }

    /**
     * 如果传入的值为空,则返回一个指定的值
     */
    public static <T, S extends T> T defaultIfNull(T object, S defaultValue) {
        // If both arguments are null, null is returned.
        return (isNull(object)) ? defaultValue : object;
    }

    /**
     * 获取给定对象的hashCode
     */
    public static int hashCode(Object object) {
        if (isNull(object)) {
            return 0;
        }
        // Hashing is content-based, so two distinct arrays with equal elements hash alike: new
        // int[]{1} gives 31 + 1 = 32 each time. Object[], which includes String[], hashes nested
        // arrays deeply.
        if (object instanceof Object[]) {
            return Arrays.deepHashCode((Object[]) object);
        }
        if (object instanceof int[]) {
            return Arrays.hashCode((int[]) object);
        }
        if (object instanceof long[]) {
            return Arrays.hashCode((long[]) object);
        }
        if (object instanceof short[]) {
            return Arrays.hashCode((short[]) object);
        }
        if (object instanceof byte[]) {
            return Arrays.hashCode((byte[]) object);
        }
        if (object instanceof double[]) {
            return Arrays.hashCode((double[]) object);
        }
        if (object instanceof float[]) {
            return Arrays.hashCode((float[]) object);
        }
        if (object instanceof char[]) {
            return Arrays.hashCode((char[]) object);
        }
        if (object instanceof boolean[]) {
            return Arrays.hashCode((boolean[]) object);
        }

        return object.hashCode();
    }

    /**
     * 返回与对象的类和默认Object.hashCode()方法计算的类名相同的哈希代码,而不考虑对象的class.hashCode方法
     */
    public static int identityHashCode(Object obj) {
        // Ignores any overridden hashCode; null maps to 0, as in hashCode above.
        return obj == null ? 0 : System.identityHashCode(obj);
    }

    /**
     * 检查两个对象是否相等
     */
    public static boolean isEquals(Object objectA, Object objectB) {
        // The same reference, including both null, counts as equal.
        if (objectA == objectB) return true;
        if (isNull(objectA) || isNull(objectB)) {
            return false;
        }
        // Runtime classes must match exactly, so Integer 1 and Long 1, or an int[] and a long[],
        // are unequal; this also guarantees that each cast of b below matches a.
        if (!objectA.getClass().equals(objectB.getClass())) {
            return false;
        }
        Object a = objectA, b = objectB;
        // 比较数组元素
        if (a instanceof Object[]) {
            return Arrays.deepEquals((Object[]) a, (Object[]) b);
        }
        if (a instanceof int[]) {
            return Arrays.equals((int[]) a, (int[]) b);
        }
        if (a instanceof long[]) {
            return Arrays.equals((long[]) a, (long[]) b);
        }
        if (a instanceof short[]) {
            return Arrays.equals((short[]) a, (short[]) b);
        }
        if (a instanceof byte[]) {
            return Arrays.equals((byte[]) a, (byte[]) b);
        }
        if (a instanceof double[]) {
            return Arrays.equals((double[]) a, (double[]) b);
        }
        if (a instanceof float[]) {
            return Arrays.equals((float[]) a, (float[]) b);
        }
        if (a instanceof char[]) {
            return Arrays.equals((char[]) a, (char[]) b);
        }
        if (a instanceof boolean[]) {
            return Arrays.equals((boolean[]) a, (boolean[]) b);
        }

        return objectA.equals(objectB);
    }

    /**
     * 判断一个类对象是否可迭代
     */
    public static boolean isIterable(Object object) {
        if (isNull(object)) {
            return false;
        }

        return (object instanceof Map) || (object instanceof Iterable) ||
                object.getClass().isArray() || (object instanceof Enumeration) || (object instanceof Iterator);
    }

    /**
     * 判断一个对象是否非空
     */
    public static boolean isNotNull(Object object) {
        return !isNull(object);
    }

    /**
     * 判断一个对象是否为空
     */
    public static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * 给定一个对象返回一个Iterator
     */
    public static Iterator makeIterator(Object object) {
        if (isNull(object)) {
            return null;
        }
        // Checked first: an existing Iterator is returned as the same object, so advancing it
        // advances the caller's iterator. An object that is both Iterator and Iterable takes this
        // branch.
        if (object instanceof Iterator) {
            return (Iterator) object;
        }
        // Maps yield their Map.Entry pairs, and this is checked before Iterable.
        if (object instanceof Map) {
            return ((Map) object).entrySet().iterator();
        }
        if (object instanceof Iterable) {
            return ((Iterable) object).iterator();
        }
        if (object.getClass().isArray()) {
            // Arrays are copied into a list, with primitive elements boxed by Array.get; for
            // example, int[]{1,2} yields Integer 1 and then 2.
            List aList = new ArrayList();
            for (int i = 0, n = Array.getLength(object); i < n; i++) {
                aList.add(Array.get(object, i));
            }
            return aList.iterator();
        }
        if (object instanceof Enumeration) {
            // The enumeration is drained eagerly, so it is exhausted once this returns.
            Enumeration e = (Enumeration) object;
            List aList = new ArrayList();
            while (e.hasMoreElements()) {
                aList.add(e.nextElement());
            }
            return aList.iterator();
        }

        // Any other non-null value becomes a one-element iterator over itself.
        List aList = new ArrayList();
        aList.add(object);
        return aList.iterator();
    }
}
