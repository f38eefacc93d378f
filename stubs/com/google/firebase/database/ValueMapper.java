// Stand-in for Firebase Realtime Database, which is not served here: turns what setValue is given
// (maps, lists, arrays, strings, numbers, booleans, enums, plain objects) into tree nodes, and tree
// nodes back into plain values or into the app's model classes for getValue(Class).
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ValueMapper {
    private ValueMapper() {
    }

    // ---- writing ----

    /** The tree node for a value; null for null and for maps/lists that end up empty. */
    static Object encode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            return number((Number) value);
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        TreeMap<String, Object> map = new TreeMap<>(MemoryTree.KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                putChild(map, DatabaseReference.checkKey((String) entry.getKey()), entry.getValue());
            }
        } else if (value instanceof Collection) {
            int index = 0;
            for (Object item : (Collection<?>) value) {
                putChild(map, String.valueOf(index++), item);
            }
        } else if (value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                putChild(map, String.valueOf(i), Array.get(value, i));
            }
        } else {
            // a plain object is stored as the map of its public getters and public fields
            for (Map.Entry<String, Object> property : properties(value).entrySet()) {
                putChild(map, property.getKey(), property.getValue());
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void putChild(TreeMap<String, Object> map, String key, Object value) {
        Object node = encode(value);
        if (node != null) {
            map.put(key, node);
        }
    }

    /** Whole numbers are kept as Long, others as Double. */
    private static Object number(Number number) {
        if (number instanceof Long || number instanceof Integer || number instanceof Short
                || number instanceof Byte) {
            return number.longValue();
        }
        double d = number.doubleValue();
        if (d == Math.rint(d) && Math.abs(d) < 9.007199254740992E15) {
            return (long) d;
        }
        return d;
    }

    private static Map<String, Object> properties(Object bean) {
        Map<String, Object> properties = new LinkedHashMap<>();
        Class<?> type = bean.getClass();
        try {
            for (Method method : type.getMethods()) {
                if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                        || method.getReturnType() == void.class || method.getDeclaringClass() == Object.class) {
                    continue;
                }
                String name = method.getName();
                String property = null;
                if (name.startsWith("get") && name.length() > 3) {
                    property = decapitalize(name.substring(3));
                } else if (name.startsWith("is") && name.length() > 2
                        && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                    property = decapitalize(name.substring(2));
                }
                if (property != null) {
                    properties.put(property, method.invoke(bean));
                }
            }
            for (Field field : type.getFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                        && !properties.containsKey(field.getName())) {
                    properties.put(field.getName(), field.get(bean));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not serialize object of type " + type.getName(), e);
        }
        return properties;
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    // ---- reading ----

    /** Maps as maps in their order, array-like maps (keys 0..n, mostly filled) as lists. */
    static Object plain(Object node) {
        Map<String, Object> children = MemoryTree.children(node);
        if (!(node instanceof Map)) {
            return node;
        }
        int max = -1;
        boolean arrayLike = true;
        for (String key : children.keySet()) {
            Integer index = MemoryTree.intKey(key);
            if (index == null || index < 0) {
                arrayLike = false;
                break;
            }
            max = Math.max(max, index);
        }
        if (arrayLike && max < 2 * children.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) {
                list.add(plain(children.get(String.valueOf(i))));
            }
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : children.entrySet()) {
            map.put(entry.getKey(), plain(entry.getValue()));
        }
        return map;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object decode(Object node, Type type) {
        if (node == null) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            Type[] arguments = parameterized.getActualTypeArguments();
            if (Map.class.isAssignableFrom(raw)) {
                Map<String, Object> map = new HashMap<>();
                for (Map.Entry<String, Object> entry : needMap(node, raw).entrySet()) {
                    map.put(entry.getKey(), decode(entry.getValue(), arguments[1]));
                }
                return map;
            }
            if (Collection.class.isAssignableFrom(raw)) {
                List<Object> list = new ArrayList<>();
                for (Object item : listOf(node, raw)) {
                    list.add(decode(item, arguments[0]));
                }
                return list;
            }
            return decode(node, raw);
        }
        if (!(type instanceof Class)) {
            return plain(node);
        }
        Class<?> target = (Class<?>) type;
        if (target == Object.class) {
            return plain(node);
        }
        if (target == String.class) {
            if (node instanceof String) {
                return node;
            }
            throw cannotConvert(node, target);
        }
        if (target == Boolean.class || target == boolean.class) {
            if (node instanceof Boolean) {
                return node;
            }
            throw cannotConvert(node, target);
        }
        if (target.isPrimitive() || Number.class.isAssignableFrom(target)) {
            return toNumber(node, target);
        }
        if (target.isEnum()) {
            if (node instanceof String) {
                return Enum.valueOf((Class) target, (String) node);
            }
            throw cannotConvert(node, target);
        }
        if (Map.class.isAssignableFrom(target)) {
            return plain(needMap(node, target));
        }
        if (Collection.class.isAssignableFrom(target)) {
            List<Object> list = new ArrayList<>();
            for (Object item : listOf(node, target)) {
                list.add(plain(item));
            }
            return list;
        }
        return toBean(needMap(node, target), target);
    }

    private static Map<String, Object> needMap(Object node, Class<?> target) {
        if (!(node instanceof Map)) {
            throw cannotConvert(node, target);
        }
        return MemoryTree.children(node);
    }

    private static List<Object> listOf(Object node, Class<?> target) {
        Object plain = plain(needMap(node, target));
        List<Object> items = new ArrayList<>();
        if (plain instanceof List) {
            // keep the tree nodes, not their plain copies, so items can still become beans
            for (int i = 0; i < ((List<?>) plain).size(); i++) {
                items.add(MemoryTree.children(node).get(String.valueOf(i)));
            }
        } else {
            items.addAll(MemoryTree.children(node).values());
        }
        return items;
    }

    private static Object toNumber(Object node, Class<?> target) {
        if (!(node instanceof Number)) {
            throw cannotConvert(node, target);
        }
        Number number = (Number) node;
        if (target == double.class || target == Double.class) {
            return number.doubleValue();
        }
        if (target == float.class || target == Float.class) {
            return number.floatValue();
        }
        if (!(number instanceof Long)) {
            throw cannotConvert(node, target);
        }
        long value = number.longValue();
        if (target == long.class || target == Long.class || target == Number.class) {
            return value;
        }
        if (target == int.class || target == Integer.class) {
            if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE) {
                throw new DatabaseException("Numeric value out of 32-bit integer range: " + value);
            }
            return (int) value;
        }
        if (target == short.class || target == Short.class) {
            return (short) value;
        }
        if (target == byte.class || target == Byte.class) {
            return (byte) value;
        }
        throw cannotConvert(node, target);
    }

    /** A model object from its no-argument constructor, filled through setters or public fields. */
    private static Object toBean(Map<String, Object> children, Class<?> target) {
        Object bean;
        try {
            Constructor<?> constructor = target.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + target.getName()
                    + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not create an instance of " + target.getName(), e);
        }
        for (Map.Entry<String, Object> entry : children.entrySet()) {
            String key = entry.getKey();
            try {
                Method setter = setter(target, key);
                if (setter != null) {
                    Object value = decode(entry.getValue(), setter.getGenericParameterTypes()[0]);
                    if (value != null || !setter.getParameterTypes()[0].isPrimitive()) {
                        setter.invoke(bean, value);
                    }
                    continue;
                }
                Field field = target.getField(key);
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    Object value = decode(entry.getValue(), field.getGenericType());
                    if (value != null || !field.getType().isPrimitive()) {
                        field.set(bean, value);
                    }
                }
            } catch (NoSuchFieldException e) {
                // a key the class has no setter or field for is left out
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not set " + key + " on " + target.getName(), e);
            }
        }
        return bean;
    }

    private static Method setter(Class<?> target, String property) {
        String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method method : target.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }

    private static DatabaseException cannotConvert(Object node, Class<?> target) {
        return new DatabaseException("Failed to convert value of type " + node.getClass().getName()
                + " to " + target.getName());
    }
}
