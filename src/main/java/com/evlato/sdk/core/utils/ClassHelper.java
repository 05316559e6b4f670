/*
 * Reflection helpers built around a static table that maps both primitive and wrapper class names
 * to one shared record. Each record holds the primitive type, wrapper type, unwrap method name and
 * default value. The static block fills the table when the class loads, and the default-value,
 * primitive-type and wrapper-type lookups read it by Class.getName(). Other helpers read or write
 * a named field up the superclass chain, build multi-dimensional array classes, and test whether a
 * class name loads.
 */
package com.evlato.sdk.core.utils;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class ClassHelper {

    /**
     * 返回以给定类型为元素、指定维度的数组类型
     */
    public static Class<?> getArrayClass(Class<?> componentType, int dimensions) {
        // Zero or negative dimensions return componentType unchanged, null included.
        if (dimensions <= 0) {
            return componentType;
        } else {
            if (componentType == null) {
                return null;
            } else {
                // An int array of dimensions zeros creates an empty array of that depth just to
                // take its class: (int.class, 2) gives int[][].
                return Array.newInstance(componentType, new int[dimensions]).getClass();
            }
        }
    }

    /**
     * 返回原始类型或其包装类型的默认值，其他类型返回null
     */
    public static <T> T getDefaultValue(Class<T> type) {
        if (ObjectHelper.isNull(type)) {
            return null;
        } else {
            // int.class and Integer.class share one record, so either yields 0. String or any
            // unmapped class yields null.
            @SuppressWarnings("unchecked")
            PrimitiveInfo<T> mapping = (PrimitiveInfo<T>) allPrimitiveMap.get(type.getName());
            return ObjectHelper.isNull(mapping) ? null : mapping.defaultValue;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getField(String fieldName, Object target) {
        // Walks from the runtime class up through the superclasses, so private fields declared in
        // a parent are found. The nearest declaration wins when a name is shadowed, and target
        // must not be null.
        Class clazz = target.getClass();
        while (clazz != null) {
            try {
                Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                T value = (T) field.get(target);
                return value;
            } catch (Exception e) {
                // 当前类中没有该字段，继续在父类中查找
            }
            clazz = clazz.getSuperclass();
        }
        // Null comes back both when no class declares the field and when the field holds null.
        return null;
    }

    /**
     * 根据给定类型或包装类型，返回原始类型
     */
    public static Class<?> getPrimitiveType(Class<?> cls) {
        // The lookup goes by name, so Integer.class and int.class both give int.class, and other
        // types give null.
        return ObjectHelper.isNull(cls) ? null : getPrimitiveType(cls.getName());
    }

    /**
     * 根据给定类型或包装类型，返回原始类型
     */
    public static Class<?> getPrimitiveType(String className) {
        if (StringHelper.isRealEmpty(className)) {
            return null;
        }
        // Accepts either spelling, such as "int" or "java.lang.Integer".
        PrimitiveInfo<?> mapping = allPrimitiveMap.get(className);
        return ObjectHelper.isNull(mapping) ? null : mapping.type;
    }

    /**
     * 根据给定的类型，返回其包装类型
     * 如果cls本身不是原始类型，原样返回
     */
    public static <T> Class<T> getWrapperType(Class<T> cls) {
        if (ObjectHelper.isNull(cls)) {
            return null;
        } else if (cls.isPrimitive()) {
            // Reached only for primitives, and all nine primitive classes including void are
            // registered below, so int.class gives Integer.class.
            @SuppressWarnings("unchecked")
            PrimitiveInfo<T> mapping = (PrimitiveInfo<T>) allPrimitiveMap.get(cls.getName());
            return mapping.wrapperType;
        } else {
            return cls;
        }
    }

    /**
     * 验证是否能够通过给定内容反射出类
     */
    public static boolean isPresent(String className) {
        try {
            // Class.forName also initializes the class, so its static code runs here. Catching
            // Throwable turns linkage and initializer errors into false as well.
            Class.forName(className);
        } catch (Throwable ex) {
            return false;
        }
        return true;
    }

    /**
     * 验证指定的class在ClassLoader中是否可以反射出来
     */
    public static boolean isPresent(String className, ClassLoader loader) {
        try {
            // A null loader throws NullPointerException, which the Throwable catch also reports as
            // false.
            loader.loadClass(className);
        } catch (Throwable ex) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same superclass walk as getField. If set throws, for example on a value of the
     * wrong type, the search moves on to parent classes. When nothing matches, the call returns
     * with no change.
     */
    public static <T> void setField(String fieldName, Object target, T object) {
        Class clazz = target.getClass();
        while (clazz != null) {
            try {
                Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(target, object);
                return;
            } catch (Exception e) {
                // 当前类中没有该字段，继续在父类中查找
            }
            clazz = clazz.getSuperclass();
        }
    }

    private static class PrimitiveInfo<T> {

        public PrimitiveInfo(Class<T> type, Class<T> wrapperType, String unwrapMethod, T defaultValue) {
            this.type = type;
            this.wrapperType = wrapperType;
            this.unwrapMethod = unwrapMethod;
            this.defaultValue = defaultValue;
        }

        final Class<T> type;
        final Class<T> wrapperType;
        final String unwrapMethod;
        final T defaultValue;
    }

    /**
     * Static initializers run in text order, so this map must be declared above the static block;
     * addPrimitive would otherwise find it null. The synchronized wrapper locks each get and put.
     */
    private static final Map<String, PrimitiveInfo<?>> allPrimitiveMap = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * 向所有原始类和包装类的名称映射集合中添加基本数据类型
     */
    private static <T> void addPrimitive(Class<T> type, Class<T> wrapperType, String unwrapMethod, T defaultValue) {
        PrimitiveInfo<T> mapping = new PrimitiveInfo<>(type, wrapperType, unwrapMethod, defaultValue);
        // One record goes under both names, so lookups by the primitive or the wrapper return
        // identical data.
        allPrimitiveMap.put(type.getName(), mapping);
        allPrimitiveMap.put(wrapperType.getName(), mapping);
    }

    static {
        // Defaults follow Java field defaults: false for boolean and zero for the numeric types
        // and char.
        addPrimitive(boolean.class, Boolean.class, "booleanValue", false);
        addPrimitive(short.class, Short.class, "shortValue", (short) 0);
        addPrimitive(int.class, Integer.class, "intValue", 0);
        addPrimitive(long.class, Long.class, "longValue", 0L);
        addPrimitive(float.class, Float.class, "floatValue", 0F);
        addPrimitive(double.class, Double.class, "doubleValue", 0D);
        addPrimitive(char.class, Character.class, "charValue", (char) 0);
        addPrimitive(byte.class, Byte.class, "byteValue", (byte) 0);
        // void has neither an unwrap method nor a value, so getDefaultValue(void.class) gives
        // null.
        addPrimitive(void.class, Void.class, null, null);
    }
}
