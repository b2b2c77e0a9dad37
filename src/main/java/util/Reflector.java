package util;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

/**
 * A small reflection wrapper: wraps a class (or an object made from it), builds instances through
 * the constructor matching the given arguments, whatever its visibility, and reports failures
 * as the unchecked {@link ReflectException}.
 */
public class Reflector {

    private final Object object;
    private final Class<?> type;

    /** Wraps a class, so {@link #create(Object...)} can build instances of it. */
    public Reflector(Class<?> type) {
        this.object = type;
        this.type = type;
    }

    private Reflector(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    /**
     * Calls the constructor whose parameters accept the arguments (exact types first, then any
     * assignable one; primitives accept their boxes) and wraps the new instance.
     */
    public Reflector create(Object... args) throws ReflectException {
        Class<?>[] argTypes = types(args);
        try {
            Constructor<?> exact = type.getDeclaredConstructor(argTypes);
            return new Reflector(type, accessible(exact).newInstance(args));
        } catch (NoSuchMethodException e) {
            for (Constructor<?> constructor : type.getDeclaredConstructors()) {
                if (match(constructor.getParameterTypes(), argTypes)) {
                    try {
                        return new Reflector(type, accessible(constructor).newInstance(args));
                    } catch (Exception ex) {
                        throw new ReflectException(ex);
                    }
                }
            }
            throw new ReflectException(e);
        } catch (Exception e) {
            throw new ReflectException(e);
        }
    }

    /** The wrapped object: the class itself, or the instance {@link #create(Object...)} made. */
    public Object getValue() {
        return object;
    }

    /** Makes a non-public member (or one of a non-public class) accessible and returns it. */
    public static <T extends AccessibleObject> T accessible(T accessible) {
        if (accessible == null) {
            return null;
        }
        if (accessible instanceof Member) {
            Member member = (Member) accessible;
            if (Modifier.isPublic(member.getModifiers())
                    && Modifier.isPublic(member.getDeclaringClass().getModifiers())) {
                return accessible;
            }
        }
        if (!accessible.isAccessible()) {
            accessible.setAccessible(true);
        }
        return accessible;
    }

    private static Class<?>[] types(Object... values) {
        if (values == null) {
            return new Class<?>[0];
        }
        Class<?>[] result = new Class<?>[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i] == null ? NULL.class : values[i].getClass();
        }
        return result;
    }

    private static boolean match(Class<?>[] declared, Class<?>[] actual) {
        if (declared.length != actual.length) {
            return false;
        }
        for (int i = 0; i < actual.length; i++) {
            if (actual[i] == NULL.class) {
                if (declared[i].isPrimitive()) {
                    return false;
                }
                continue;
            }
            if (!wrapper(declared[i]).isAssignableFrom(wrapper(actual[i]))) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> wrapper(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        if (type == short.class) return Short.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        return Void.class;
    }

    /** Marks a null argument, which any reference parameter accepts. */
    private static final class NULL {
    }

    /** A reflection failure, carrying the checked exception that caused it. */
    public static class ReflectException extends RuntimeException {
        public ReflectException(Throwable cause) {
            super(cause);
        }

        public ReflectException(String message) {
            super(message);
        }
    }
}
