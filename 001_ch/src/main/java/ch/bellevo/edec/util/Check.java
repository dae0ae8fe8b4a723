/*
 * Static assertion and failure helpers. Every fail, fatal, illegalState and unsupportedOperation
 * method throws instead of returning. They are declared to return RuntimeException so callers can
 * write "throw Check.fail(e)", which satisfies the compiler in methods that must return a value.
 * The assert methods throw a plain RuntimeException whose message is joined from their varargs by
 * createMessage.
 */
package ch.bellevo.edec.util;

import javax.swing.SwingUtilities;

public class Check {

    /**
     * throws a FatalException
     */
    public static RuntimeException fatal(Throwable t) {
        throw new FatalException(t);
    }

    /**
     * throws a FatalException
     */
    public static RuntimeException fatal(Throwable t, Object... message) {
        throw new FatalException(createMessage(message), t);
    }

    /**
     * throws a FatalException
     */
    public static RuntimeException fatal(Object... message) {
        throw new FatalException(createMessage(message));
    }

    public static RuntimeException fail(Throwable t) {
        // The cause is wrapped without a message of its own.
        throw new RuntimeException(t);
    }

    public static RuntimeException fail(Throwable t, Object... message) {
        throw new RuntimeException(createMessage(message), t);
    }

    /**
     * throws a RuntimeException
     */
    public static RuntimeException fail(Object... message) {
        throw new RuntimeException(createMessage(message));
    }

    public static void assertTrue(boolean condition, Object... messages) {
        // The message parts are joined only on failure, but the caller still evaluates each
        // argument on every call.
        if (!condition) {
            fail(createMessage(messages));
        }
    }

    public static void assertFalse(boolean condition, Object... messages) {
        if (condition) {
            fail(createMessage(messages));
        }
    }

    public static void assertNull(Object obj) {
        if (obj != null) {
            fail("null expected but was " + obj);
        }
    }

    public static void assertNotNull(Object obj) {
        // Passing a String as the single vararg selects the two-argument overload, giving the
        // message "object is null".
        assertNotNull(obj, "object is null");
    }

    public static void assertNotNull(Object obj, Object... messages) {
        if (obj == null) {
            fail(createMessage(messages));
        }
    }

    public static String createMessage(Object[] message) {
        // A null array yields the empty string.
        if (message == null) {
            return Const.EMPTY;
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < message.length; i++) {
            if (i != 0) {
                result.append(" ");
            }
            // Parts are joined with single spaces and each is converted with String.valueOf, so
            // ("a", 1, null) becomes "a 1 null".
            result.append(message[i]);
        }
        return result.toString();
    }

    public static void equals(Object expected, Object actual) {
        // The first argument must not be null, since equals is called on it.
        if (!expected.equals(actual)) {
            Check.fail(expected + " != " + actual);
        }
    }

    public static RuntimeException illegalState() {
        throw new IllegalStateException();
    }

    public static void assertEquals(Object o1, Object o2) {
        // Same precondition as equals: o1 must be non-null.
        if (!o1.equals(o2)) {
            fail(o1, "expected but was", o2);
        }
    }

    public static void assertSame(Object o1, Object o2) {
        // This compares references, not equals, so two equal but distinct objects fail.
        if (o1 != o2) {
            fail(o1, " != ", o2);
        }
    }

    public static void assertNotSame(Object o1, Object o2) {
        if (o1 == o2) {
            fail(o1, " == ", o2);
        }
    }

    public static void checkEDT() {
        // On failure the message names the calling thread.
        assertTrue(SwingUtilities.isEventDispatchThread(), "not inside EDT but ", Thread.currentThread().getName());
    }

    public static RuntimeException unsupportedOperation() {
        // The result is a plain RuntimeException with the message "unsupported operation", thrown
        // from inside fail.
        return fail("unsupported operation");
    }

}
