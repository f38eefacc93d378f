// Stand-in for Firebase Realtime Database, which is not served here: turns what setValue is given
// (maps, lists, strings, numbers, booleans, model objects) into tree nodes, and tree nodes back
// into plain values, or for getValue(Class) into the String, Integer or model class asked for.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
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
        TreeMap<String, Object> map = new TreeMap<>(MemoryTree.KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                putChild(map, DatabaseReference.checkKey((String) entry.getKey()), entry.getValue());
            }
        } else if (value instanceof Collection) {
            int index = 0;
            for (Object item : (Collection<?>) value) {
                putChild(map, String.valueOf(index++), item);
            }
        } else {
            // a model object is stored as the map of its public getters
            try {
                for (Method method : value.getClass().getMethods()) {
                    String name = method.getName();
                    if (name.startsWith("get") && name.length() > 3 && method.getParameterTypes().length == 0
                            && !Modifier.isStatic(method.getModifiers()) && method.getDeclaringClass() != Object.class) {
                        putChild(map, Character.toLowerCase(name.charAt(3)) + name.substring(4), method.invoke(value));
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not serialize object of type " + value.getClass().getName(), e);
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

    /** A String, an Integer (or int) or a model object; anything else is refused. */
    static Object decode(Object node, Class<?> target) {
        if (node == null) {
            return null;
        }
        if (target == String.class) {
            if (node instanceof String) {
                return node;
            }
            throw cannotConvert(node, target);
        }
        if (target == Integer.class || target == int.class) {
            if (!(node instanceof Long)) {
                throw cannotConvert(node, target);
            }
            long value = (Long) node;
            if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE) {
                throw new DatabaseException("Numeric value out of 32-bit integer range: " + value);
            }
            return (int) value;
        }
        if (!(node instanceof Map)) {
            throw cannotConvert(node, target);
        }
        return toBean(MemoryTree.children(node), target);
    }

    /** A model object from its no-argument constructor, filled through its setters. */
    private static Object toBean(Map<String, Object> children, Class<?> target) {
        Object bean;
        try {
            Constructor<?> constructor = target.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not create an instance of " + target.getName(), e);
        }
        for (Map.Entry<String, Object> entry : children.entrySet()) {
            // a key the class has no setter for is left out
            Method setter = setter(target, entry.getKey());
            if (setter != null) {
                try {
                    setter.invoke(bean, decode(entry.getValue(), setter.getParameterTypes()[0]));
                } catch (ReflectiveOperationException e) {
                    throw new DatabaseException("Could not set " + entry.getKey() + " on " + target.getName(), e);
                }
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
